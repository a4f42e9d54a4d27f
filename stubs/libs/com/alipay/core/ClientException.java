/*
 * Stand-in for the client core's ClientException (com.alipay.core; the library is not
 * available): a failure while setting up a client.
 */
package com.alipay.core;

public class ClientException extends Exception {

    public ClientException(Throwable cause) {
        super(cause);
    }
}

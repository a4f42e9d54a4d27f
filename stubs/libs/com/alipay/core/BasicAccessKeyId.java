/*
 * Stand-in for the client core's BasicAccessKeyId (com.alipay.core; the library is not available): a
 * AccessKeyId given as a plain string.
 */
package com.alipay.core;

public class BasicAccessKeyId implements AccessKeyId {

    private final String value;

    public BasicAccessKeyId(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}

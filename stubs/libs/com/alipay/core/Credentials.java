/*
 * Stand-in for the client core's Credentials type (com.alipay.core; the library is not available):
 * credentials a client signs its calls with. No member of it is called.
 */
package com.alipay.core;

public interface Credentials {
}

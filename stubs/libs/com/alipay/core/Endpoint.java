/*
 * Stand-in for the client core's Endpoint type (com.alipay.core; the library is not available):
 * the endpoint a client calls. No member of it is called.
 */
package com.alipay.core;

public interface Endpoint {
}

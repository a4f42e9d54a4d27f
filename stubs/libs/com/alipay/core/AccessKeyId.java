/*
 * Stand-in for the client core's AccessKeyId type (com.alipay.core; the library is not available):
 * the access key id a client is known by. No member of it is called.
 */
package com.alipay.core;

public interface AccessKeyId {
}

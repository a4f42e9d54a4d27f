/*
 * Stand-in for the client core's RegionId type (com.alipay.core; the library is not available):
 * the region a client calls. No member of it is called.
 */
package com.alipay.core;

public interface RegionId {
}

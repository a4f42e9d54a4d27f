/*
 * Stand-in for the network core's Protocol (the library is not available): a protocol a session
 * speaks. No member of it is called.
 */
package com.alipay.core.net.protocol;

public interface Protocol {
}

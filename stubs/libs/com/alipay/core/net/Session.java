/*
 * Stand-in for the network core's Session (the library is not available): one conversation over
 * a channel. No member of it is called.
 */
package com.alipay.core.net;

public interface Session {
}

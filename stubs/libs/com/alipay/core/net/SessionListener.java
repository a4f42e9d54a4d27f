/*
 * Stand-in for the network core's SessionListener (the library is not available): told about a
 * session's events. No member of it is called.
 */
package com.alipay.core.net;

public interface SessionListener {
}

/*
 * Stand-in for the network core's DefaultSession (the library is not available): a session with
 * its listener and the protocols it speaks.
 */
package com.alipay.core.net;

import com.alipay.core.net.protocol.Protocol;

import java.util.Collections;
import java.util.List;

public class DefaultSession implements Session {

    private final SessionListener listener;
    private final List<Protocol> protocols;

    public DefaultSession(SessionListener listener, Protocol protocol) {
        this(listener, Collections.singletonList(protocol));
    }

    public DefaultSession(SessionListener listener, List<Protocol> protocols) {
        this.listener = listener;
        this.protocols = protocols;
    }
}

/*
 * Stand-in for the network core's ChannelFactory (the library is not available): makes sessions
 * and wraps socket channels.
 */
package com.alipay.core.net;

import com.alipay.core.net.protocol.Protocol;

import java.io.IOException;
import java.nio.channels.ByteChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.List;

public interface ChannelFactory {

    Session createSession(SessionListener listener, Protocol protocol);

    Session createSession(SessionListener listener, List<Protocol> protocols);

    Session newSession(SessionListener listener, Protocol protocol);

    Session newSession(SessionListener listener, List<Protocol> protocols);

    ByteChannel wrapChannel(SocketChannel socketChannel, SelectionKey key) throws IOException;

    void release();
}

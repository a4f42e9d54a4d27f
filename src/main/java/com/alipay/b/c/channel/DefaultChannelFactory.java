/*
 * Creates DefaultSession objects for one protocol or a list of protocols, and returns socket
 * channels without wrapping them, so reads and writes go straight to the SocketChannel.
 */
package com.alipay.b.c.channel;

import com.alipay.core.net.ChannelFactory;
import com.alipay.core.net.DefaultSession;
import com.alipay.core.net.Session;
import com.alipay.core.net.SessionListener;
import com.alipay.core.net.protocol.Protocol;

import java.io.IOException;
import java.nio.channels.ByteChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.List;

/**
 * ChannelFactory的默认实现，直接使用原始的SocketChannel。
 * 
 */
public class DefaultChannelFactory implements ChannelFactory {

    @Override
    public Session createSession(SessionListener matcher, Protocol client) {
        return newSession(matcher, client);
    }

    @Override
    public Session createSession(SessionListener matcher, List clients) {
        // The raw List goes to the List<Protocol> overload without any check on its elements.
        return newSession(matcher, clients);
    }

    /**
     * This factory holds nothing, so there is nothing to free.
     */
    @Override
    public void release() {

    }

    /**
     * The selection key is ignored, and the returned channel is the same object that was passed
     * in.
     */
    @Override
    public ByteChannel wrapChannel(SocketChannel socketChannel, SelectionKey selector) throws IOException {
        return plainChannel(socketChannel, selector);
    }

    @Override
    public DefaultSession newSession(SessionListener matcher, Protocol client) {
        return new DefaultSession(matcher, client);
    }

    @Override
    public DefaultSession newSession(SessionListener matcher, List<Protocol> clients) {
        return new DefaultSession(matcher, clients);
    }

    public SocketChannel plainChannel(SocketChannel socketChannel, SelectionKey selector) {
        return socketChannel;
    }
}

/*
 * Stand-in for the Hyphenate chat manager (com.hyphenate.chat.ChatManager). A plain stand-in: the
 * chat service is unavailable here, so listeners are kept but no message ever reaches them, and
 * every conversation is empty.
 */
package com.hyphenate.chat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatManager {

    /** Told about messages received, sent and updated. */
    public interface MessageListener {
        void onMessage(List<Message> messages);

        void onCmdMessage(List<Message> messages);

        void onMessageSent();

        void onMessageStatusUpdate();
    }

    private final List<MessageListener> mListeners = new CopyOnWriteArrayList<>();

    ChatManager() {
    }

    /** The conversation with the given id: empty, since no message ever arrives here. */
    public Conversation getConversation(String id) {
        return new Conversation(id);
    }

    public void addMessageListener(MessageListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeMessageListener(MessageListener listener) {
        mListeners.remove(listener);
    }

    /** Binds the chat screen to a service IM number; with no service there is nothing to bind. */
    public void bindChat(String toChatUsername) {
    }
}

/*
 * Stand-in for the Hyphenate chat manager (com.hyphenate.chat.ChatManager). A small working
 * replacement in memory: it keeps one conversation per IM id with its messages and unread count.
 * A text sent goes into the conversation with its receiver and the listeners hear onMessageSent;
 * a text the service delivers goes into the conversation with its sender, counts as unread, and
 * the listeners hear onMessage. No agent answers here, so only deliver (the service's part,
 * played by tests) brings a message in. Listeners are told on the calling thread.
 */
package com.hyphenate.chat;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
    private final Map<String, Conversation> mConversations = new HashMap<>();

    ChatManager() {
    }

    /** The conversation with the given IM id, made empty on first use. */
    public Conversation getConversation(String id) {
        Conversation conversation = mConversations.get(id);
        if (conversation == null) {
            conversation = new Conversation(id);
            mConversations.put(id, conversation);
        }
        return conversation;
    }

    public void addMessageListener(MessageListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeMessageListener(MessageListener listener) {
        mListeners.remove(listener);
    }

    /** Binds the chat screen to a service IM number; the screen reads that conversation itself. */
    public void bindChat(String toChatUsername) {
    }

    /** Sends a text from the logged-in user to the IM id. */
    public void sendText(String to, String text) {
        getConversation(to).add(new Message(ChatClient.getInstance().userName(), Message.Direct.SEND, text));
        for (MessageListener listener : mListeners) {
            listener.onMessageSent();
        }
    }

    /** A text that the service delivers from the IM id to the logged-in user. */
    public void deliver(String from, String text) {
        Message message = new Message(from, Message.Direct.RECEIVE, text);
        getConversation(from).add(message);
        for (MessageListener listener : mListeners) {
            listener.onMessage(Collections.singletonList(message));
        }
    }
}

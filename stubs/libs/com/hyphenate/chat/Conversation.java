/*
 * Stand-in for a Hyphenate chat conversation (com.hyphenate.chat.Conversation): the messages
 * exchanged with one IM id, oldest first, and how many received ones are still unread.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    private final String mId;
    private final List<Message> mMessages = new ArrayList<>();
    private int mUnread;

    Conversation(String id) {
        mId = id;
    }

    public String conversationId() {
        return mId;
    }

    public int unreadMessagesCount() {
        return mUnread;
    }

    /** A copy of the messages, oldest first. */
    public List<Message> messages() {
        return new ArrayList<>(mMessages);
    }

    public void markAllRead() {
        mUnread = 0;
    }

    void add(Message message) {
        mMessages.add(message);
        if (message.direct() == Message.Direct.RECEIVE) {
            mUnread++;
        }
    }
}

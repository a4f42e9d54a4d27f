/*
 * Stand-in for a Hyphenate chat conversation (com.hyphenate.chat.Conversation). A plain stand-in:
 * the chat service is unavailable here, so a conversation is always empty.
 */
package com.hyphenate.chat;

public class Conversation {

    private final String mId;

    Conversation(String id) {
        mId = id;
    }

    public String conversationId() {
        return mId;
    }

    /** No message ever arrives, so none is unread. */
    public int unreadMessagesCount() {
        return 0;
    }
}

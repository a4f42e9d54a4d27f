/*
 * Stand-in for a Hyphenate chat message (com.hyphenate.chat.Message): a text, its sender's IM id,
 * whether it was sent or received, and its attributes (none are set here).
 */
package com.hyphenate.chat;

import org.json.JSONObject;

public class Message {

    /** Whether the message was sent by this user or received from the other side. */
    public enum Direct {
        SEND,
        RECEIVE
    }

    private final String mFrom;
    private final Direct mDirect;
    private final String mText;
    private final JSONObject mAttributes = new JSONObject();

    Message(String from, Direct direct, String text) {
        mFrom = from;
        mDirect = direct;
        mText = text;
    }

    /** The sender's IM id. */
    public String from() {
        return mFrom;
    }

    public Direct direct() {
        return mDirect;
    }

    public String text() {
        return mText;
    }

    /** The JSON object stored under the given attribute name, or null when there is none. */
    public JSONObject getJSONObjectAttribute(String name) {
        return mAttributes.optJSONObject(name);
    }
}

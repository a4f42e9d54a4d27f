/*
 * Stand-in for a Hyphenate chat message (com.hyphenate.chat.Message). A plain stand-in: the chat
 * service is unavailable here, so no message is ever received; the type exists for the app's
 * listeners and providers.
 */
package com.hyphenate.chat;

import org.json.JSONObject;

public class Message {

    /** Whether the message was sent by this user or received from the other side. */
    public enum Direct {
        SEND,
        RECEIVE
    }

    private String mFrom;
    private Direct mDirect;
    private final JSONObject mAttributes = new JSONObject();

    /** The sender's IM id. */
    public String from() {
        return mFrom;
    }

    public Direct direct() {
        return mDirect;
    }

    /** The JSON object stored under the given attribute name, or null when there is none. */
    public JSONObject getJSONObjectAttribute(String name) {
        return mAttributes.optJSONObject(name);
    }
}

/*
 * Stand-in for the Hyphenate helpdesk MessageHelper: reads the agent carried in a message's
 * "weichat" attribute ("agent" with its "avatar").
 */
package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.Message;

import org.json.JSONObject;

public class MessageHelper {

    /** The agent who sent the message, or null when the message carries none. */
    public static AgentInfo getAgentInfo(Message message) {
        JSONObject weichat = message.getJSONObjectAttribute("weichat");
        JSONObject agent = weichat == null ? null : weichat.optJSONObject("agent");
        if (agent == null) {
            return null;
        }
        return new AgentInfo(agent.optString("avatar", null));
    }
}

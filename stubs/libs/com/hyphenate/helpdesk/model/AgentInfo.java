/*
 * Stand-in for the Hyphenate helpdesk AgentInfo: the service agent who sent a message.
 */
package com.hyphenate.helpdesk.model;

public class AgentInfo {

    private final String mAvatar;

    AgentInfo(String avatar) {
        mAvatar = avatar;
    }

    /** The agent's avatar URL. */
    public String getAvatar() {
        return mAvatar;
    }
}

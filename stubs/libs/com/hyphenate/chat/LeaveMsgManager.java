/*
 * Stand-in for the Hyphenate helpdesk leave-message manager (reached through
 * ChatClient.leaveMsgManager()). A plain stand-in: the chat service is unavailable here, so
 * listing and leaving messages report an error (code and message) through the callback, on the
 * main thread.
 */
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.ValueCallBack;

public class LeaveMsgManager {

    LeaveMsgManager() {
    }

    /** Lists one page of the left messages (a JSON reply): reports the service as unavailable. */
    public void getLeaveMsgs(String tenantId, String imServiceId, int page, int size, ValueCallBack<String> callback) {
        ChatClient.reportUnavailable(callback);
    }

    /** Leaves a message (its JSON body): reports the service as unavailable. */
    public void createLeaveMsg(String body, String tenantId, String imServiceId, ValueCallBack<String> callback) {
        ChatClient.reportUnavailable(callback);
    }
}

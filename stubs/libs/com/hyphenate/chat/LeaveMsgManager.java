/*
 * Stand-in for the Hyphenate helpdesk leave-message manager (reached through
 * ChatClient.leaveMsgManager()). A small working replacement in memory: createLeaveMsg keeps the
 * JSON body it is sent as a new left message (with a subject, empty when the body has none, the
 * status "待处理" and the time as ISO 8601 updated_at) and replies with it; getLeaveMsgs replies with
 * one page of them, newest first, as {"entities": [...]}. Both need a logged-in user and reply on
 * the main thread; no agent ever handles a message.
 */
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.ValueCallBack;
import com.hyphenate.helpdesk.util.ISO8601DateFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LeaveMsgManager {

    private static final int ERROR_NOT_LOGGED_IN = 1;
    private static final int ERROR_BAD_BODY = 2;

    private final List<JSONObject> mLeaveMsgs = new ArrayList<>();

    LeaveMsgManager() {
    }

    /** Lists page number page (from 0) of size left messages, newest first. */
    public void getLeaveMsgs(String tenantId, String imServiceId, int page, int size, ValueCallBack<String> callback) {
        if (!ChatClient.getInstance().isLoggedInBefore()) {
            reply(callback, ERROR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        JSONArray entities = new JSONArray();
        for (int i = mLeaveMsgs.size() - 1 - page * size; i >= 0 && entities.length() < size; i--) {
            entities.put(mLeaveMsgs.get(i));
        }
        reply(callback, 0, "{\"entities\":" + entities + "}");
    }

    /** Leaves a message (its JSON body). */
    public void createLeaveMsg(String body, String tenantId, String imServiceId, ValueCallBack<String> callback) {
        if (!ChatClient.getInstance().isLoggedInBefore()) {
            reply(callback, ERROR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        try {
            JSONObject leaveMsg = new JSONObject(body);
            leaveMsg.put("subject", leaveMsg.optString("subject"));
            leaveMsg.put("status", new JSONObject().put("name", "待处理"));
            leaveMsg.put("updated_at", new ISO8601DateFormat().format(new Date()));
            mLeaveMsgs.add(leaveMsg);
            reply(callback, 0, leaveMsg.toString());
        } catch (JSONException e) {
            reply(callback, ERROR_BAD_BODY, e.getMessage());
        }
    }

    /** Tells the callback on the main thread: the value when error is 0, else the error. */
    private static void reply(final ValueCallBack<String> callback, final int error, final String text) {
        if (callback == null) {
            return;
        }
        ChatClient.post(new Runnable() {
            @Override
            public void run() {
                if (error == 0) {
                    callback.onSuccess(text);
                } else {
                    callback.onError(error, text);
                }
            }
        });
    }
}

/*
 * Stand-in for the Hyphenate customer-service chat client (com.hyphenate.chat.ChatClient).
 * A plain stand-in: the local set-up works, but the chat service is unavailable here, so a login
 * never succeeds (the callback's onError gets a code and a message, on the main thread), no one
 * is ever logged in and no message ever arrives.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.callback.ValueCallBack;

public class ChatClient {

    /** Error code reported by every call that needs the chat service. */
    static final int ERROR_SERVICE_UNAVAILABLE = 2;
    static final String ERROR_MESSAGE = "the customer-service chat is not available here";

    private static ChatClient sInstance;

    private final ChatManager mChatManager = new ChatManager();
    private final LeaveMsgManager mLeaveMsgManager = new LeaveMsgManager();
    private Options mOptions;

    private ChatClient() {
    }

    public static synchronized ChatClient getInstance() {
        if (sInstance == null) {
            sInstance = new ChatClient();
        }
        return sInstance;
    }

    /** Keeps the options; the local set-up always succeeds. */
    public boolean init(Context context, Options options) {
        mOptions = options;
        return true;
    }

    /** No login ever succeeds here, so no one is logged in. */
    public boolean isLoggedInBefore() {
        return false;
    }

    /** Logs a user in to the chat service: reports the service as unavailable. */
    public void login(String userName, String password, final Callback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ERROR_SERVICE_UNAVAILABLE, ERROR_MESSAGE);
            }
        });
    }

    public ChatManager chatManager() {
        return mChatManager;
    }

    public LeaveMsgManager leaveMsgManager() {
        return mLeaveMsgManager;
    }

    /** Reports the service as unavailable to a value callback, on the main thread. */
    static void reportUnavailable(final ValueCallBack<?> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ERROR_SERVICE_UNAVAILABLE, ERROR_MESSAGE);
            }
        });
    }

    /** The settings of the chat client. */
    public static class Options {
        private String mAppkey;
        private String mTenantId;
        private boolean mConsoleLog = true;
        private boolean mShowVisitorWaitCount;

        public Options setAppkey(String appkey) {
            mAppkey = appkey;
            return this;
        }

        public Options setTenantId(String tenantId) {
            mTenantId = tenantId;
            return this;
        }

        public void setConsoleLog(boolean consoleLog) {
            mConsoleLog = consoleLog;
        }

        public void showVisitorWaitCount() {
            mShowVisitorWaitCount = true;
        }
    }
}

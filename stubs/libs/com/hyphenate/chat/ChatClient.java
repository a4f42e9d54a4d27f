/*
 * Stand-in for the Hyphenate customer-service chat client (com.hyphenate.chat.ChatClient).
 * A small working replacement in memory: the local set-up works and a login always succeeds (the
 * user name is kept, so isLoggedInBefore is then true, and the callback's onSuccess runs on the
 * main thread). Its chat manager keeps the conversations and its leave-message manager the left
 * messages, for as long as the process lives; no agent ever answers.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {

    private static ChatClient sInstance;

    private final ChatManager mChatManager = new ChatManager();
    private final LeaveMsgManager mLeaveMsgManager = new LeaveMsgManager();
    private Options mOptions;
    /** The IM user name of the last successful login, null before one. */
    private String mUserName;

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

    /** Whether a login has succeeded in this process. */
    public boolean isLoggedInBefore() {
        return mUserName != null;
    }

    /** Logs the user in with any password: the user is kept and the callback told of success. */
    public void login(String userName, String password, final Callback callback) {
        mUserName = userName;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public ChatManager chatManager() {
        return mChatManager;
    }

    public LeaveMsgManager leaveMsgManager() {
        return mLeaveMsgManager;
    }

    String userName() {
        return mUserName;
    }

    /** Runs a reply on the main thread, after the call that asked for it has returned. */
    static void post(Runnable reply) {
        new Handler(Looper.getMainLooper()).post(reply);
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

/*
 * Stand-in for the Hyphenate helpdesk UIProvider, which holds the chat UI's callbacks and
 * providers. A plain stand-in: the callback and providers are kept but never called (the app's
 * screens hear of new messages from the chat manager's listeners, and draw no avatars here).
 */
package com.hyphenate.helpdesk.easeui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.Message;

import java.util.List;

public class UIProvider {

    /** Told about new messages. */
    public interface NewMessageCallBack {
        void onNewMessages(List<Message> messages);
    }

    /** Sets the nick name and avatar shown beside a message. */
    public interface UserProfileProvider {
        void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView);
    }

    private static UIProvider sInstance;

    private final Notifier mNotifier = new Notifier();
    private Context mContext;
    private NewMessageCallBack mNewMessageCallBack;
    private UserProfileProvider mUserProfileProvider;

    private UIProvider() {
    }

    public static synchronized UIProvider getInstance() {
        if (sInstance == null) {
            sInstance = new UIProvider();
        }
        return sInstance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setNewMessageCallBack(NewMessageCallBack callBack) {
        mNewMessageCallBack = callBack;
    }

    public void setUserProfileProvider(UserProfileProvider provider) {
        mUserProfileProvider = provider;
    }

    public Notifier getNotifier() {
        return mNotifier;
    }
}

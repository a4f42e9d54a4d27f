/*
 * Stand-in for the Hyphenate helpdesk UI Notifier, which would show new chat messages in the
 * notification bar. A plain stand-in: no notification is shown here; the provider is kept.
 */
package com.hyphenate.helpdesk.easeui;

import android.content.Intent;

import com.hyphenate.chat.Message;

public class Notifier {

    /** Supplies the texts, icon and launch intent of a message notification. */
    public interface NotificationInfoProvider {
        String getTitle(Message message);

        int getSmallIcon(Message message);

        String getDisplayedText(Message message);

        String getLatestText(Message message, int fromUsersNum, int messageNum);

        Intent getLaunchIntent(Message message);
    }

    private NotificationInfoProvider mProvider;

    Notifier() {
    }

    public void setNotificationInfoProvider(NotificationInfoProvider provider) {
        mProvider = provider;
    }

    /** A new message to notify about; none is shown here. */
    public void onNewMsg(Message message) {
    }

    /** Clears the notified messages; none is ever shown here. */
    public void reset() {
    }
}

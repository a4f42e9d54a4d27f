/*
 * Shows one notification, e.g. for a pushed company message: the constructor sets icon, title and
 * text, getBuilder lets the caller add options, and notify posts it so that a tap starts the given
 * intent. Each notification gets its own id, so several messages stay listed.
 */
package com.quavoro.dxb.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

public class NotificationUtils {
    private static final String CHANNEL_ID = "dxb_message";
    private static final String CHANNEL_NAME = "消息通知";
    private final Context mContext;
    private final NotificationCompat.Builder mBuilder;

    public NotificationUtils(Context context, int icon, String title, String text) {
        mContext = context.getApplicationContext();
        mBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(System.currentTimeMillis());
    }

    public NotificationCompat.Builder getBuilder() {
        return mBuilder;
    }

    public void notify(Intent intent) {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id = (int) System.currentTimeMillis();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mBuilder.setContentIntent(PendingIntent.getActivity(mContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        manager.notify(id, mBuilder.build());
    }
}

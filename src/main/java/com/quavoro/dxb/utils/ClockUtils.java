/*
 * Sets the reminder clocks of the app with AlarmManager. When a clock rings, MyReceiver gets the
 * intent with the Bundle "data_colock_bundle" (title, id, theme, sound-or-vibrate mode and clock
 * type) and, for a "普通闹钟", opens the ringing screen. Each clock has its own pending intent
 * (keyed by its id), so setting one clock again replaces only its own alarm.
 */
package com.quavoro.dxb.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.quavoro.dxb.bean.ClockBean;
import com.quavoro.dxb.receiver.MyReceiver;

public class ClockUtils {

    /**
     * Sets the alarm for a clock.
     *
     * @param alarmType       the AlarmManager type, 0 being RTC_WAKEUP (wall-clock time, wakes
     *                        the phone)
     * @param clock           the clock; it rings at its time (TimeUtils' DEFAULT_FORMAT), its
     *                        phone number is the title and its theme the theme of the ringing
     *                        screen
     * @param delayMinutes    minutes added to the clock's time; 0 rings on time
     * @param soundOrVibrator handed on as data_sound_or_vibrator
     * @param clockType       "普通闹钟" or "权限闹钟", handed on as data_clock_type
     * @param intervalMillis  above 0 the alarm repeats at this interval; 0 rings once
     */
    public static void greatDelayClock(int alarmType, ClockBean clock, int delayMinutes, int soundOrVibrator,
                                       String clockType, long intervalMillis) {
        Context context = Utils.getContext();
        long id = clock.getId() == null ? 0 : clock.getId();
        long triggerAt = TimeUtils.string2Millis(clock.getTime()) + delayMinutes * 60 * 1000L;

        Bundle bundle = new Bundle();
        bundle.putString("data_colock_title", clock.getPhone());
        bundle.putLong("data_colock_id", id);
        bundle.putString("data_colock_theme", clock.getTheme());
        bundle.putInt("data_sound_or_vibrator", soundOrVibrator);
        bundle.putString("data_clock_type", clockType);
        bundle.putLong("data_interval_millis", intervalMillis);
        Intent intent = new Intent(context, MyReceiver.class);
        intent.putExtra("data_colock_bundle", bundle);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (intervalMillis > 0) {
            manager.setRepeating(alarmType, triggerAt, intervalMillis, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            manager.setExact(alarmType, triggerAt, pendingIntent);
        } else {
            manager.set(alarmType, triggerAt, pendingIntent);
        }
    }
}

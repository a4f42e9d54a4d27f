package com.quavoro.dxb.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.LoginActivity;
import com.quavoro.dxb.activity.OnTimeActivity;
import com.quavoro.dxb.bean.ClockBean;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.ClockUtils;
import com.quavoro.dxb.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** A reminder's alarm going off: the ringing screen, and the licence clock that sends to login. */
@RunWith(AppTestRunner.class)
public class MyReceiverTest {

    @Test
    public void alarmRingsTheReminderUntilDismissed() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ClockBean clock = new ClockBean();
        clock.setId(3L);
        clock.setPhone("13700000009");
        clock.setTheme("电话");
        clock.setTime(TimeUtils.millis2String(System.currentTimeMillis() + 60000));
        ClockUtils.greatDelayClock(0, clock, 0, 2, "普通闹钟", 0L);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        alarms.getNextScheduledAlarm().operation.send();
        OnTimeActivity ringing = AppDriver.launch(OnTimeActivity.class, AppDriver.nextStarted(2000));
        assertEquals("[电话, 13700000009, 确定]", AppDriver.texts(ringing).toString());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(0, shadowOf(vibrator).getRepeat());
        assertTrue(players.get(0).isPlaying());
        assertTrue(players.get(0).isLooping());

        ringing.findViewById(R.id.on_time_sure_btn).performClick();
        assertTrue(ringing.isFinishing());
        AppDriver.settle();
        assertTrue(shadowOf(vibrator).isCancelled());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    @Test
    public void licenceClockClosesTheAppAndAsksForLogin() {
        Context app = RuntimeEnvironment.getApplication();
        Activity open = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.addActivity(open);
        Bundle bundle = new Bundle();
        bundle.putString("data_clock_type", "权限闹钟");
        new MyReceiver().onReceive(app, new Intent(app, MyReceiver.class).putExtra("data_colock_bundle", bundle));
        assertTrue(open.isFinishing());
        Intent login = AppDriver.nextStarted(1000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("is_time_out", false));
    }
}

package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** The ringing reminder's modes: 0 plays the alarm sound only, 1 only vibrates. */
@RunWith(AppTestRunner.class)
public class OnTimeActivityTest {

    @Test
    public void soundModeRingsAndVibrateModeVibrates() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);

        AppDriver.launch(OnTimeActivity.class, new Intent().putExtra("data_sound_or_vibrator", 0));
        assertTrue(players.get(0).isPlaying());
        assertFalse(shadowOf(vibrator).isVibrating());

        AppDriver.launch(OnTimeActivity.class, new Intent().putExtra("data_sound_or_vibrator", 1));
        assertEquals(1, players.size());
        assertTrue(shadowOf(vibrator).isVibrating());
    }
}

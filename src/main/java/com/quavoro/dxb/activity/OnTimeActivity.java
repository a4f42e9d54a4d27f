/*
 * The ringing reminder that MyReceiver opens when a "普通闹钟" clock goes off. It shows the clock's
 * theme and title (the phone number the clock is about) in a dialog-styled screen and rings: mode
 * 0 of "data_sound_or_vibrator" plays the app's alarm sound, 1 vibrates, and any other mode (the
 * app sets its clocks with 2) does both, over and over until the user dismisses the reminder. The
 * button, Back and closing the screen in any other way stop the ringing.
 */
package com.quavoro.dxb.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseDialogActivity;

public class OnTimeActivity extends BaseDialogActivity {

    /**
     * Vibration pattern in ms: wait, vibrate, repeated from index 0.
     */
    private static final long[] VIBRATE_PATTERN = {500, 1000};

    private String mTitle;
    private String mTheme;
    private int mSoundOrVibrator;
    private MediaPlayer mPlayer;
    private Vibrator mVibrator;

    @Override
    public void getInitData(Bundle bundle) {
        mTitle = bundle.getString("data_colock_title");
        mTheme = bundle.getString("data_colock_theme");
        mSoundOrVibrator = bundle.getInt("data_sound_or_vibrator");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_on_time;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        super.initView(savedInstanceState, contentView);
        ((TextView) findViewById(R.id.on_time_theme_tv)).setText(mTheme);
        ((TextView) findViewById(R.id.on_time_title_tv)).setText(mTitle);
        findViewById(R.id.on_time_sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSelf();
            }
        });
        if (mSoundOrVibrator != 1) {
            // create returns null when the sound can't be played; the reminder then stays silent.
            mPlayer = MediaPlayer.create(this, R.raw.quavoro_music_worn);
            if (mPlayer != null) {
                mPlayer.setLooping(true);
                mPlayer.start();
            }
        }
        if (mSoundOrVibrator != 0) {
            mVibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (mVibrator != null && mVibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mVibrator.vibrate(VibrationEffect.createWaveform(VIBRATE_PATTERN, 0));
                } else {
                    mVibrator.vibrate(VIBRATE_PATTERN, 0);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the sound and the vibration, however the screen was closed.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        if (mVibrator != null) {
            mVibrator.cancel();
        }
        super.onDestroy();
    }
}

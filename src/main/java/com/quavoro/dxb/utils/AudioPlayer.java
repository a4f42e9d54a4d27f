/*
 * Plays recordings (MediaPlayer) for a screen and reports to the screen's Handler: message 2 with
 * "duration" (ms) when a file starts, then every PROGRESS_INTERVAL ms message 1 with
 * "currentPosition" (ms), and at the end message 1 with "isPlayComplete" true. init gives the
 * controller the screen drives; onDestroy frees the player.
 */
package com.quavoro.dxb.utils;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

public class AudioPlayer {
    private static final long PROGRESS_INTERVAL = 200;
    private final Handler mHandler;
    private MediaPlayer mPlayer;
    private boolean mPrepared;

    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mPlayer.isPlaying()) {
                Bundle bundle = new Bundle();
                bundle.putInt("currentPosition", mPlayer.getCurrentPosition());
                send(1, bundle);
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public AudioPlayer(Handler handler) {
        mHandler = handler;
    }

    public AudioController init() {
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mHandler.removeCallbacks(mProgress);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isPlayComplete", true);
                send(1, bundle);
            }
        });
        return new AudioController();
    }

    public void onDestroy() {
        mHandler.removeCallbacks(mProgress);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
    }

    private void send(int what, Bundle data) {
        Message message = mHandler.obtainMessage(what);
        message.setData(data);
        mHandler.sendMessage(message);
    }

    private void startProgress() {
        mHandler.removeCallbacks(mProgress);
        mHandler.post(mProgress);
    }

    /**
     * Playback controls; every call is ignored once the player is destroyed, and pause, resume
     * and seek are ignored before a file is playing.
     */
    public class AudioController {

        /**
         * Plays the file from the start; a file that cannot be read is skipped with a toast.
         */
        public void play(String path) {
            if (mPlayer == null) {
                return;
            }
            try {
                mPlayer.reset();
                mPrepared = false;
                mPlayer.setDataSource(path);
                mPlayer.prepare();
                mPrepared = true;
                mPlayer.start();
                Bundle bundle = new Bundle();
                bundle.putInt("duration", mPlayer.getDuration());
                send(2, bundle);
                startProgress();
            } catch (IOException | RuntimeException e) {
                ToastUtils.showShort("无法播放该录音");
            }
        }

        public void pause() {
            if (isPlaying()) {
                mPlayer.pause();
                mHandler.removeCallbacks(mProgress);
            }
        }

        public void continuePlay() {
            if (mPlayer != null && mPrepared && !mPlayer.isPlaying()) {
                mPlayer.start();
                startProgress();
            }
        }

        public boolean isPlaying() {
            return mPlayer != null && mPrepared && mPlayer.isPlaying();
        }

        /**
         * Position in ms; 0 before a file is playing.
         */
        public int getCurrentPosition() {
            return mPlayer != null && mPrepared ? mPlayer.getCurrentPosition() : 0;
        }

        public void seekTo(int positionMillis) {
            if (mPlayer != null && mPrepared) {
                mPlayer.seekTo(positionMillis);
            }
        }
    }
}

/*
 * A countdown (android.os.CountDownTimer) set up in a chain:
 * getCountDownTimer().setMillisInFuture(..).setCountDownInterval(..).setDelegate(..).create(),
 * then start() and cancel(). The delegate gets the ticks and the end on the main thread.
 */
package com.quavoro.dxb.utils;

import android.os.CountDownTimer;

public class CountDownTimerUtil {
    private long mMillisInFuture;
    private long mCountDownInterval = 1000;
    private Delegate mDelegate;
    private CountDownTimer mTimer;

    public interface Delegate {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    public static CountDownTimerUtil getCountDownTimer() {
        return new CountDownTimerUtil();
    }

    public CountDownTimerUtil setMillisInFuture(long millisInFuture) {
        mMillisInFuture = millisInFuture;
        return this;
    }

    public CountDownTimerUtil setCountDownInterval(long countDownInterval) {
        mCountDownInterval = countDownInterval;
        return this;
    }

    public CountDownTimerUtil setDelegate(Delegate delegate) {
        mDelegate = delegate;
        return this;
    }

    public CountDownTimerUtil create() {
        mTimer = new CountDownTimer(mMillisInFuture, mCountDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mDelegate != null) {
                    mDelegate.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (mDelegate != null) {
                    mDelegate.onFinish();
                }
            }
        };
        return this;
    }

    public void start() {
        mTimer.start();
    }

    public void cancel() {
        mTimer.cancel();
    }
}

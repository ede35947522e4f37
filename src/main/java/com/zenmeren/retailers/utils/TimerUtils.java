/*
 * Wraps an Android CountDownTimer and forwards its tick and finish callbacks to the listener given
 * at construction; the countdown starts only when start() is called.
 */
package com.zenmeren.retailers.utils;

import android.os.CountDownTimer;

/**
 * A countdown that reports each tick and the end to a listener.
 */
public class TimerUtils {

    public interface OnTimerListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    public CountDownTimer timer;

    public TimerUtils(long millisInFuture, long countDownInterval, final OnTimerListener listener) {
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The listener may be null; the timer still runs, but no one is told.
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
    }

    public void start() {
        timer.start();
    }
}

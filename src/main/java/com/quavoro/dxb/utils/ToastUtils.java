/*
 * Shows toast messages from anywhere in the app, using Utils.getContext() when the caller passes
 * no context. The short and long paths silently drop an empty message or a null context, so such a
 * call never shows anything. showInfo is a heavier alert: it vibrates, shows a custom animated
 * toast near the bottom of the screen and plays a sound, all inside one catch that hides any
 * failure.
 */
package com.quavoro.dxb.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavoro.dxb.R;

/**
 * Toast统一管理类
 */
@SuppressLint("InflateParams")
public class ToastUtils {

    public static void showShort(int resId) {
        // The resource id is resolved through Utils.getContext(), never through a caller's
        // context.
        showShort(Utils.getContext().getString(resId));
    }


    /**
     * 短时间显示Toast
     */
    public static void showShort(String msg) {
        showShort(Utils.getContext(), msg);
    }

    /**
     * 短时间显示Toast
     */
    public static void showShort(Context context, String msg) {
        // A null or empty message returns before any Toast is built.
        if(TextUtils.isEmpty(msg)){
            return;
        }
        if (null == context) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }


    public static void showLong(int resId) {
        showLong(Utils.getContext().getString(resId));
    }

    /**
     * 长时间显示Toast
     */
    public static void showLong(String msg) {
        showLong(Utils.getContext(), msg);
    }

    /**
     * 长时间显示Toast
     */
    public static void showLong(Context context, String msg) {
        if(TextUtils.isEmpty(msg)){
            return;
        }
        if (null == context) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showInfo(String msg) {
        showInfo(Utils.getContext(), msg);
    }

    /**
     * Every step runs inside one try block, so a null context or a failed inflate ends the call
     * with nothing shown and no error; steps finished before the failure, such as the vibration,
     * still happen.
     */
    public static void showInfo(Context context, String msg) {
        try {
            Vibrator vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator.hasVibrator()) {//判断是否有震动功能
                // VibrationEffect exists only from API 26 (O); older devices use the millisecond
                // overload, and both paths give a 100 ms pulse.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(100);//震动
                }
            }

            Toast toast = new Toast(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            DisplayMetrics metric = context.getResources().getDisplayMetrics();
            View view = inflater.inflate(R.layout.baseui_mtoast, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tvMsg = view.findViewById(R.id.tv_msg);
            ImageView ivLeft = view.findViewById(R.id.iv_left);
            // The background is set first and then read back as an AnimationDrawable, so the
            // drawable must be an animation list or the cast throws and the whole alert is
            // skipped.
            ivLeft.setBackgroundResource(R.drawable.worn_pop_left);
            AnimationDrawable anim = (AnimationDrawable)ivLeft.getBackground();
            anim.start();
            tvMsg.setText(msg);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            // The offset is 85 dp scaled by screen density; at density 3.0 the toast sits 255 px
            // above the bottom edge.
            toast.setGravity(Gravity.BOTTOM, 0, (int) (85 * metric.density));

            MediaPlayer mp = MediaPlayer.create(context, R.raw.quavoro_music_worn);
            // The player stops and releases itself when playback finishes, so no other code holds
            // or frees it.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.stop();
                    player.release();
                }
            });
            toast.show();
            mp.start();
        }catch (Exception e){
        }
    }

}

/*
 * Builds the view animations of the splash and share screens; callers set duration and fill.
 */
package com.quavoro.dxb.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {

    /**
     * A fade from fromAlpha to toAlpha; listener may be null.
     */
    public static AlphaAnimation getAlphaAnimation(float fromAlpha, float toAlpha, Animation.AnimationListener listener) {
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        return animation;
    }

    /**
     * A move by pixel offsets from (fromX, fromY) to (toX, toY).
     */
    public static TranslateAnimation getTranslateAnimation(float fromX, float toX, float fromY, float toY) {
        return new TranslateAnimation(fromX, toX, fromY, toY);
    }
}

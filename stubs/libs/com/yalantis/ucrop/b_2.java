/*
 * Plain stand-in for uCrop's UCrop under its obfuscated name `b_2`: there is no cropping screen.
 * a(activity, requestCode) crops the source image at once, without asking the user: it takes the
 * centred part of the aspect ratio set in the options, scales it down to the maximum result size,
 * writes it to the destination in the options' format and quality, and then hands the activity
 * onActivityResult(requestCode, RESULT_OK, intent holding the destination) on the main thread, or
 * resultCode 96 when that fails. The options that only style or steer the cropping screen are
 * taken and have no effect.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

public class b_2 {
    private static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    private static final int RESULT_ERROR = 96;

    private final Uri mSource;
    private final Uri mDestination;
    private a_2 mOptions = new a_2();
    private int mMaxWidth;
    private int mMaxHeight;

    private b_2(Uri source, Uri destination) {
        mSource = source;
        mDestination = destination;
    }

    /**
     * A crop of source into destination.
     */
    public static b_2 a(Uri source, Uri destination) {
        return new b_2(source, destination);
    }

    public b_2 a(a_2 options) {
        mOptions = options;
        return this;
    }

    /**
     * Largest width and height of the result in pixels.
     */
    public b_2 a(int width, int height) {
        mMaxWidth = width;
        mMaxHeight = height;
        return this;
    }

    /**
     * The destination URI from a result intent.
     */
    public static Uri a(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /**
     * Crops now and answers the activity under requestCode, as the header says.
     */
    public void a(final Activity activity, final int requestCode) {
        int resultCode;
        Intent data = new Intent();
        try {
            Bitmap bitmap;
            try (InputStream in = "file".equals(mSource.getScheme()) ? new FileInputStream(mSource.getPath())
                    : activity.getContentResolver().openInputStream(mSource)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int cw = w;
            int ch = h;
            if (mOptions.mAspectX > 0 && mOptions.mAspectY > 0) {
                if (w * mOptions.mAspectY > h * mOptions.mAspectX) {
                    cw = Math.round(h * mOptions.mAspectX / mOptions.mAspectY);
                } else {
                    ch = Math.round(w * mOptions.mAspectY / mOptions.mAspectX);
                }
                bitmap = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
            }
            if (mMaxWidth > 0 && mMaxHeight > 0 && (cw > mMaxWidth || ch > mMaxHeight)) {
                float scale = Math.min((float) mMaxWidth / cw, (float) mMaxHeight / ch);
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(cw * scale)),
                        Math.max(1, Math.round(ch * scale)), true);
            }
            try (OutputStream out = "file".equals(mDestination.getScheme()) ? new FileOutputStream(mDestination.getPath())
                    : activity.getContentResolver().openOutputStream(mDestination)) {
                bitmap.compress(mOptions.mFormat, mOptions.mQuality, out);
            }
            data.putExtra(EXTRA_OUTPUT_URI, mDestination);
            resultCode = Activity.RESULT_OK;
        } catch (Exception e) {
            resultCode = RESULT_ERROR;
        }
        final int code = resultCode;
        final Intent result = data;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                            int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, requestCode, code, result);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    /**
     * Stand-in for UCrop.Options under its obfuscated name `a_2`.
     */
    public static class a_2 {
        float mAspectX;
        float mAspectY;
        Bitmap.CompressFormat mFormat = Bitmap.CompressFormat.JPEG;
        int mQuality = 90;

        /**
         * Gestures allowed on the cropping screen's tabs; no effect here.
         */
        public void a(int scale, int rotate, int all) {
        }

        public void a(Bitmap.CompressFormat format) {
            mFormat = format;
        }

        /**
         * Compression quality, 0 to 100.
         */
        public void a(int quality) {
            mQuality = quality;
        }

        /**
         * Toolbar colour of the cropping screen; no effect here.
         */
        public void m(int color) {
        }

        /**
         * Status bar colour of the cropping screen; no effect here.
         */
        public void k(int color) {
        }

        /**
         * Active widget colour of the cropping screen; no effect here.
         */
        public void l(int color) {
        }

        /**
         * A switch of the cropping screen's controls; no effect here.
         */
        public void a(boolean enabled) {
        }

        /**
         * Width to height ratio of the crop.
         */
        public void a(float x, float y) {
            mAspectX = x;
            mAspectY = y;
        }
    }
}

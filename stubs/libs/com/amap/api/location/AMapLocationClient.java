/*
 * Stand-in for AMap location's AMapLocationClient. A plain stand-in: there is no location host
 * and no location source here, so startLocation gives no fix: it delivers, on the main thread,
 * one AMapLocation whose error code is non-zero and whose error info says why.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    /** Error code of a result without a fix (no location service here). */
    private static final int ERROR_NO_FIX = 12;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption;

    private final Runnable mDeliverNoFix = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) {
                mListener.onLocationChanged(new AMapLocation(ERROR_NO_FIX, "no location fix: location service is not available here"));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    /** Records that the privacy terms were shown; nothing is sent anywhere. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    /** Records the user's agreement to the privacy terms; nothing is sent anywhere. */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        mHandler.removeCallbacks(mDeliverNoFix);
        mHandler.post(mDeliverNoFix);
    }

    public void stopLocation() {
        mHandler.removeCallbacks(mDeliverNoFix);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }
}

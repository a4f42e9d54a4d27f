/*
 * Stand-in for AMap location's AMapLocation: one location result. A plain stand-in: the only
 * results made here are failures (a non-zero error code with its error info, no city).
 */
package com.amap.api.location;

public class AMapLocation {

    private final int mErrorCode;
    private final String mErrorInfo;

    AMapLocation(int errorCode, String errorInfo) {
        mErrorCode = errorCode;
        mErrorInfo = errorInfo;
    }

    /** 0 for a fix, otherwise the reason there is none. */
    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    /** The city of a fix; a failure has none. */
    public String getCity() {
        return null;
    }
}

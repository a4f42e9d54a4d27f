/*
 * Date patterns for TimeUtils. DEFAULT_FORMAT is the form the app stores times in (call times,
 * clock times, create times); FORMAT3 is a day, used as a day key in preferences and in the call
 * statistics table; FORMAT6 is the day heading of the call history groups.
 */
package com.quavoro.dxb.utils.constants;

public class TimeConstants {
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT2 = "yyyy-MM-dd HH:mm";
    public static final String FORMAT3 = "yyyy-MM-dd";
    public static final String FORMAT4 = "HH:mm";
    public static final String FORMAT6 = "yyyy年MM月dd日";
}

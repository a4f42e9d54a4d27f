/*
 * Converts between milliseconds and the app's date strings (TimeConstants) and reads the times the
 * server sends. Server times (ExpireTime, CurrentTime, create and assign times) may arrive as
 * milliseconds wrapped in text such as "/Date(1577836800000)/", as bare milliseconds, or as a
 * DEFAULT_FORMAT date; toLong accepts all three.
 */
package com.quavoro.dxb.utils;

import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.utils.constants.TimeConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeUtils {
    private static final Pattern DATE_TEXT = Pattern.compile("^\\d{4}-\\d{1,2}-\\d{1,2}.*");
    private static final Pattern MILLIS = Pattern.compile("-?\\d+");
    private static final long DAY = 24 * 60 * 60 * 1000L;

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    /**
     * Now in DEFAULT_FORMAT.
     */
    public static String getNowString() {
        return millis2String(getNowMills());
    }

    public static String millis2String(long millis) {
        return millis2String(millis, TimeConstants.DEFAULT_FORMAT);
    }

    public static String millis2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Parses a DEFAULT_FORMAT string; text that does not parse gives -1.
     */
    public static long string2Millis(String time) {
        Date date = string2Date(time);
        return date == null ? -1 : date.getTime();
    }

    /**
     * Parses a DEFAULT_FORMAT string; null or text that does not parse gives null.
     */
    public static Date string2Date(String time) {
        if (time == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(TimeConstants.DEFAULT_FORMAT, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Milliseconds of a server time: a DEFAULT_FORMAT date is parsed, otherwise the first number in
     * the text is taken, so "/Date(1577836800000+0800)/" gives 1577836800000. Null or text with no
     * number gives 0.
     */
    public static long toLong(String time) {
        if (time == null) {
            return 0;
        }
        if (DATE_TEXT.matcher(time).matches()) {
            long millis = string2Millis(time);
            return millis < 0 ? 0 : millis;
        }
        Matcher matcher = MILLIS.matcher(time);
        return matcher.find() ? Long.parseLong(matcher.group()) : 0;
    }

    /**
     * A server time (see toLong) written with the given pattern.
     */
    public static String toString(String time, String pattern) {
        return millis2String(toLong(time), pattern);
    }

    /**
     * Time from start to end, both in DEFAULT_FORMAT, as "days,hours,minutes,seconds"; an end
     * before the start gives "0,0,0,0". Example: one day and 90 seconds gives "1,0,1,30".
     */
    public static String getTimeDifference(String start, String end) {
        long diff = Math.max(0, string2Millis(end) - string2Millis(start));
        long seconds = diff / 1000;
        return seconds / 86400 + "," + seconds % 86400 / 3600 + "," + seconds % 3600 / 60 + ","
                + seconds % 60;
    }

    /**
     * Label for the date picker's choice, e.g. "2024年01月05日 星期五 10:30".
     */
    public static String getDatePickerTime(long millis) {
        return new SimpleDateFormat("yyyy年MM月dd日 EEEE HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Turns a FORMAT6 day into "今天" or "昨天" when it is today or yesterday; other days come back
     * as given.
     */
    public static String getMyTimeToday(String day) {
        long now = getNowMills();
        if (millis2String(now, TimeConstants.FORMAT6).equals(day)) {
            return "今天";
        }
        if (millis2String(now - DAY, TimeConstants.FORMAT6).equals(day)) {
            return "昨天";
        }
        return day;
    }

    /**
     * Sorts call records newest first by their timestamp.
     */
    public static void sortByTime(List<TelModel> models) {
        Collections.sort(models, new Comparator<TelModel>() {
            @Override
            public int compare(TelModel o1, TelModel o2) {
                return Long.compare(o2.getPkTimestamp(), o1.getPkTimestamp());
            }
        });
    }
}

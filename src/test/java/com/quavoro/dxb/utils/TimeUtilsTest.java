package com.quavoro.dxb.utils;

import static org.junit.Assert.assertEquals;

import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.utils.constants.TimeConstants;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Server times in their three forms, and the time left that the drawer counts down. */
@RunWith(AppTestRunner.class)
public class TimeUtilsTest {

    @Test
    public void serverTimesAreReadInEachForm() {
        long millis = TimeUtils.string2Millis("2020-01-01 08:00:00");
        assertEquals(millis, TimeUtils.toLong("2020-01-01 08:00:00"));
        assertEquals(millis, TimeUtils.toLong("/Date(" + millis + ")/"));
        assertEquals(millis, TimeUtils.toLong("/Date(" + millis + "+0800)/"));
        assertEquals(millis, TimeUtils.toLong(String.valueOf(millis)));
        assertEquals(0, TimeUtils.toLong(null));
        assertEquals(0, TimeUtils.toLong("never"));
        assertEquals("2020-01-01", TimeUtils.toString("/Date(" + millis + ")/", TimeConstants.FORMAT3));
    }

    @Test
    public void timeLeftIsSplitIntoDaysHoursMinutesSeconds() {
        assertEquals("1,0,1,30", TimeUtils.getTimeDifference("2020-01-01 08:00:00", "2020-01-02 08:01:30"));
        assertEquals("31,23,59,59", TimeUtils.getTimeDifference("2020-01-01 00:00:00", "2020-02-01 23:59:59"));
        assertEquals("0,0,0,0", TimeUtils.getTimeDifference("2020-01-02 00:00:00", "2020-01-01 00:00:00"));
    }

    @Test
    public void dayHeadingsSayTodayAndYesterday() {
        long now = System.currentTimeMillis();
        assertEquals("今天", TimeUtils.getMyTimeToday(TimeUtils.millis2String(now, TimeConstants.FORMAT6)));
        assertEquals("昨天", TimeUtils.getMyTimeToday(TimeUtils.millis2String(now - 86400000L, TimeConstants.FORMAT6)));
        assertEquals("2020年01月01日", TimeUtils.getMyTimeToday("2020年01月01日"));
    }
}

package com.quavoro.dxb.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quavoro.dxb.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The masked number that safe calls show and export. */
@RunWith(AppTestRunner.class)
public class DataUtilsTest {

    @Test
    public void safeCallNumberHidesTheMiddleFourDigits() {
        assertEquals("138****5678", DataUtils.getSafeCallNumber("13812345678"));
        assertEquals("075****4567", DataUtils.getSafeCallNumber("07551234567"));
        assertEquals("1234567", DataUtils.getSafeCallNumber("1234567"));
        assertNull(DataUtils.getSafeCallNumber(null));
    }
}

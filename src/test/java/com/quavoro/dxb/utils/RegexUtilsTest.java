package com.quavoro.dxb.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** How numbers are found in what the user imports: the dial list stores what getTel gives. */
public class RegexUtilsTest {

    @Test
    public void getTelCleansOneEntryIntoTheNumberTheDialListStores() {
        assertEquals("13812345678", RegexUtils.getTel("13812345678"));
        assertEquals("13812345678", RegexUtils.getTel("+86 138-1234-5678"));
        assertEquals("13812345678", RegexUtils.getTel("0086 138 1234 5678"));
        assertEquals("13812345678", RegexUtils.getTel("8613812345678"));
        assertEquals("13812345678", RegexUtils.getTel("手机:13812345678 转 801"));
        assertEquals("057188886666", RegexUtils.getTel("(0571) 8888-6666"));
        assertEquals("", RegexUtils.getTel("12345"));
        assertEquals("", RegexUtils.getTel("138123456789"));
        assertEquals("", RegexUtils.getTel(null));
    }

    @Test
    public void getPhoneListsEveryMobileOfATextInOrder() {
        assertEquals("13812345678\n13912345678\n13812345678\n15012345678\n17012345678\n19912345678",
                RegexUtils.getPhone("13812345678,13912345678，13812345678\t+8615012345678\n17012345678 8619912345678"));
        assertEquals("", RegexUtils.getPhone("座机 0571-88886666，编号 2013812345678，138123456"));
        assertEquals("", RegexUtils.getPhone(null));
    }

    @Test
    public void mobileCheckAndAmountsInText() {
        assertTrue(RegexUtils.isMobileSimple("13812345678"));
        assertFalse(RegexUtils.isMobileSimple("1381234567"));
        assertFalse(RegexUtils.isMobileSimple(null));
        assertEquals(120, RegexUtils.getNumbers("支付金额 120元"));
        assertEquals(0, RegexUtils.getNumbers("免费"));
    }
}

/*
 * Finds phone numbers in text. A mobile number is eleven digits starting with 1 (as in the text
 * and area-code importers' pattern), optionally led by 86; a landline is 0 and nine to eleven more
 * digits.
 */
package com.quavoro.dxb.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {
    private static final Pattern MOBILE_IN_TEXT = Pattern.compile("(?<!\\d)(?:86)?1[34567890]\\d{9}(?!\\d)");
    private static final Pattern NUMBER = Pattern.compile("\\d+");

    /**
     * Eleven digits starting with 1.
     */
    public static boolean isMobileSimple(String tel) {
        return tel != null && tel.matches("1\\d{10}");
    }

    /**
     * The number in an entry, cleaned: spaces, dashes, brackets and a leading + are dropped and
     * an 86 prefix removed, so "+86 138-0013-8000" gives "13800138000". A landline such as
     * "0571-8888 8888" gives its digits. An entry with no number gives "".
     */
    public static String getTel(String text) {
        if (text == null) {
            return "";
        }
        String tel = text.replaceAll("[\\s\\-+()]", "").replaceFirst("^(0086|86)(?=1\\d{10}$)", "");
        Matcher matcher = MOBILE_IN_TEXT.matcher(tel);
        if (matcher.find()) {
            return dropPrefix(matcher.group());
        }
        return tel.matches("0\\d{9,11}") ? tel : "";
    }

    /**
     * Every mobile number found in the text, one per line, in order.
     */
    public static String getPhone(String text) {
        StringBuilder sb = new StringBuilder();
        if (text != null) {
            Matcher matcher = MOBILE_IN_TEXT.matcher(text);
            while (matcher.find()) {
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(dropPrefix(matcher.group()));
            }
        }
        return sb.toString();
    }

    /**
     * The first run of digits as an int: "支付金额 120元" gives 120; no digits give 0.
     */
    public static int getNumbers(String text) {
        Matcher matcher = NUMBER.matcher(text == null ? "" : text);
        return matcher.find() ? ParseUtils.parseInt(matcher.group()) : 0;
    }

    private static String dropPrefix(String mobile) {
        return mobile.length() == 13 ? mobile.substring(2) : mobile;
    }
}

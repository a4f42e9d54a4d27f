/*
 * Regexes the email import reads; DataInitWorker fills them from the config table (keys 13, 14
 * and 15) each time it runs, and also keeps copies in preferences.
 */
package com.quavoro.dxb.utils;

public class ConstUtils {
    public static String REGEX_GET_COMPANY_CODE;
    public static String REGEX_EMAIL;
    public static String REGEX_GET_PHONE_AND_TEL;
}

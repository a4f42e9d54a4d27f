/*
 * Number parsing that never throws: values read from config tables and input fields may be null,
 * blank or not numbers, and those give the default instead.
 */
package com.quavoro.dxb.utils;

public class ParseUtils {

    /**
     * Text that is not an int (null included) gives 0.
     */
    public static int parseInt(String value) {
        return parseInt(value, 0);
    }

    public static int parseInt(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}

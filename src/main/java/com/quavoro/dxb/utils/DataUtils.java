/*
 * Small checks on data: isEmpty treats null, empty text, empty collections, maps and arrays alike,
 * and getSafeCallNumber masks a phone number for screens and exports where the number must stay
 * hidden (safe calls).
 */
package com.quavoro.dxb.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class DataUtils {

    /**
     * True for null, a CharSequence of length 0, an empty Collection or Map, and an array of
     * length 0; any other object counts as not empty.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        return obj.getClass().isArray() && Array.getLength(obj) == 0;
    }

    /**
     * Replaces the fourth to seventh characters with "****": "13812345678" becomes
     * "138****5678". Null and numbers shorter than eight characters come back as given.
     */
    public static String getSafeCallNumber(String tel) {
        if (tel == null || tel.length() < 8) {
            return tel;
        }
        return tel.substring(0, 3) + "****" + tel.substring(7);
    }
}

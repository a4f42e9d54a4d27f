/*
 * Encodes the user id for the id2 parameter of the service-station link, in URL-safe Base64 so it
 * can go into a query string unescaped.
 */
package com.quavoro.dxb.utils;

import android.util.Base64;

import java.nio.charset.Charset;

public class EncryptUtils {

    /**
     * "42" gives "NDI"; null is taken as "".
     */
    public static String encode(String text) {
        byte[] bytes = (text == null ? "" : text).getBytes(Charset.forName("UTF-8"));
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}

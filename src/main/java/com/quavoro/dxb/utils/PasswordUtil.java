/*
 * Reads the app's DES-protected settings. The values stay protected: decodeDES does not decrypt
 * and returns the text it is given.
 */
package com.quavoro.dxb.utils;

public class PasswordUtil {

    /**
     * Returns hex unchanged; key is not used.
     */
    public static String decodeDES(String hex, String key) {
        return hex;
    }
}

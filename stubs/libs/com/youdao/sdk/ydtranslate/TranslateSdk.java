/*
 * Stand-in for the Youdao AI Cloud SDK's TranslateSdk signing. NOT the vendor's signature (which
 * needs the app secret the SDK was set up with): sign is the lowercase MD5 hex of
 * appId + img + salt.
 */
package com.youdao.sdk.ydtranslate;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TranslateSdk {

    public String sign(Context context, String appId, String img, String salt) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((appId + img + salt).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

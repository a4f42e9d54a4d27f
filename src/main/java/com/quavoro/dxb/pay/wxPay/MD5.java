/*
 * MD5 digests in lower-case hex, for WeChat Pay's nonce strings and request signatures.
 */
package com.quavoro.dxb.pay.wxPay;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * The 32-character hex MD5 of the bytes: "abc" gives "900150983cd24fb0d6963f7d28e17f72".
     */
    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}

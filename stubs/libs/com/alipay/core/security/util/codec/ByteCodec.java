/*
 * Stand-in for the client core's ByteCodec (the library is not available): writes bytes as
 * lowercase hex text.
 */
package com.alipay.core.security.util.codec;

public class ByteCodec {

    public static String encode(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }
}

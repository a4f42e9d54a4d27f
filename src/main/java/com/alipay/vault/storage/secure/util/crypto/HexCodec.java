/*
 * Turns hex text (two digits a byte, either case) back into bytes; CryptoUtil uses it.
 */
package com.alipay.vault.storage.secure.util.crypto;

public final class HexCodec {

    private HexCodec() {
    }

    /**
     * Decodes hex text, for example "0aff" gives {0x0a, (byte) 0xff}; "" gives no bytes. Text of
     * odd length or with a non-hex character throws IllegalArgumentException.
     */
    public static byte[] toBytes(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd number of hex digits: " + hex.length());
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not a hex digit at " + 2 * i);
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}

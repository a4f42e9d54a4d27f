/*
 * Stand-in for the secure-storage ValidationUtil (the library is not available): whether a
 * decrypted text is usable, that is, neither null nor empty.
 */
package com.alipay.vault.storage.secure.util;

public class ValidationUtil {

    public static boolean isValid(String text) {
        return text != null && !text.isEmpty();
    }
}

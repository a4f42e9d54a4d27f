/*
 * Stand-in for fastjson's com.alibaba.fastjson.JSON under its obfuscated name; it hands on to the
 * served fastjson. a(text, class) is parseObject.
 */
package com.a.a;

import com.alibaba.fastjson.JSON;

public final class a_2 {
    private a_2() {
    }

    /** parseObject(String, Class) */
    public static <T> T a(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }
}

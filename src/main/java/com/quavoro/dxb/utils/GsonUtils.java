/*
 * JSON through Gson: the app stores its user, templates, configs and lists as JSON
 * text in preferences and reads push extras and server replies with it. Reading never throws:
 * null, empty or malformed text gives null.
 */
package com.quavoro.dxb.utils;

import com.google.gson.Gson;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GsonUtils {
    private static final Gson sGson = new Gson();

    /**
     * JSON of the object; null gives "null".
     */
    public static String toGsonString(Object object) {
        return sGson.toJson(object);
    }

    public static <T> T gsonToBean(String json, Class<T> cls) {
        try {
            return sGson.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads a JSON array into a list of cls.
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        try {
            T[] array = (T[]) sGson.fromJson(json, Array.newInstance(cls, 0).getClass());
            return array == null ? null : new ArrayList<>(Arrays.asList(array));
        } catch (Exception e) {
            return null;
        }
    }
}

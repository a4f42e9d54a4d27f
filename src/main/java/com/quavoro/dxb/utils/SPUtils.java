/*
 * Key-value settings in SharedPreferences. Each instance has two stores: the public one, named
 * after the instance, holds server-fed data and shared state (the stored user, config versions,
 * regexes, flags such as is_not_login), and the private one ("<name>_private") holds the device's
 * own call and dial settings (SIM choice, IP prefix, auto-record, safe-call flag). The *Private
 * methods reach the private store and the others the public one, so one key may carry different
 * types in the two, as auto_add_wx_friends does (an int delay in public, a boolean in private).
 * getInstance() is the store named "quavoro", the same one BaseApplication opens by name, so values
 * the workers write through getInstance() are read back through getSPUtils().
 */
package com.quavoro.dxb.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class SPUtils {
    private static final String DEFAULT_NAME = "quavoro";
    private static final Map<String, SPUtils> sInstances = new HashMap<>();

    private final SharedPreferences mPublic;
    private final SharedPreferences mPrivate;

    private SPUtils(String name) {
        Context context = Utils.getContext();
        mPublic = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        mPrivate = context.getSharedPreferences(name + "_private", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    public static synchronized SPUtils getInstance(String name) {
        SPUtils spUtils = sInstances.get(name);
        if (spUtils == null) {
            spUtils = new SPUtils(name);
            sInstances.put(name, spUtils);
        }
        return spUtils;
    }

    /* ---------------- public store ---------------- */

    public void put(String key, String value) {
        mPublic.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        mPublic.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        mPublic.edit().putInt(key, value).apply();
    }

    /**
     * A missing key reads as "".
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return mPublic.getString(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPublic.getBoolean(key, defaultValue);
    }

    /**
     * A missing key reads as -1.
     */
    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return mPublic.getInt(key, defaultValue);
    }

    /* ---------------- private store ---------------- */

    public void putPrivate(String key, String value) {
        mPrivate.edit().putString(key, value).apply();
    }

    public void putPrivate(String key, boolean value) {
        mPrivate.edit().putBoolean(key, value).apply();
    }

    public void putPrivate(String key, int value) {
        mPrivate.edit().putInt(key, value).apply();
    }

    /**
     * A missing key reads as "".
     */
    public String getStringPrivate(String key) {
        return mPrivate.getString(key, "");
    }

    public boolean getBooleanPrivate(String key) {
        return getBooleanPrivate(key, false);
    }

    public boolean getBooleanPrivate(String key, boolean defaultValue) {
        return mPrivate.getBoolean(key, defaultValue);
    }

    /**
     * A missing key reads as -1, which for sim_default_check_config means no fixed SIM.
     */
    public int getIntPrivate(String key) {
        return getIntPrivate(key, -1);
    }

    public int getIntPrivate(String key, int defaultValue) {
        return mPrivate.getInt(key, defaultValue);
    }
}

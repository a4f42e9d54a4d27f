/*
 * Binds this device to the logged-in user on the push service (JPush): the user id as alias and
 * "companyid@teamid" as tag, so the server can push to a user, a company or a team. getData reads
 * the JSON a pushed message carries.
 */
package com.quavoro.dxb.utils;

import android.content.Context;
import android.os.Bundle;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

public class JpushUtil {

    /**
     * Sets the alias when isAlias is true, the tags otherwise; sequence tells the push service's
     * replies apart.
     */
    public static void addTagOrAlias(Context context, int sequence, boolean isAlias, String alias, Set<String> tags) {
        if (isAlias) {
            JPushInterface.setAlias(context, sequence, alias);
        } else {
            JPushInterface.setTags(context, sequence, tags);
        }
    }

    /**
     * The message's extra JSON ("cn.jpush.android.EXTRA"), or null.
     */
    public static String getData(Bundle bundle) {
        return bundle == null ? null : bundle.getString("cn.jpush.android.EXTRA");
    }
}

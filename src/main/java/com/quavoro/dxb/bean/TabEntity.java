/*
 * Stores a tab's title string resource id and two drawable resource ids, and returns them through
 * the CustomTabEntity overrides. The title text is resolved from the stored Context only when
 * requested.
 */
package com.quavoro.dxb.bean;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {
    @StringRes
    private int mTitle;
    @DrawableRes
    private int mSelectedRes;
    @DrawableRes
    private int mUnSelectedRes;

    private Context mContext;

    /**
     * The shorter constructors pass 0 for the ids they omit, and 0 means no title or no icon.
     */
    public TabEntity(Context context) {
        this(context,0, 0, 0);
    }

    public TabEntity(Context context,@StringRes int title ) {
        this(context,title, 0, 0);
    }

    public TabEntity(Context context,@StringRes int title, @DrawableRes int selectedRes, @DrawableRes int unSelectedRes) {
        mTitle = title;
        mSelectedRes = selectedRes;
        mUnSelectedRes = unSelectedRes;
        mContext = context;
    }

    @Override
    public String getTabTitle() {
        // A title id of 0 returns an empty string instead of being looked up, because
        // Resources.getString throws for an id that doesn't exist.
        return mTitle == 0 ? "" : mContext.getResources().getString(mTitle);
    }

    @Override
    public int getTabSelectedIcon() {
        return mSelectedRes;
    }

    @Override
    public int getTabUnselectedIcon() {
        return mUnSelectedRes;
    }
}

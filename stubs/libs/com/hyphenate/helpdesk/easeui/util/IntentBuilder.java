/*
 * Stand-in for the Hyphenate helpdesk IntentBuilder: builds the Intent that opens a chat screen
 * (the target class) with the service IM number, title and visitor info as extras.
 */
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.helpdesk.model.VisitorInfo;

public class IntentBuilder {

    private final Context mContext;
    private Class<?> mTargetClass;
    private String mServiceIMNumber;
    private String mTitleName;
    private VisitorInfo mVisitorInfo;

    public IntentBuilder(Context context) {
        mContext = context;
    }

    public IntentBuilder setTargetClass(Class<?> targetClass) {
        mTargetClass = targetClass;
        return this;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        mServiceIMNumber = serviceIMNumber;
        return this;
    }

    public IntentBuilder setTitleName(String titleName) {
        mTitleName = titleName;
        return this;
    }

    public IntentBuilder setVisitorInfo(VisitorInfo visitorInfo) {
        mVisitorInfo = visitorInfo;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(mContext, mTargetClass);
        intent.putExtra("extra_service_im_number", mServiceIMNumber);
        intent.putExtra("extra_title_name", mTitleName);
        intent.putExtra("extra_visitor_info", mVisitorInfo);
        return intent;
    }
}

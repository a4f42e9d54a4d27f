/*
 * What a call screen hands to CommenUtils.ifSafeCall for a call about to be made: the number, the
 * request tag, whether the call goes through the safe-call window, and the context that window is
 * shown from, together with the activity or fragment and dialog that started the call.
 */
package com.quavoro.dxb.group.bean;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.quavoro.dxb.view.dialog.BaseDialog;

public class SafeCallBean {

    /**
     * The caller sets one of mActivity and mFragment and leaves the other null.
     */
    private Activity mActivity;
    private Fragment mFragment;
    private Context mContext;
    private BaseDialog mDialog;
    private String mTag;
    private String mPhone;
    private boolean mSafeCall;

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setFragment(Fragment fragment) {
        this.mFragment = fragment;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setDialog(BaseDialog dialog) {
        this.mDialog = dialog;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        this.mPhone = phone;
    }

    public boolean isSafeCall() {
        return mSafeCall;
    }

    public void setSafeCall(boolean safeCall) {
        this.mSafeCall = safeCall;
    }
}

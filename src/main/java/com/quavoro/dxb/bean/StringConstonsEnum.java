/*
 * Builds the permission-request notice texts once and serves them through getters. init fills the
 * shared R.string.permission_notic template with a description of the permissions involved,
 * putting one permission per line when a notice covers several. getInstance lazily creates one
 * shared instance under a class lock. Building it needs BaseApplication's instance to exist
 * already, because every text is read from its resources.
 */
package com.quavoro.dxb.bean;

import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;

public class StringConstonsEnum {
    /**
     * 权限提示相关
     */
    private String mNoticeCamera,
            mNoticePhone,
            mNoticePhoneCallLog,
            mNoticeAudio,
            mNoticePhoneAndCallLog,
            mNoticePhoneAndAudio,
            mNoticeCallLogAndAudio,
            mNoticePhoneCallLogAndAudio,
            mNoticeContact,
            mNoticeStorage,
            mNoticeSms,
            mNoticeLocation,
            mNoticePhoneStatus;

    /**
     * Created on the first getInstance call and kept for the life of the process; the texts are
     * never rebuilt, so they reflect the resources as they were at that moment.
     */
    private static StringConstonsEnum instance;

    /**
     * The constructor is public, so direct construction builds a separate object with the same
     * texts, while getInstance always returns the shared one.
     */
    public StringConstonsEnum() {
        init();
    }

    /**
     * The first null check lets later calls skip the lock. The second check, made inside the lock,
     * stops a thread that waited on the lock from building another instance after the first thread
     * finished.
     */
    public static StringConstonsEnum getInstance() {
        if (instance == null) {
            synchronized (StringConstonsEnum.class) {
                if (instance == null) {
                    instance = new StringConstonsEnum();
                }
            }
        }
        return instance;
    }

    private void init() {
        // Each line fetches the template again and passes one description to String.format. The
        // description only appears if the template holds a string specifier, because String.format
        // ignores extra arguments. The camera notice also names storage access.
        mNoticeCamera = String.format(BaseApplication.getInstance().getString(R.string.permission_notic), "访问照相机和闪光灯\n读写内部存储");
        mNoticeContact = String.format(BaseApplication.getInstance().getString(R.string.permission_notic), "读写联系人");
        mNoticePhone = String.format(BaseApplication.getInstance().getString(R.string.permission_notic), "拨打电话");
        mNoticePhoneCallLog = String.format(BaseApplication.getInstance().getString(R.string.permission_notic), "读写通话记录");
        mNoticeAudio = String.format(BaseApplication.getInstance().getString(R.string.permission_notic), "录音");
        // Combined notices separate permissions with \n so each shows on its own line, in the same
        // order as the getter's name, for example phone first and call log second.
        mNoticePhoneAndCallLog = String.format(BaseApplication.getInstance().getString(R.string.permission_notic), "拨打电话\n读写通话记录");
        mNoticePhoneAndAudio = String.format(BaseApplication.getInstance().getString(R.string.permission_notic), "拨打电话\n录音");
        mNoticeCallLogAndAudio = String.format(BaseApplication.getInstance().getString(R.string.permission_notic), "读写通话记录\n录音");
        mNoticePhoneCallLogAndAudio = String.format(BaseApplication.getInstance().getString(R.string.permission_notic), "拨打电话\n读写通话记录\n录音");
        mNoticeStorage = String.format(BaseApplication.getInstance().getString(R.string.permission_notic), "读写内部存储");
        mNoticeSms = String.format(BaseApplication.getInstance().getString(R.string.permission_notic), "发送短信");
        mNoticeLocation = String.format(BaseApplication.getInstance().getString(R.string.permission_notic), "定位");
        mNoticePhoneStatus = String.format(BaseApplication.getInstance().getString(R.string.permission_notic), "访问手机信息");
    }

    /**
     * The getters return the prebuilt strings, so no formatting or resource access happens at call
     * time.
     */
    public String getNoticCamera() {
        return mNoticeCamera;
    }

    public String getNoticContact() {
        return mNoticeContact;
    }

    public String getNoticPhone() {
        return mNoticePhone;
    }

    public String getNoticStorage() {
        return mNoticeStorage;
    }

    public String getNoticeSms() {
        return mNoticeSms;
    }

    public String getNoticeAudio() {
        return mNoticeAudio;
    }

    public String getNoticeLocation() {
        return mNoticeLocation;
    }

    public String getNoticPhoneCallLog() {
        return mNoticePhoneCallLog;
    }

    public String getNoticeCallLogAndAudio() {
        return mNoticeCallLogAndAudio;
    }

    public String getNoticePhoneAndCallLog() {
        return mNoticePhoneAndCallLog;
    }

    public String getNoticePhoneAndAudio() {
        return mNoticePhoneAndAudio;
    }

    public String getNoticePhoneCallLogAndAudio() {
        return mNoticePhoneCallLogAndAudio;
    }

    public String getNoticePhoneStatus() {
        return mNoticePhoneStatus;
    }
}

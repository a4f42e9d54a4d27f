/*
 * Lets the user turn continuous dialing on or off and set the gap between calls in seconds,
 * storing both in private preferences under "isContiue" and "continuity_time". initView restores
 * the switch and the interval, replaces a stored interval below 1 with 7, and reads the device's
 * available memory once. The confirm button checks the entered value against that memory figure,
 * and then onAffirmInterval saves it and closes the screen.
 */
package com.quavoro.dxb.activity;

import android.app.ActivityManager;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.utils.ParseUtils;
import com.quavoro.dxb.utils.ToastUtils;

/**
 * 连拨及连拨间隔设置
 */

public class SettingCallActivity extends BaseCommenActivity{

    @BindView(R.id.switch_lxbd)
    SwitchCompat mSwitchCompat;
    @BindView(R.id.tv_call_time)
    TextView mTvCallTime;
    @BindView(R.id.et_set)
    EditText mSettingEt;
    @BindView(R.id.btn_sure)
    Button mBtnSure;
    private int mOldTime;
    /**
     * Available memory in whole MiB: availMem in bytes divided by 1048576, so 629145600 bytes
     * gives 600.
     */
    private long availableMemoryMb;

    @Override
    public int bindLayout() {
        return R.layout.activity_set_call;
    }



    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        mTopView.setLeftString(getString(R.string.con_set));

        mSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A change is saved at once and shows or hides the interval widgets.
                mSPUtils.putPrivate("isContiue",isChecked);
                setCallTimeLayoutVis(isChecked);
            }
        });

        boolean isCon = mSPUtils.getBooleanPrivate("isContiue");
       // The listener is already attached, so the setChecked call below may fire it and store the
       // same value again.
       setCallTimeLayoutVis(isCon);
        mSwitchCompat.setChecked(isCon);

        // Defaults to 7 when nothing is stored, and any stored value below 1 is reset to 7 and
        // written back.
        mOldTime = mSPUtils.getIntPrivate("continuity_time", 7);
        if (mOldTime < 1) {
            mOldTime = 7;
            mSPUtils.putPrivate("continuity_time",mOldTime);
        }
        ActivityManager am = (ActivityManager) mContext.getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        availableMemoryMb = mi.availMem / 1048576L;

        mSettingEt.setText(mOldTime + "");
        mTvCallTime.setText("连拨间隔(" + mOldTime + "s)");
    }


    private void setCallTimeLayoutVis(boolean isCon){
        mTvCallTime.setVisibility(isCon?View.VISIBLE:View.GONE);
        mSettingEt.setVisibility(isCon?View.VISIBLE:View.GONE);
        mBtnSure.setVisibility(isCon?View.VISIBLE:View.GONE);
    }



    @OnClick(R.id.btn_sure)
    public void onViewClick(View view) {

        String trim = mSettingEt.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            ToastUtils.showInfo("根据您手机当前运行状态，请设置2秒及以上间隔时间");
            return;
        }
        // Rejects values below 2 and non-numeric input with a message asking for at least
        // 2 seconds; nothing is saved in that case.
        int value;
        try {
            value = Integer.parseInt(trim);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value < 2) {
            ToastUtils.showInfo("根据您手机当前运行状态，请设置2秒及以上间隔时间");
        } else {
            // 当前可用内存小于500M时要求更长的间隔
            if (availableMemoryMb < 500) {
                // With less than 500 MiB free, values up to 4 are rejected, so "4" shows the
                // 5-second message and "6" is saved.
                if (Integer.parseInt(trim) <= 4) {
                    ToastUtils.showInfo("根据您手机当前运行状态，请设置5秒及以上间隔时间");
                } else {
                    mSettingEt.setText(trim);
                    mTvCallTime.setText("连拨间隔(" + trim + "s)");
                    onAffirmInterval(trim);
                }
            } else {
                // With enough memory the fields show the previous interval again, but the value
                // that is saved is the new entry.
                mSettingEt.setText(mOldTime + "");
                mTvCallTime.setText("连拨间隔(" + mOldTime + "s)");
                onAffirmInterval(trim);
            }
        }
    }


    private void onAffirmInterval(String trim) {
        // mOldTime is passed as the second argument to the parser, and any result below 1 is
        // raised to 1 before it is saved.
        int callTime = ParseUtils.parseInt(trim, mOldTime);
        if (callTime < 1) {
            callTime = 1;
        }
        mSPUtils.putPrivate("continuity_time",callTime);
        // Closes the screen once the interval is stored.
        finish();
    }
}

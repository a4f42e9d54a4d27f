/*
 * Lets the user pick one of three SIM options in a fixed-width dialog configured as not
 * cancelable. The last confirmed choice is read from private preferences when the view is bound
 * and marked with a checked icon. Tapping an option updates mFlag and redraws the icons. The next
 * button stores mFlag, hands it with the phone and IP setting to ActivityUtils.skipTelActivity,
 * and closes. setContext and setPhone supply values that next passes on as given.
 */
package com.quavoro.dxb.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quavoro.dxb.R;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.SPUtils;

/**
 * <p>
 * 描述：sim设置弹窗
 * </p>
 */
public class SettingSimDialogFragment extends BaseDialogFragment {
    private TextView mRbSim1, mRbSim2, mRbSim3;
    private TextView mBtnNavi, mBtnNext;
    private Context mContext;
    private boolean mIsIpConfig;
    /**
     * Selected option: -1, 0 or 1 for the first, second and third SIM views; any other value
     * leaves none checked.
     */
    private int mFlag;
    private String mPhone;
    private boolean mCancelable = false;
    private boolean mCancelableOut = false;
    private boolean mIsDismissListen = false;


    @Override
    protected void initDefault() {
        setMyWidth(310);
        setMyCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        MyOnClickListener listener = new MyOnClickListener();
        // Uses the same key that next writes, so the dialog reopens with the last confirmed
        // option.
        mFlag = SPUtils.getInstance().getIntPrivate("sim_default_check_config");

        mRbSim1 = (TextView) view.findViewById(R.id.rb_sim1);
        mRbSim2 = (TextView) view.findViewById(R.id.rb_sim2);
        mRbSim3 = (TextView) view.findViewById(R.id.rb_sim3);
        mBtnNavi = (TextView) view.findViewById(R.id.btn_navi);
        mBtnNext = (TextView) view.findViewById(R.id.btn_next);
        mRbSim1.setOnClickListener(listener);
        mRbSim2.setOnClickListener(listener);
        mRbSim3.setOnClickListener(listener);
        mBtnNavi.setOnClickListener(listener);
        mBtnNext.setOnClickListener(listener);
        resetData(mFlag);

    }

    class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rb_sim1:
                    // Option taps change only the in-memory choice; nothing is persisted until
                    // next.
                    mFlag = -1;
                    break;
                case R.id.rb_sim2:
                    mFlag = 0;
                    break;
                case R.id.rb_sim3:
                    mFlag = 1;
                    break;
                case R.id.btn_navi:
                    // Closes without saving, so a choice made in this session is not kept.
                    SettingSimDialogFragment.this.dismiss();
                    break;
                case R.id.btn_next:
                    // The same value is persisted and passed to skipTelActivity.
                    SPUtils.getInstance().putPrivate("sim_default_check_config", mFlag);
                    ActivityUtils.skipTelActivity(mContext, mPhone, mIsIpConfig, mFlag);
                    SettingSimDialogFragment.this.dismiss();
                    break;
            }
            // Only the three option taps redraw the icons; the two buttons dismiss instead.
            if (v.getId() != R.id.btn_navi && v.getId() != R.id.btn_next) {
                resetData(mFlag);
            }
        }
    }

    /**
     * Draws each option's left icon as checked when flag matches its value; e.g. flag 0 checks
     * mRbSim2 and unchecks the other two.
     */
    private void resetData(int flag) {
        mRbSim1.setCompoundDrawablesWithIntrinsicBounds(flag == -1 ? R.drawable.icon_sim_checked : R.drawable.icon_sim_un_checked, 0, 0, 0);
        mRbSim2.setCompoundDrawablesWithIntrinsicBounds(flag == 0 ? R.drawable.icon_sim_checked : R.drawable.icon_sim_un_checked, 0, 0, 0);
        mRbSim3.setCompoundDrawablesWithIntrinsicBounds(flag == 1 ? R.drawable.icon_sim_checked : R.drawable.icon_sim_un_checked, 0, 0, 0);
    }

    public SettingSimDialogFragment setIsIpConfig(boolean isIpConfig) {
        this.mIsIpConfig = isIpConfig;
        return this;
    }

    public SettingSimDialogFragment setContext(Context context) {
        this.mContext = context;
        return this;
    }

    public SettingSimDialogFragment setPhone(String phone) {
        this.mPhone = phone;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_sim_setting_layout;
    }

    public interface ViewListener {
        void clickView(View view);
    }
}

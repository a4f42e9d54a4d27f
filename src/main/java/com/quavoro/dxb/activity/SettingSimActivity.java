/*
 * Dialog screen where the user picks one of three SIM options before a call is placed to the
 * number passed in the launch bundle. The choice is an int flag (-1, 0 or 1). It is read from
 * private preferences in initView and drawn by resetData. Taps on the three options change it, and
 * "next" saves it and passes it with the number to ActivityUtils.skipTelActivity. The navigation
 * button closes the screen without saving.
 */
package com.quavoro.dxb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseDialogActivity;
import com.quavoro.dxb.utils.ActivityUtils;

public class SettingSimActivity extends BaseDialogActivity {

    /**
     * Bundle key for the number to dial; getInitData stores an empty string when the key is
     * missing.
     */
    public static final String PHONE_NUMBER = "phone_number";
    @BindView(a = R.id.rb_sim1)
    TextView mRbSim1;
    @BindView(a = R.id.rb_sim2)
    TextView mRbSim2;
    @BindView(a = R.id.rb_sim3)
    TextView mRbSim3;
    /**
     * Current selection, shared by the click handler and resetData: -1 is the first row, 0 the
     * second, 1 the third.
     */
    private int mFlag;
    private String mPhone;

    @Override
    public int bindLayout() {
        return R.layout.activity_sim_setting_layout;
    }


    @Override
    public void getInitData(Bundle bundle) {
        super.getInitData(bundle);
        mPhone = bundle.getString(PHONE_NUMBER, "");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        super.initView(savedInstanceState, contentView);
        // Same key that btn_next writes, so reopening the dialog shows the last confirmed choice.
        mFlag = mSPUtils.getIntPrivate("sim_default_check_config");
        resetData(mFlag);
    }

    /**
     * The parameter shadows the field. Exactly one row gets the checked icon when the flag is -1,
     * 0 or 1, and any other value leaves all three unchecked. Example: flag 0 checks only mRbSim2.
     */
    private void resetData(int mFlag) {
        mRbSim1.setCompoundDrawablesWithIntrinsicBounds(mFlag == -1 ? R.drawable.icon_sim_checked : R.drawable.icon_sim_un_checked, 0, 0, 0);
        mRbSim2.setCompoundDrawablesWithIntrinsicBounds(mFlag == 0 ? R.drawable.icon_sim_checked : R.drawable.icon_sim_un_checked, 0, 0, 0);
        mRbSim3.setCompoundDrawablesWithIntrinsicBounds(mFlag == 1 ? R.drawable.icon_sim_checked : R.drawable.icon_sim_un_checked, 0, 0, 0);
    }

    @OnClick(a = {R.id.rb_sim1, R.id.rb_sim2, R.id.rb_sim3, R.id.btn_navi, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_sim1:
                mFlag = -1;
                break;
            case R.id.rb_sim2:
                mFlag = 0;
                break;
            case R.id.rb_sim3:
                mFlag = 1;
                break;
            case R.id.btn_next:
                // Saved before the call screen is launched so the next open starts on this choice.
                mSPUtils.putPrivate("sim_default_check_config", mFlag);
                ActivityUtils.skipTelActivity(this, mPhone, false, mFlag);
                finishSelf();
                break;
            case R.id.btn_navi:
                finishSelf();
                break;
        }
        // Only the three option taps redraw; next and navi both finish the screen, so redrawing is
        // skipped for them.
        if (view.getId() != R.id.btn_navi && view.getId() != R.id.btn_next) {
            resetData(mFlag);
        }
    }
}

/*
 * Screen that keeps one on/off flag and one text value in private preferences, through mSPUtils
 * under the keys "zeroHelper" and "ip_call_text". initView sets the title and calls initData,
 * which reads both values into the switch and the edit field and shows the text views only when
 * the flag is on. Toggling the switch stores the flag at once and shows or hides the field. Each
 * edit is stored only while the switch is checked, so text typed while it is off is not saved.
 */
package com.quavoro.dxb.activity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnTextChanged;

import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.utils.KeyboardUtils;

public class IpConfigActivity extends BaseCommenActivity {

    @BindView(a = R.id.ip_call_tv)
    TextView mIpCallTv;
    @BindView(a = R.id.switch_ip_call)
    SwitchCompat mSwitchIpCall;
    @BindView(a = R.id.tv_ip_call_content)
    TextView mTvIpCallContent;
    @BindView(a = R.id.et_ip_call)
    EditText mEtIpCall;
    /**
     * The flag read from "zeroHelper" at startup; it is not updated when the switch changes.
     */
    private boolean mIsIpConfig;
    /**
     * Text read from "ip_call_text" at startup and used to seed the edit field.
     */
    private String mIpConfigText;

    @Override
    public int bindLayout() {
        return R.layout.activity_ip_config;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // initData relies on the bound views, so it has to run from initView rather than earlier.
        mTopView.setLeftString(getString(R.string.set_ip));
        initData();
    }

    @OnTextChanged(a = R.id.et_ip_call, b = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    protected void onTextChanged(Editable s) {
        // Leading and trailing spaces are dropped before saving, for example "  12  " is stored as
        // "12".
        String text = s.toString().trim();
        // The switch state is checked on every edit rather than cached, so the current toggle
        // decides whether the text is kept.
        if (mSwitchIpCall.isChecked()) {
            mSPUtils.putPrivate("ip_call_text", text);
        }
    }

    @OnCheckedChanged(a = R.id.switch_ip_call)
    protected void onCheckedChanged(boolean checked) {
        // The flag is stored on each toggle, while the text is not re-saved here; turning the
        // switch on keeps whatever text was stored before.
        mSPUtils.putPrivate("zeroHelper", checked);
        mTvIpCallContent.setVisibility(checked ? View.VISIBLE : View.GONE);
        mEtIpCall.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        // Both values are read before any view is set, and the same flag drives the switch and
        // both visibilities.
        mIsIpConfig = mSPUtils.getBooleanPrivate("zeroHelper");
        mIpConfigText = mSPUtils.getStringPrivate("ip_call_text");
        mSwitchIpCall.setChecked(mIsIpConfig);
        mTvIpCallContent.setVisibility(mIsIpConfig ? View.VISIBLE : View.GONE);
        mEtIpCall.setVisibility(mIsIpConfig ? View.VISIBLE : View.GONE);
        // The cursor is then moved to the end, so for stored text of length 4 the selection is set
        // to position 4.
        mEtIpCall.setText(mIpConfigText);
        // Skipped for null or empty text, because length() would fail on null and the cursor is
        // already at 0 for empty text.
        if (!TextUtils.isEmpty(mIpConfigText)) {
            mEtIpCall.setSelection(mIpConfigText.length());
        }
    }

    @Override
    protected void onTopLeftClick(TextView textView) {
        // First press only hides an open keyboard
        if (KeyboardUtils.isSHowKeyboard(this, mEtIpCall)) {
            KeyboardUtils.hideSoftInput(mActivity);
        } else {
            // Falls through to the base behaviour only when no keyboard is shown for mEtIpCall.
            super.onTopLeftClick(textView);
        }
    }
}

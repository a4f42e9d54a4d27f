/*
 * Drives one screen through three flows chosen by the launch bundle: registering an account,
 * changing a password with an SMS code, or binding a phone number to an Openid. getInitData sets
 * mFlag and mOpenID before initView shows or hides the phone and password groups. The one submit
 * button then routes to register, findPassWord or bindingAccount. Validation copies the inputs
 * into shared mStr* fields, which the request callbacks read later. mStep records when a
 * successful Openid registration has moved the screen into its optional password step. A countdown
 * on the code button limits how often verification codes can be requested.
 */
package com.quavoro.dxb.activity;

import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.config.api.API;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.CountDownTimerUtil;
import com.quavoro.dxb.utils.KeyboardUtils;
import com.quavoro.dxb.utils.RegexUtils;
import com.quavoro.dxb.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RegOrChangePassActivity extends BaseCommenActivity {

    @BindView(R.id.et_rgst_username)
    EditText mEtRgstUsername;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_rgst_password)
    TextView mTvPass;
    @BindView(R.id.et_newpsws)
    EditText mEtNewPsws;
    @BindView(R.id.tv_rgst_ensurepsw)
    TextView mTvNewPass;
    @BindView(R.id.et_ensurepsw)
    EditText mEtEnsurePsw;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.tv_rgst_reg_code)
    TextView mTvRgstRegCode;
    @BindView(R.id.check_xieyi)
    CheckBox mCheckXieyi;
    @BindView(R.id.tel_gr)
    Group mTelGr;
    @BindView(R.id.pass_gr)
    Group mPassGr;

    /**
     * Zero selects registration and any other value selects password change; it is set once from
     * the launch bundle.
     */
    private int mFlag;
    /**
     * Non-null only while a code countdown runs; cancleTimer cancels it and clears the reference.
     */
    private CountDownTimerUtil mTimer;
    /**
     * Null outside the binding flow; whether it is present, not mFlag, is what selects binding
     * mode in initView and getVerifyCode.
     */
    private String mOpenID;

    /**
     * Sent as registerFlag when a code is requested; register also stores this same value in
     * mStep, which keeps the binding branch of submit off.
     */
    private final static String REGISTER_FLAG = "1";
    private final static String CHANGE_PASS_FLAG = "2";
    private final static String BINDING_FLAG = "3";
    /**
     * Null until the first register call, and BINDING_FLAG once an Openid registration succeeds;
     * from then on submit sends the password to bindingAccount, and the password fields switch the
     * button between skip and confirm.
     */
    private String mStep;

    @OnClick({R.id.btn_submit, R.id.tv_rgst_reg_code})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                KeyboardUtils.hideSoftInput(this);
                // Disabled first so repeated taps cannot send duplicate requests; every validation
                // failure, success and error path below enables it again.
                mBtnSubmit.setEnabled(false);
                // Binding is checked only in register mode because mStep reaches BINDING_FLAG only
                // from register's success callback.
                if (mFlag == 0) {
                    if (BINDING_FLAG.equals(mStep)) {
                        loadingShow();
                        bindingAccount(mOpenID, true);
                    } else {
                        register();
                    }
                } else {
                    findPassWord();
                }

                break;
            case R.id.tv_rgst_reg_code:
                String mobile = mEtRgstUsername.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                // The same mobile number is sent both as Mobile and as imme.
                getVerifyCode(mobile, mobile);
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void getInitData(Bundle bundle) {
        mOpenID = bundle.getString("Openid");
        // getInt yields 0 for a missing key, so a bundle without the flag opens in register mode.
        mFlag = bundle.getInt("reg_or_change_pass_flag");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // With an Openid only the phone group is shown; a password is asked for later, through
        // startBindAccount, only if the phone number is new.
        if (mOpenID != null) {
            mTopView.setLeftString(getString(R.string.binding_cell_phone_numbe));
            mPassGr.setVisibility(View.GONE);
            mTelGr.setVisibility(View.VISIBLE);
            mBtnSubmit.setText(R.string.binding_cell);
        } else {
            mPassGr.setVisibility(View.VISIBLE);
            mTelGr.setVisibility(View.VISIBLE);
            mTopView.setLeftString(getString(mFlag == 0 ? R.string.user_reg : R.string.changpass));
            mBtnSubmit.setText(getString(mFlag == 0 ? R.string.reg : R.string.sure_change));
        }
        // The agreement checkbox shows for registration and binding, and IsNull enforces it only
        // while it is visible.
        mCheckXieyi.setVisibility(mOpenID != null || mFlag == 0 ? View.VISIBLE : View.GONE);
        mCheckXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder ssb = new SpannableStringBuilder(mCheckXieyi.getText().toString());
        // Everything from index 6 to the end of the label becomes a link to the agreement page, so
        // the label must have at least six characters or setSpan throws; LinkMovementMethod above
        // is what lets the span receive clicks.
        ssb.setSpan(new TextClick(), 6, mCheckXieyi.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCheckXieyi.setText(ssb);

        // Each password field watches the other, so the skip/confirm label reflects both fields
        // whichever one changes.
        mEtNewPsws.addTextChangedListener(new TextChangeListener(mEtEnsurePsw));
        mEtEnsurePsw.addTextChangedListener(new TextChangeListener(mEtNewPsws));
    }

    /**
     * Holds the opposite password field so that afterTextChanged can test both fields at once.
     */
    private class TextChangeListener implements TextWatcher {
        private EditText et;

        public TextChangeListener(EditText et) {
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (BINDING_FLAG.equals(mStep)) {
                // Only in the binding step: when both fields are empty the button reads skip,
                // otherwise confirm; typing one letter in either field turns skip into confirm.
                // The edited text is trimmed and the other field is not.
                mBtnSubmit.setText(TextUtils.isEmpty(s.toString().trim()) && TextUtils.isEmpty(et.getText().toString()) ? getString(R.string.skip) : getString(R.string.sure));
            }
        }
    }

    /**
     * Opens the user agreement in WebActivity and draws the link text in colorPrimary.
     */
    private class TextClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("data_url_from", true);
            bundle.putString("data_url", API.COMMEN.USER_AGREEMENT);
            bundle.putString("data_title", getString(R.string.user_agreement));
            ActivityUtils.skipActivity(RegOrChangePassActivity.this, WebActivity.class, bundle);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super is not called, so only the color set here is applied and no underline is
            // drawn.
            ds.setColor(ContextCompat.getColor(RegOrChangePassActivity.this, R.color.colorPrimary));
        }
    }

    /**
     * Copies of the four inputs, taken by getText; the callbacks read them later, so they hold
     * what was validated rather than anything typed afterwards.
     */
    private String mStrUser;
    private String mStrCode;
    private String mStrPass;
    private String mStrSurePass;

    private void getText() {
        mStrUser = mEtRgstUsername.getText().toString();
        mStrCode = mEtCode.getText().toString();
        mStrPass = mEtNewPsws.getText().toString();
        mStrSurePass = mEtEnsurePsw.getText().toString();
    }

    /**
     * Returns true when every visible field passes; the checks run in order and only the first
     * failure is toasted. Hidden groups are skipped, so in Openid mode only the phone, the code
     * and the agreement are checked. The match check comes before the length check: "abc" typed
     * twice fails on length, while "abcdef" against "abcdeg" fails on mismatch.
     */
    private boolean IsNull() {
        getText();
        if (isVisible(mTelGr) && TextUtils.isEmpty(mStrUser)) {
            ToastUtils.showShort("请填写手机号");
        } else if (isVisible(mTelGr) && TextUtils.isEmpty(mStrCode)) {
            ToastUtils.showShort("请输入验证码");
        } else if (isVisible(mPassGr) && TextUtils.isEmpty(mStrPass)) {
            ToastUtils.showShort("请输入密码");
        } else if (isVisible(mPassGr) && !mStrPass.equals(mStrSurePass)) {
            ToastUtils.showShort("两次输入密码不一致");
        } else if (isVisible(mPassGr) && (6 > mStrPass.length() || mStrPass.length() > 16)) {
            ToastUtils.showShort("请输入6-16位密码");
        } else if (isVisible(mCheckXieyi) && !mCheckXieyi.isChecked()) {
            ToastUtils.showShort(getString(R.string.read_and_consent_to_the_user_agreement_2));
        } else {
            return true;
        }
        return false;
    }

    /**
     * A lighter check used by bindingAccount, with no phone, code or agreement tests. Both
     * password fields left empty passes, which is how the password step is skipped, but a
     * non-empty password must still match its confirmation and be 6 to 16 characters long.
     */
    private boolean IsNullForBinding() {
        getText();
        if (isVisible(mPassGr) && !mStrPass.equals(mStrSurePass)) {
            ToastUtils.showShort("两次输入密码不一致");
        } else if (isVisible(mPassGr) && !(TextUtils.isEmpty(mStrPass) && TextUtils.isEmpty(mStrSurePass))
                && (6 > mStrPass.length() || mStrPass.length() > 16)) {
            // an empty password is allowed here and means "skip"
            ToastUtils.showShort("请输入6-16位密码");
        } else {
            return true;
        }
        return false;
    }

    private boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * registerFlag tells the server which flow wants the code: binding when an Openid is present,
     * otherwise register or change-password according to mFlag.
     */
    protected void getVerifyCode(String mobile, String imme) {
        String registerFlag;
        if (mOpenID != null) {
            registerFlag = BINDING_FLAG;
        } else {
            registerFlag = mFlag == 0 ? REGISTER_FLAG : CHANGE_PASS_FLAG;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("Mobile", mobile);
        map.put("imme", imme);
        map.put("registerFlag", registerFlag);

        mHelper.getVerifyCode(mTag, map, new HttpCallBack<NetBean<Integer, Integer>>() {

            @Override
            public void onSuccess(NetBean<Integer, Integer> bean) {
                // The reply can arrive after the screen has closed, so it returns before touching
                // any views; the other callbacks use the same guard.
                if (isDestroyed()) return;
                if (bean.isOk()) {
                    // The countdown starts only on an ok reply, so a rejected request leaves the
                    // code button usable.
                    RegOrChangePassActivity.this.startTimer();
                } else {
                    ToastUtils.showShort(bean.getInfo());
                }
            }
        });
    }

    /**
     * Validates, then registers, using the mobile number as LoginName and imme as well. Without an
     * Openid, success posts the mobile and password as event 1 and closes the screen; with one,
     * success switches to the password step instead.
     */
    public void register() {
        if (IsNull()) {
            loadingShow();
            // Not BINDING_FLAG, so submit keeps routing here until a successful Openid
            // registration changes it.
            mStep = "1";
            Map<String, Object> map = new HashMap<>();
            map.put("LoginName", mStrUser);
            map.put("Password", mStrPass);
            map.put("Mobile", mStrUser);
            map.put("imme", mStrUser);
            map.put("verifyCode", mStrCode);
            if (mOpenID != null) {
                map.put("Openid", mOpenID);
            }
            mHelper.register(mTag, map, new HttpCallBack<NetBean<Object, Object>>() {
                @Override
                public void onSuccess(NetBean<Object, Object> bean) {
                    if (isDestroyed()) return;
                    if (bean.isOk()) {
                        mBtnSubmit.setEnabled(true);
                        loadingHide();
                        if (TextUtils.isEmpty(mOpenID)) {
                            ToastUtils.showShort("注册成功");
                            Bundle bundle = new Bundle();
                            bundle.putString("Mobile", mStrUser);
                            bundle.putString("Password", mStrPass);
                            EventBusHelper.sendEvent(new EventBean<>(1, bundle));
                            finish();
                        } else {
                            mStep = BINDING_FLAG;
                            startBindAccount();
                        }
                    } else if ("该手机号已被注册！".equals(bean.getInfo()) && !TextUtils.isEmpty(mOpenID)) {
                        // In Openid mode, a reply whose info text matches this exact message falls
                        // back to binding the existing account without a password. The loading
                        // indicator and the disabled button carry over until bindingAccount's
                        // callback clears them.
                        bindingAccount(mOpenID, false);
                    } else {
                        mBtnSubmit.setEnabled(true);
                        loadingHide();
                        ToastUtils.showShort(bean.getInfo());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (isDestroyed()) return;
                    super.onError(e);
                    mBtnSubmit.setEnabled(true);
                    loadingHide();
                }
            });
        } else {
            mBtnSubmit.setEnabled(true);
        }
    }

    /**
     * mStep is already BINDING_FLAG when this runs, so the setText calls below fire the watchers
     * in binding mode and the button reads skip. Only the password group stays visible.
     */
    private void startBindAccount() {
        mCheckXieyi.setVisibility(View.GONE);
        mTelGr.setVisibility(View.GONE);
        mPassGr.setVisibility(View.VISIBLE);
        mTopView.setLeftString(getString(R.string.setting_password));
        mEtNewPsws.setText("");
        mEtEnsurePsw.setText("");
        mStrPass = "";
        mStrSurePass = "";
    }

    /**
     * Uses the same validation as register and sends the new password, with the mobile as
     * LoginName and imme. On success it posts the mobile and new password as event 1 before
     * closing.
     */
    public void findPassWord() {
        if (IsNull()) {
            loadingShow();
            Map<String, Object> map = new HashMap<>();
            map.put("LoginName", mStrUser);
            map.put("Password", mStrPass);
            map.put("imme", mStrUser);
            map.put("verifyCode", mStrCode);
            mHelper.ChangePassWord(mTag, map, new HttpCallBack<NetBean<UserBean, UserBean>>() {
                @Override
                public void onSuccess(NetBean<UserBean, UserBean> bean) {
                    if (isDestroyed()) return;
                    loadingHide();
                    mBtnSubmit.setEnabled(true);
                    if (bean.isOk()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Mobile", mStrUser);
                        bundle.putString("Password", mStrPass);
                        EventBusHelper.sendEvent(new EventBean<>(1, bundle));
                        ToastUtils.showShort("修改成功！");
                        finish();
                    } else {
                        ToastUtils.showShort(bean.getInfo());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (isDestroyed()) return;
                    super.onError(e);
                    mBtnSubmit.setEnabled(true);
                    loadingHide();
                }
            });
        } else {
            mBtnSubmit.setEnabled(true);
        }
    }

    @OnTextChanged(value = R.id.et_rgst_username, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onUserTextChangedListener(Editable editable) {
        // The code button is enabled and colored only while the trimmed number passes
        // RegexUtils.isMobileSimple.
        if (RegexUtils.isMobileSimple(editable.toString().trim())) {
            mTvRgstRegCode.setEnabled(true);
            mTvRgstRegCode.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } else {
            mTvRgstRegCode.setEnabled(false);
            mTvRgstRegCode.setTextColor(ContextCompat.getColor(this, R.color.color_cd));
        }
    }

    private void cancleTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = null;
    }

    private void startTimer() {
        // Runs for 61999 ms and ticks each second. On the first tick 61999/1000 = 61, so the label
        // shows "60s". Once fewer than 2000 ms remain, second is 1, so the label resets, the
        // button is enabled again and the timer cancels itself, which is why onFinish is empty.
        mTimer = CountDownTimerUtil.getCountDownTimer().setMillisInFuture(61 * 1000 + 999).setCountDownInterval(1000).setDelegate(new CountDownTimerUtil.Delegate() {

            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000;
                if (second < 2) {
                    mTvRgstRegCode.setText("重新获取");
                    mTvRgstRegCode.setEnabled(true);
                    cancleTimer();
                } else {
                    mTvRgstRegCode.setText(second - 1 + "s");
                    mTvRgstRegCode.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {

            }
        }).create();
        mTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its ticks stop updating views of a destroyed screen.
        cancleTimer();
    }

    /**
     * IsAddPassword is true when called from the password step and false from the
     * already-registered fallback, which sends no password. On success the mobile, the password
     * copy and the Openid are posted as event 1 and the screen closes.
     */
    protected void bindingAccount(String openID, boolean IsAddPassword) {
        if (IsNullForBinding()) {
            Map<String, Object> map = new HashMap<>();
            map.put("Mobile", mStrUser);
            map.put("Openid", openID);
            if (IsAddPassword) {
                map.put("Password", mStrPass);
            }
            mHelper.bindingAccount(mTag, map, new HttpCallBack<NetBean<UserBean, UserBean>>() {
                @Override
                public void onSuccess(NetBean<UserBean, UserBean> bean) {
                    if (isDestroyed()) return;
                    loadingHide();
                    mBtnSubmit.setEnabled(true);
                    if (bean.isOk()) {
                        ToastUtils.showShort("绑定成功");
                        Bundle bundle = new Bundle();
                        bundle.putString("Mobile", mStrUser);
                        bundle.putString("Password", mStrPass);
                        bundle.putString("Openid", openID);
                        EventBusHelper.sendEvent(new EventBean<>(1, bundle));
                        finish();
                    } else {
                        ToastUtils.showShort(bean.getInfo());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (isDestroyed()) return;
                    super.onError(e);
                    mBtnSubmit.setEnabled(true);
                    loadingHide();
                }
            });
        } else {
            // Loading is hidden here as well because both callers may have shown it before
            // validation ran.
            mBtnSubmit.setEnabled(true);
            loadingHide();
        }
    }
}

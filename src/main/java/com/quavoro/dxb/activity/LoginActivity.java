/*
 * Runs the login screen: phone and password entry, QQ or WeChat authorization, and routing once
 * the server answers. Text-change callbacks copy the two fields into loginName and password. Every
 * entry path feeds into login(): the button, third-party authorization, EventBus codes 1 and 22,
 * and the return from recharge. login() requires the agreement checkbox, posts LoginName, Password
 * and Openid, and locks the form while the request runs. On success the user is stored in
 * BaseApplication, then company membership and expiry are checked before push registration and the
 * move to the main, group main or ad screen. openId is shared state: null for a password login and
 * set for a third-party one, and it decides what a failed login does.
 */
package com.quavoro.dxb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.jpush.android.api.JPushInterface;

import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseActivity;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.OtherUserBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.config.api.API;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.group.activity.GroupInitCompanyActivity;
import com.quavoro.dxb.group.activity.GroupMainActivity;
import com.quavoro.dxb.group.activity.GroupRechargeActivity;
import com.quavoro.dxb.group.helper.CompanyUserHelper;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.CommenUtils;
import com.quavoro.dxb.utils.GsonUtils;
import com.quavoro.dxb.utils.IMMLeaks;
import com.quavoro.dxb.utils.JpushUtil;
import com.quavoro.dxb.utils.KeyboardUtils;
import com.quavoro.dxb.utils.RegexUtils;
import com.quavoro.dxb.utils.SPUtils;
import com.quavoro.dxb.utils.TimeUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.dialog.CommenDialogFragment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.net.ConnectException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@BindEventBus
public class LoginActivity extends BaseActivity {

    /**
     * Request code for GroupRechargeActivity; onActivityResult retries login() for this code
     * whatever the resultCode is.
     */
    private static final int REQUEST_CODE_G0_RECHARGE = 70;
    public static final String IS_TIME_OUT = "is_time_out";
    public static final String IS_EXIT = "is_exit";

    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_reg)
    TextView mRegist;
    @BindView(R.id.tv_forget_pass)
    TextView mForgetPassword;
    @BindView(R.id.et_mobile)
    TextInputEditText mEtMobile;
    @BindView(R.id.fl_clean_password)
    View mCleanPassword;
    @BindView(R.id.et_password)
    TextInputEditText mEtPassword;
    @BindView(R.id.fl_clean_phone)
    View mIvCleanPhone;
    @BindView(R.id.tv_title)
    TextView mLoginTitle;
    @BindView(R.id.check_xieyi)
    CheckBox mCheckXieyi;
    @BindView(R.id.et_pass_iv)
    ImageView mEtPassIv;
    @BindView(R.id.login_Pg_layout)
    View mLoginPg;

    /**
     * Mirrors of the input fields, kept current by the text-change callbacks; login() sends these
     * values rather than reading the views. openId stays null unless a third-party authorization
     * or an EventBus message supplies it.
     */
    private String loginName, password, openId;

    private OtherUserBean user;

    /**
     * When true, a successful login goes to AdsActivity with has_log_out_by_exit instead of a main
     * screen.
     */
    private boolean mIsExit;

    @Override
    public void getInitData(Bundle bundle) {
        mIsExit = bundle.getBoolean(IS_EXIT);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // mIsExit changes only when the new intent carries extras, so an intent without extras
        // keeps the earlier value.
        if (intent.getExtras() != null) {
            mIsExit = intent.getExtras().getBoolean(IS_EXIT);
        }
        // Re-running initData refills the fields from the stored user and shows the expiry dialog
        // again if IS_TIME_OUT is set on the activity intent.
        initData();
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        initData();
    }


    @OnClick({R.id.btn_login, R.id.tv_forget_pass, R.id.tv_reg, R.id.wx_login, R.id.qq_login, R.id.fl_clean_password, R.id.fl_clean_phone, R.id.fl_see_password})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_login:
                // Clearing openId makes a button press a plain password login, even if an earlier
                // QQ or WeChat attempt left an id behind.
                openId = null;
                login();
                break;
            case R.id.fl_see_password:

                resetEtPassIv();
                break;
            case R.id.qq_login://qq登录
                goQQlogin();
                break;
            case R.id.wx_login://微信登录
                goWXlogin();
                break;
            case R.id.tv_forget_pass://忘记密码页
                bundle.putInt("reg_or_change_pass_flag", 1);
                ActivityUtils.skipActivity(mActivity, RegOrChangePassActivity.class, bundle);
                break;
            case R.id.tv_reg://注册用户
                bundle.putInt("reg_or_change_pass_flag", 0);
                ActivityUtils.skipActivity(mActivity, RegOrChangePassActivity.class, bundle);
                break;
            case R.id.fl_clean_password:
                mEtPassword.setText("");
                break;
            case R.id.fl_clean_phone:
                mEtMobile.setText("");
                break;
        }
    }

    /**
     * Toggles between masked and visible text and swaps the eye icon to match.
     */
    private void resetEtPassIv() {
        if (mEtPassword.getTransformationMethod() instanceof PasswordTransformationMethod) {
            mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mEtPassIv.setImageResource(R.drawable.pass_vis);
        } else {
            mEtPassIv.setImageResource(R.drawable.pass_gone);
            mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the cursor back to the end after the transformation change; the trimmed length
        // never exceeds the field length, so the selection stays in range.
        String pass = mEtPassword.getText().toString().trim();
        if (!TextUtils.isEmpty(pass)) {
            mEtPassword.setSelection(pass.length());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The floating window is hidden while the login screen is in front.
        if (BaseApplication.getInstance().isShowingFloatView()) {
            BaseApplication.getInstance().hideFloatWindow();
        }
    }


    /*输入用户名或手机号的时候*/
    @OnTextChanged(value = R.id.et_mobile, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onUserTextChangedListener(Editable editable) {
        // The GONE check avoids setting VISIBLE again on every keystroke; an empty field always
        // hides the clear button.
        if (!TextUtils.isEmpty(editable) && mIvCleanPhone.getVisibility() == View.GONE) {
            mIvCleanPhone.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(editable)) {
            mIvCleanPhone.setVisibility(View.GONE);
        }
        // Runs after every change, so any edit that leaves a complete mobile number moves focus to
        // the password field.
        if (RegexUtils.isMobileSimple(editable.toString().trim()))
            mEtPassword.requestFocus();

        // Also fires when setMobileAndPassword sets the text, which is how prefilled or
        // event-delivered credentials reach loginName.
        loginName = editable.toString().trim();

    }

    @OnTextChanged(value = R.id.et_password, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onPasTextChangedListener(Editable editable) {
        if (!TextUtils.isEmpty(editable) && mCleanPassword.getVisibility() == View.GONE) {
            mCleanPassword.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(editable)) {
            mCleanPassword.setVisibility(View.GONE);
        }
        // Stored trimmed, so leading or trailing spaces typed in the password are not sent.
        password = editable.toString().trim();
    }

    // 监听来自于EventBus的消息
    @Override
    protected void receiveEvent(EventBean eventBus) {

        // Code 1 fills the fields first so the text callbacks update loginName and password before
        // login() reads them; code 22 retries with the current values; other codes are ignored.
        int code = eventBus.getCode(); // 获取消息码
        switch (code) {
            case 1:
                Bundle data = (Bundle) eventBus.getData();
                String mobile = data.getString("Mobile");
                String pwd = data.getString("Password");
                openId = data.getString("Openid");
                setMobileAndPassword(mobile, pwd);
                login();
                break;
            case 22:
                login();
                break;
        }
    }

    private void initData() {

        // The swipe-back gesture is disabled on this screen.
        mSwipeBackLayout.setEnableGesture(false);

        //解决TextView部分文字点击事件和整体点击事件的冲突
        mCheckXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        // 用户协议
        SpannableStringBuilder agreementBuilder = new SpannableStringBuilder(mCheckXieyi.getText().toString());
        // Only the text from index 6 to the end becomes clickable; the first six characters stay
        // plain checkbox text.
        agreementBuilder.setSpan(new TextClick(), 6, mCheckXieyi.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCheckXieyi.setText(agreementBuilder);

        // IS_TIME_OUT shows the expiry dialog before any login attempt.
        if (getIntent().getBooleanExtra(IS_TIME_OUT, false)) {
            showTimeOutDialog();
        }

        mLoginTitle.setText(R.string.loging);

        // Prefills the credentials saved in the stored user, so a returning user can log in
        // without typing.
        setMobileAndPassword(BaseApplication.getInstance().getUser_2().getMobile(),
                BaseApplication.getInstance().getUser_2().getPassword());
    }

    /**
     * 设置登录中（隐藏登录Button控件）
     *
     * @param visible
     */
    private void setLoginPgVisible(boolean visible) {
        // true shows the progress layout and disables the button and both fields while a request
        // runs; false undoes all four.
        mLoginPg.setVisibility(visible ? View.VISIBLE : View.GONE);
        mBtnLogin.setEnabled(!visible);
        mEtMobile.setEnabled(!visible);
        mEtPassword.setEnabled(!visible);
    }

    /**
     * setText triggers the AFTER_TEXT_CHANGED callbacks, so this updates loginName and password as
     * well as the views.
     */
    private void setMobileAndPassword(String mobile, String pwd) {
        mEtMobile.setText(mobile);
        if (!TextUtils.isEmpty(mobile))
            mEtMobile.setSelection(mobile.length());
        mEtPassword.setText(pwd);
        if (!TextUtils.isEmpty(pwd))
            mEtPassword.setSelection(pwd.length());
    }

    /**
     * Clickable part of the agreement text; opens the user agreement page in WebActivity.
     */
    private class TextClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("data_url_from", true);
            bundle.putString("data_url", API.COMMEN.USER_AGREEMENT);
            bundle.putString("data_title", getString(R.string.user_agreement));
            ActivityUtils.skipActivity(LoginActivity.this, WebActivity.class, bundle);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overriding without calling super leaves out the default link styling, so only the
            // colorPrimary colour is applied.
            ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.colorPrimary));
        }
    }

    /**
     * 登录判断
     */
    private void login() {
        // Nothing is sent and the form is not locked until the agreement box is checked.
        if (!mCheckXieyi.isChecked()) {
            setLoginPgVisible(false);
            ToastUtils.showShort(getString(R.string.read_and_consent_to_the_user_agreement_2));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("LoginName", loginName);
        params.put("Password", password);
        // Openid is null for a button login, and set for authorization results and event code 1.
        params.put("Openid", openId);
        setLoginPgVisible(true);
        KeyboardUtils.hideSoftInput(this);
        mHelper.logIn(mTag, params, new HttpCallBack<NetBean<UserBean, UserBean>>() {

            @Override
            public void onSuccess(NetBean<UserBean, UserBean> result) {
                // The response can arrive after the activity is destroyed; returning avoids
                // touching released views.
                if (isDestroyed()) {
                    return;
                }
                if (result.isOk()) {
                    UserBean backUser = result.getData();
                    // An ok result without data unlocks the form and leaves the user on this
                    // screen.
                    if (backUser == null) {
                        mBtnLogin.setEnabled(true);
                        setLoginPgVisible(false);
                        return;
                    }
                    // Which of the two MobclickAgent calls runs depends only on whether openId is set.
                    if (TextUtils.isEmpty(openId)) {
                        MobclickAgent.onProfileSignIn(backUser.getId());
                    } else {
                        MobclickAgent.onProfileSignIn("tx", backUser.getId());
                    }

                    // 账号被冻结
                    if (!TextUtils.isEmpty(result.getInfo()) && result.getInfo().contains("冻结")) {
                        mBtnLogin.setEnabled(true);
                        setLoginPgVisible(false);
                        CommenUtils.showSpecialToast("");
                        return;
                    }
                    /*这里表示为不是第一次登陆*/
                    mSPUtils.put("is_not_login", false);
                    // The user is stored before routing; mUserBean is what showTimeOutDialog
                    // checks later.
                    BaseApplication.getInstance().setUser(backUser);
                    mUserBean = backUser;

                    // 是否是企业用户
                    if (!CompanyUserHelper.isCompanyUser(mUserBean)) {
                        mBtnLogin.setEnabled(true);
                        setLoginPgVisible(false);
                        ActivityUtils.skipActivity(mActivity, GroupInitCompanyActivity.class);
                        return;
                    }
                    // 到期时间
                    long expireTime = TimeUtils.toLong(backUser.getExpireTime());
                    // 当前时间
                    long currentTime = TimeUtils.toLong(backUser.getCurrentTime());
                    // 账号已到期
                    if (currentTime >= expireTime) {
                        mBtnLogin.setEnabled(true);
                        setLoginPgVisible(false);
                        showTimeOutDialog();
                        return;
                    }
                    // Local DAOs and push are set up only after the frozen, company and expiry
                    // checks pass.
                    initDaoAndJpush();

                    if (mIsExit) {
                        mBtnLogin.setEnabled(true);
                        setLoginPgVisible(false);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("has_log_out_by_exit", true);
                        ActivityUtils.skipActivityAndFinish(mActivity, AdsActivity.class, bundle);
                    } else {
                        Class mTargetClass = CompanyUserHelper.isMaster(backUser)
                                ? GroupMainActivity.class : MainActivity.class;
                        ActivityUtils.skipActivityAndFinish(mActivity, mTargetClass);
                        // Unlocking is delayed by 2000 ms, so the form stays locked while the next
                        // screen starts and this one finishes.
                        mBtnLogin.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBtnLogin.setEnabled(true);
                                setLoginPgVisible(false);
                            }
                        }, 2000);

                    }
                } else {
                    mBtnLogin.setEnabled(true);
                    setLoginPgVisible(false);
                    // A failed third-party login opens RegOrChangePassActivity with the Openid; a
                    // failed password login shows the server's info text instead.
                    if (!TextUtils.isEmpty(openId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Openid", openId);
                        ActivityUtils.skipActivity(mActivity, RegOrChangePassActivity.class, bundle);
                    } else
                        ToastUtils.showInfo(result.getInfo());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (isDestroyed()) {
                    return;
                }
                // Any network error unlocks the form; a ConnectException gets its own message.
                mBtnLogin.setEnabled(true);
                setLoginPgVisible(false);
                if (throwable instanceof ConnectException)
                    ToastUtils.showInfo("网络连接失败,请检查网络连接！");
                else
                    ToastUtils.showInfo("网络连接失败！");
            }
        });
    }

    /**
     * The DAO getters are called for their side effect of creating the managers.
     */
    private void initDaoAndJpush() {
        //  生成能够操作实体类的管理对象
        DaoUtils.getTemplateDao();
        DaoUtils.getMyClockDao();
        DaoUtils.getContactsDao();
        //开启推送
        if (JPushInterface.isPushStopped(BaseApplication.getInstance().getApplicationContext()))
            JPushInterface.resumePush(BaseApplication.getInstance().getApplicationContext());

        UserBean userBean = BaseApplication.getInstance().getUser_2();
        Set<String> tags = new HashSet<>();
        // Single tag companyid@teamid, with an empty team part when there is no team; for company
        // 12 and no team the tag is "12@".
        tags.add(userBean.getCompanyid() + "@" + (TextUtils.isEmpty(userBean.getTeamid()) ? "" : userBean.getTeamid()));
        // The first call passes the user id with a null tag set, the second a null id with the tag
        // set; the user comes from BaseApplication, where login just stored it.
        JpushUtil.addTagOrAlias(getApplicationContext(), 2, true, userBean.getId(), null);
        JpushUtil.addTagOrAlias(getApplicationContext(), 2, false, null, tags);
        //登录环信
        CommenUtils.loginToHx(mTag, userBean, null);
    }

    /*-----------------------------------------------微信和qq登录------------------------------------------------*/

    private void goQQlogin() {
        // QQ and WeChat share authListener; the result reaches it through the onActivityResult
        // forwarding below.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
    }

    private void goWXlogin() {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    private UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // The form is locked for as long as authorization runs.
            setLoginPgVisible(true);
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            user=new OtherUserBean();
            // Prefers uid and falls back to mOpenID when uid is absent.
            if (data.get("uid")==null)
                user.setOpenID(data.get("mOpenID"));
            else
                user.setOpenID(data.get("uid"));
            user.setCity(data.get("city"));
            user.setImg(data.get("iconurl"));
            user.setName(data.get("name"));
            user.setPlatform(platform.toString());
            // openId must be set before login(), since it goes out as Openid and picks the failure
            // path.
            openId = user.getOpenID();
            // Profile saved as JSON under QQ_WX_USER before the server call, whatever the login
            // outcome.
            SPUtils.getInstance().putPrivate("QQ_WX_USER",GsonUtils.toGsonString(user));
            login();
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Authorization failure unlocks the form and asks the user to try again.
            setLoginPgVisible(false);
            ToastUtils.showShort("授权失败，请重新拉取验证信息");
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // Cancelling unlocks the form; openId keeps any earlier value until the login button
            // clears it.
            setLoginPgVisible(false);
            ToastUtils.showShort("登录已取消");
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI; without this the authorization callbacks would
        // not fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_G0_RECHARGE:
                login();
                break;
        }
    }

    /**
     * 显示账号已到期界面
     */
    private void showTimeOutDialog() {
        // The dialog's next button sends a company master to recharge for a result; anyone else
        // only gets a toast. Recharge returns here and retries login().
        mDialogFragment = CommenUtils.createTimeOutDialog();
        ((CommenDialogFragment) mDialogFragment).setViewListener(new CommenDialogFragment.ViewListener() {
            @Override
            public void clickView(View view) {
                if (view.getId() == R.id.btn_next) {
                    if (CompanyUserHelper.isCompanyMaster(mUserBean)) {
                        ActivityUtils.skipActivityForResult(LoginActivity.this,
                                GroupRechargeActivity.class, REQUEST_CODE_G0_RECHARGE);
                    } else {
                        ToastUtils.showShort("企业账户已到期，请联系企业负责人前去充值！");
                    }
                }
            }
        })
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, releasing any focused-view reference held by the input
        // method manager.
        IMMLeaks.fixFocusedViewLeak(getApplication());
    }
}

/*
 * Splash screen that runs the app's start-up sequence. It queues DataInitWorker, fetches the pay
 * configuration and then the index advertisement, and once the ad request finishes it tries an
 * automatic login with the stored mobile number and password. A successful, unexpired login shows
 * either the first-run image or the fetched ad and starts a countdown. The countdown, a tap on
 * image1 or skip, and a return from the ad web page all end in goNextOption, which opens a main
 * screen or the login screen. Fields such as mHasLogIn, mIsAfterLogin and model are shared between
 * the network callbacks, the click handler and the timer.
 */
package com.quavoro.dxb.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.h.f;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseActivity;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.AdsBean;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.PayConfigBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.config.api.API;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.group.activity.GroupInitCompanyActivity;
import com.quavoro.dxb.group.activity.GroupMainActivity;
import com.quavoro.dxb.group.activity.GroupRechargeActivity;
import com.quavoro.dxb.group.helper.CompanyUserHelper;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.AnimationUtils;
import com.quavoro.dxb.utils.CommenUtils;
import com.quavoro.dxb.utils.CountDownTimerUtil;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.GoSettingUtil;
import com.quavoro.dxb.utils.JpushUtil;
import com.quavoro.dxb.utils.ThreadUtil;
import com.quavoro.dxb.utils.TimeUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.dialog.CommenDialog;
import com.quavoro.dxb.view.dialog.CommenDialogFragment;
import com.quavoro.dxb.work.DataInitWorker;
import com.sunfusheng.glideimageview.b_2;
import com.umeng.socialize.PlatformConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AdsActivity extends BaseActivity {

    /**
     * Extras key read in getInitData. When true, autoLogin makes no network login,
     * doWhenLoginSuccess skips the DAO and push setup, and goNextOption goes straight to a main
     * screen.
     */
    public static final String HAS_LOG_OUT_BY_EXIT = "has_log_out_by_exit";
    /**
     * Request codes for activities started for a result; onActivityResult uses them to resume the
     * flow after the ad web page or the recharge screen returns.
     */
    private static final int REQUEST_CODE_G0_WEB = 69;
    private static final int REQUEST_CODE_G0_RECHARGE = 70;

    /**
     * Both are in milliseconds. MAX_STAY_TIME is the fallback delay in initView and, minus 1, the
     * base countdown length; MIN_STAY_TIME / 1000 = 2 is the number of whole seconds below which a
     * tick leaves the screen.
     */
    private static final int MAX_STAY_TIME = 5000;
    private static final int MIN_STAY_TIME = 2000;
    private static final int CODE_STORAGE = 0x47;
    @BindView(a = R.id.image)
    ImageView image;
    @BindView(a = R.id.image1)
    ImageView image1;
    @BindView(a = R.id.image2)
    ImageView image2;
    @BindView(a = R.id.skip_ads)
    View skipAds;
    @BindView(a = R.id.skip_ads_tv)
    TextView skipAdsTv;
    @BindView(a = R.id.skip_ads_title_tv)
    TextView skipAdsTileTv;
    private f mRequestOptions;
    /**
     * Reset when the ad request finishes, which makes the initView fallback check fail so it does
     * nothing once the normal flow has started.
     */
    private long mEnterTime;
    /**
     * Set only after a successful network login; together with mIsAfterLogin it decides whether
     * goNextOption opens a main screen or the login screen.
     */
    private boolean mHasLogIn;
    /**
     * True until the first doWhenLoginSuccess writes is_show_ads=false, so the bundled image and
     * the longer countdown appear on one run only.
     */
    private boolean mIsFirstRunApp;
    private boolean mIsAfterLogin;
    private boolean mIsNotLogin;
    private CountDownTimerUtil mTimer;
    private AdsBean model;
    /**
     * Checked at the end of onItemClick to decide whether the tap leaves the screen; only a tap on
     * the ad image clears it.
     */
    private boolean mCanCancleTimer;


    @Override
    protected void initBeforeOnCreate() {
        setTheme(R.style.AppTheme); // set back to normal before onCreate
    }

    @Override
    public void getInitData(Bundle argumentsBundle) {
        super.getInitData(argumentsBundle);
        // A missing key reads as false, so a normal launch goes through the network login in
        // autoLogin.
        mIsAfterLogin = argumentsBundle.getBoolean(HAS_LOG_OUT_BY_EXIT);
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT is set when the launch only brought an existing activity
        // forward; the splash then closes at once instead of running the start-up sequence again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        mEnterTime = System.currentTimeMillis();
        // Swipe-back is turned off so the splash can't be dismissed by gesture; the back key is
        // blocked separately in dispatchKeyEvent.
        mSwipeBackLayout.setEnableGesture(false);
        mCanCancleTimer = true;
        mHasLogIn = false;
        // Defaults to true when the preference has never been written, as on a fresh install.
        mIsFirstRunApp = mSPUtils.getBoolean("is_show_ads", true);
        mIsNotLogin = mSPUtils.getBoolean("is_not_login");

        mRequestOptions = new f();

        skipAdsTileTv.setText(R.string.skip_ads);
        skipAdsTv.setVisibility(View.VISIBLE);
        //获取初始化数据
        startDataInit();

        getAds();
        // Fallback navigation. It runs once after 5000 ms and proceeds only if mEnterTime has not
        // been reset in the meantime, for example when the ad request never finishes; otherwise
        // the countdown handles navigation.
        ThreadUtil.sleepRun(new Runnable() {

            @Override
            public void run() {
                if (System.currentTimeMillis() - mEnterTime >= MAX_STAY_TIME) {
                    goNextOption();
                }
            }
        }, MAX_STAY_TIME);
    }

    /**
     * Lets the user type a server address and reloads the config and the ad from it. The dialog
     * can't be cancelled, so the only way out is the positive button.
     */
    private void showIpConfigDg() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("请配置您的服务器地址");
        View view = getLayoutInflater().inflate(R.layout.dialog1, null);
        dialog.setView(view);
        EditText et = view.findViewById(R.id.url);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "继续", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The trimmed input replaces the global base URL used by every later request,
                // including the ad picture URL built in doWhenLoginSuccess.
                API.BASE_URL = et.getText().toString().trim();
                getAds();

            }
        });
        dialog.show();
        //对话框不可取消
       dialog.setCancelable(false);
    }

    private void startDataInit() {
        // Builds a request for DataInitWorker with a constraint made from NetworkType.CONNECTED and
        // passes it to WorkManager; the activity does not wait for the result.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest dataInitWorker = new OneTimeWorkRequest.Builder(DataInitWorker.class)
                .setConstraints(constraints)
                .build();
        WorkManager.getInstance().enqueue(dataInitWorker);
    }

    /**
     * Handles the three clickable views wired in AdsActivity_ViewBinding. Taps on image1 and
     * skip_ads leave at once. A tap on the ad image opens the web page for ads that are not plain
     * pictures; for a picture ad, or while skip_ads is hidden, it does nothing and the countdown
     * keeps running.
     */
    @OnClick(a = {R.id.image, R.id.skip_ads, R.id.image1})
    void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.image1:
                mCanCancleTimer = true;
                break;
            case R.id.skip_ads://"跳过广告";
                mCanCancleTimer = true;
                break;
            case R.id.image://跳转广告界面
                mCanCancleTimer = false;
                // skip_ads is visible only in the non-first-run layout with a loaded model (see
                // showAds), so the first-run image never opens a link.
                if (skipAds.getVisibility() == View.VISIBLE) {
                    if (model == null) {
                        return;
                    }
                    // An empty type is treated as a plain picture, which has no link to open.
                    if (TextUtils.isEmpty(model.getType())) {
                        model.setType("图片");
                    }
                    switch (model.getType()) {
                        case "图片":

                            break;
                        default:

                            // The timer is stopped before leaving so that no tick can call
                            // goNextOption while the web page is in front; onActivityResult
                            // continues the flow when it returns.
                            cancleTimer();
                            Bundle bundle = new Bundle();
                            bundle.putString("data_url", model.getUrlLink());
                            Log.i("fwqwqdwddas", "model:" + model.getUrlLink());
                            bundle.putString("data_title", model.getTitle());
                            ActivityUtils.skipActivityForResult(mActivity, WebActivity.class, bundle, REQUEST_CODE_G0_WEB);
                            break;
                    }
                }
                break;
        }
        // Reached for image1 and skip_ads. The timer is cancelled first so it can't navigate a
        // second time.
        if (mCanCancleTimer) {
            cancleTimer();
            goNextOption();
        }
    }


    /**
     * Permission prompt. Cancel opens LoginActivity and closes this screen. The other button opens
     * the system settings, and falls back to ApplicationInfo if GoToSetting throws.
     */
    private void showNotHavePermission() {
        mDialog = new CommenDialog(this);
        ((CommenDialog) mDialog)
                .setTitle("需要存储及电话权限")
                .setMessage("电销宝需要存储及电话权限")
                .setMessage1("否则您将无法正常使用软件")
                .setNavi("取消")
                .setNext("去设置")
                .setBackforword(true)
                .setViewListener(new CommenDialog.ViewListener() {
                    @Override
                    public void clickView(View view) {
                        switch (view.getId()) {
                            case R.id.btn_navi:
                                ActivityUtils.skipActivityAndFinish(mActivity, LoginActivity.class);
                                break;
                            case R.id.btn_next:
                                try {
                                    GoSettingUtil.GoToSetting(mActivity);
                                } catch (Exception e) {
                                    GoSettingUtil.ApplicationInfo(mActivity);
                                }

                                break;
                        }
                    }
                }).show();
    }


    /**
     * Setting mTimer to null makes a repeated call do nothing; it is called from ticks, clicks and
     * onDestroy.
     */
    private void cancleTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Final navigation. With a login from this run, or one carried in by HAS_LOG_OUT_BY_EXIT, it
     * shows the redirect text and opens GroupMainActivity for a master user (per
     * CompanyUserHelper.isMaster) or MainActivity otherwise. Without one it opens LoginActivity.
     * Both branches finish this activity.
     */
    private void goNextOption() {
        if (mHasLogIn || mIsAfterLogin) {
            skipAds.setVisibility(View.VISIBLE);
            skipAdsTileTv.setText("正在为您跳转");
            skipAdsTv.setVisibility(View.GONE);
            ActivityUtils.skipActivityAndFinish(this, CompanyUserHelper.isMaster(BaseApplication.getInstance().getUser_2()) ? GroupMainActivity.class : MainActivity.class);
        } else {
            ActivityUtils.skipActivityAndFinish(this, LoginActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the application's floating window while the splash is in front.
        if (BaseApplication.getInstance().isShowingFloatView()) {
            BaseApplication.getInstance().hideFloatWindow();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes both the down and the up event of the back key so the user can't leave the
        // start-up sequence; all other keys pass through.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
            return true;

        return super.dispatchKeyEvent(event);

    }

    /**
     * Two chained requests. The config request's onFinish starts the ad request whatever the
     * config outcome, and the ad request's onFinish starts the login step. A config result with
     * data is stored on the application, and its app id and secret are passed to PlatformConfig.
     */
    private void getAds() {
        Map<String, Object> map = new HashMap<>();
        map.put("clienttype", "1");
        mHelper.getConfig(mTag, map, new HttpCallBack<NetBean<PayConfigBean, PayConfigBean>>() {

            @Override
            public void onSuccess(NetBean<PayConfigBean, PayConfigBean> result) {
                if (result != null && result.getData() != null) {
                    PayConfigBean configBean = result.getData();
                    if (configBean != null) {
                        BaseApplication.getInstance().setConfigBean(configBean);
                        PlatformConfig.setWeixin(configBean.getAppId(), configBean.getAppSecret());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFinish() {
                super.onFinish();

                mHelper.getIndexAds(mTag, new HttpCallBack<NetBean<AdsBean, AdsBean>>() {

                    // Cached ad data goes down the same path as a fresh response, so a cached ad
                    // can be shown even if the network answer fails; a later success overwrites
                    // model.
                    @Override
                    public void onCacheSuccess(NetBean<AdsBean, AdsBean> result) {
                        super.onCacheSuccess(result);
                        onSuccess(result);
                    }

                    @Override
                    public void onSuccess(NetBean<AdsBean, AdsBean> result) {
                        // Callbacks can arrive after the activity is destroyed; its state is then
                        // left untouched.
                        if (isDestroyed()) return;
                        if (result.isOk()) { //成功
                            model = result.getData();
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (isDestroyed()) return;
                        // Resetting the entry time here turns off the initView fallback, because
                        // its check then sees less than 5000 ms elapsed.
                        mEnterTime = System.currentTimeMillis();
                        super.onFinish();
                        CommenUtils.setIndustry();
                        // Continues into autoLogin(true), which applies the 200 ms delay on the
                        // not-logged-in branch.
                        getPsStorage(false);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });


            }
        });
    }

    private void getPsStorage(boolean fromResult) {
        autoLogin(true);
    }

    private void showAds(boolean isFirst) {
        // Countdown length in ms: 4999 normally, 6999 on the first run. If ticks arrive once a
        // second from the start, 4999 shows 3, 2, 1 and leaves at the tick reporting about 1999
        // ms, while 6999 shows 5 down to 1 first.
        int time = MAX_STAY_TIME - 1;
        if (isFirst) {
            time = time + 2000;
            image1.setVisibility(View.VISIBLE);
            image2.setVisibility(View.GONE);
            skipAds.setVisibility(View.GONE);
        } else {
            image1.setVisibility(View.GONE);
            image2.setVisibility(View.VISIBLE);
            // The skip control appears only when an ad was loaded; without one the screen just
            // waits for the countdown.
            skipAds.setVisibility(model == null ? View.GONE : View.VISIBLE);
        }

        time(time);
    }

    /**
     * Builds and starts a countdown with a 1000 ms interval that handles navigation. onTick turns
     * the remaining ms into whole seconds and leaves when they drop below 2; otherwise it shows
     * the seconds minus one. For example, 2999 ms gives 2 and shows 1, and 1999 ms gives 1, so it
     * cancels and calls goNextOption. onFinish is empty, so leaving comes from onTick only.
     */
    private void time(int time) {
        mTimer = CountDownTimerUtil.getCountDownTimer()
                .setMillisInFuture(time)
                .setCountDownInterval(1000)
                .setDelegate(new CountDownTimerUtil.Delegate() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        millisUntilFinished = millisUntilFinished / 1000;
                        if (millisUntilFinished < MIN_STAY_TIME / 1000) {

                            cancleTimer();
                            goNextOption();
                        } else {
                            skipAdsTv.setText(String.valueOf(millisUntilFinished - 1));
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                })
                .create();

        mTimer.start();
    }


    /**
     * Logs in with the stored credentials. Users marked not-logged-in, or with no mobile number,
     * go to LoginActivity, after 200 ms when isFromPermission is true and at once otherwise. With
     * mIsAfterLogin set, no request is made. Otherwise the server result decides: a failure or
     * error goes to LoginActivity, a frozen or empty account exits, a non-company user opens
     * GroupInitCompanyActivity, an expired account gets the time-out dialog, and any other account
     * sees the ad.
     */
    private void autoLogin(boolean isFromPermission) {
        if (mIsNotLogin || DataUtils.isEmpty(mUserBean.getMobile())
                ) {
            image.postDelayed(new Runnable() {

                @Override
                public void run() {
                    ActivityUtils.skipActivityAndFinish(AdsActivity.this, LoginActivity.class);
                }
            }, isFromPermission ? 200L : 0L);
            return;
        }
        if (mIsAfterLogin) {
            doWhenLoginSuccess();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("LoginName", mUserBean.getMobile());
        params.put("Password", mUserBean.getPassword());
        params.put("Openid", null);

        mHelper.logIn(mTag, params, new HttpCallBack<NetBean<UserBean, UserBean>>() {

            @Override
            public void onSuccess(NetBean<UserBean, UserBean> result) {
                if (isDestroyed()) return;
                if (result.isOk()) {
                    mHasLogIn = true;
                    UserBean user = result.getData();
                    if (user == null) {
                        ActivityUtils.exitAccount();
                        return;
                    }
                    if (!TextUtils.isEmpty(result.getInfo())) {
                        // An info text containing 冻结 marks a frozen account, which is logged out
                        // instead of continuing.
                        if (result.getInfo().contains("冻结")) {
                            CommenUtils.showSpecialToast("");
                            ActivityUtils.exitAccount();
                            return;
                        }
                    }
                    // Clears the not-logged-in flag and publishes the returned user both app-wide
                    // and in mUserBean, which the recharge check in showTimeOutDialog reads.
                    mSPUtils.put("is_not_login", false);
                    BaseApplication.getInstance().setUser(user);
                    mUserBean = user;
                    if (!CompanyUserHelper.isCompanyUser(mUserBean)) {
                        // Opens company setup without finishing, so this screen stays underneath
                        // and no countdown starts.
                        ActivityUtils.skipActivity(mActivity, GroupInitCompanyActivity.class);
                        return;
                    }
                    long expireTime = TimeUtils.toLong(user.getExpireTime());
                    long currentTime = TimeUtils.toLong(user.getCurrentTime());
                    // Both times go through TimeUtils.toLong, and equal values already count as
                    // expired: current 1000 against expire 1000 shows the dialog.
                    if (currentTime >= expireTime) {
                        showTimeOutDialog();
                    } else {
                        doWhenLoginSuccess();
                    }
                } else {
                    if (!TextUtils.isEmpty(result.getInfo())) ToastUtils.showShort(result.getInfo());
                    ActivityUtils.skipActivityAndFinish(mActivity, LoginActivity.class);

                }
            }

            @Override
            public void onError(Throwable e) {
                if (isDestroyed()) return;
                ActivityUtils.skipActivityAndFinish(mActivity, LoginActivity.class);
            }
        });
    }

    /**
     * Shows the ad and starts the countdown. On the first run the bundled guanzhu image is shown
     * and is_show_ads is cleared. Later runs load API.BASE_URL + picUrl into image and fade it in
     * over 2000 ms, or leave it empty when no ad model arrived.
     */
    private void doWhenLoginSuccess() {
        if (!mIsAfterLogin) {
            initDaoAndJpush();
        }
        image.setVisibility(View.VISIBLE);
        if (mIsFirstRunApp) {
            image.setImageResource(R.drawable.guanzhu);
            mSPUtils.put("is_show_ads", false);
        } else if (model != null) { //非第一次打开
            b_2.a(image)
                    .a(API.BASE_URL + model.getPicUrl(), mRequestOptions);

            AlphaAnimation animation = AnimationUtils.getAlphaAnimation(0.0f, 1.0f, null);
            animation.setDuration(2000);
            image.startAnimation(animation);
        }
        showAds(mIsFirstRunApp);
    }

    /**
     * Time-out dialog. Exit logs the account out. Recharge opens GroupRechargeActivity for a
     * result only for a company master; other users get a toast and are logged out.
     */
    private void showTimeOutDialog() {
        mDialogFragment = CommenUtils.createTimeOutDialog();

        ((CommenDialogFragment) mDialogFragment).setViewListener(new CommenDialogFragment.ViewListener() {
            @Override
            public void clickView(View view) {
                switch (view.getId()) {
                    case R.id.btn_navi://退出
                        ActivityUtils.exitAccount();
                        break;
                    case R.id.btn_next://充值
                        if (CompanyUserHelper.isCompanyMaster(mUserBean)) {
                            ActivityUtils.skipActivityForResult(AdsActivity.this, GroupRechargeActivity.class, REQUEST_CODE_G0_RECHARGE);
                        } else {
                            ToastUtils.showShort("企业账户已到期，请联系企业负责人前去充值！");
                            ActivityUtils.exitAccount();
                        }

                        break;
                    default:
                        break;
                }
            }
        })
                .show(getSupportFragmentManager());
    }


    /**
     * Touches three DAOs through DaoUtils and resumes push if it was stopped. It then registers
     * the user's id as the alias and a single tag made of the company id, '@' and the team id (an
     * empty team gives for example '12@'), and finally calls CommenUtils.loginToHx with the user.
     */
    private void initDaoAndJpush() {
        DaoUtils.getTemplateDao();
        DaoUtils.getMyClockDao();
        DaoUtils.getContactsDao();

        //恢复极光推送服务
        if (JPushInterface.isPushStopped(BaseApplication.getInstance().getApplicationContext())) {
            JPushInterface.resumePush(BaseApplication.getInstance().getApplicationContext());
        }
        UserBean loginUser = BaseApplication.getInstance().getUser_2();
        //设置tag，alias
        Set<String> tags = new HashSet<>();
        tags.add(loginUser.getCompanyid() + "@" + (TextUtils.isEmpty(loginUser.getTeamid()) ? "" : loginUser.getTeamid()));
        JpushUtil.addTagOrAlias(getApplicationContext(), 2, true, loginUser.getId(), null);
        JpushUtil.addTagOrAlias(getApplicationContext(), 2, false, null, tags);
        //登录环信
        CommenUtils.loginToHx(mTag, loginUser, null);
    }

    /**
     * Resumes the flow after child screens. The web page returns to goNextOption. The recharge
     * screen triggers a fresh autoLogin(false), so the expiry is checked again against the new
     * data. Code 11111 re-enters getPsStorage.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 11111:
                getPsStorage(true);
                break;
            case REQUEST_CODE_G0_WEB:

                goNextOption();
                break;
            case REQUEST_CODE_G0_RECHARGE:
                autoLogin(false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick navigates from a destroyed activity.
        cancleTimer();
    }

    @Override
    public int bindLayout() {
        // Layout that holds the views bound in AdsActivity_ViewBinding.
        return R.layout.activity_ads;
    }


}

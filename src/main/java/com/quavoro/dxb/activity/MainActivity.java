/*
 * Hosts the app's home screen: a swipe-controlled pager of two or four fragments tied to a bottom
 * tab bar, a left drawer with the user's profile and settings, and entry points for importing,
 * exporting and dialling phone numbers. Startup runs initDao, then initData, initDrawer and init,
 * in that order; init later reaches checkPersonArea, which either asks for a personal area or runs
 * getData. Work is routed through the shared preference store mSPUtils, the shared dialog fields
 * mDialog and mDialogFragment, and the app-wide user in BaseApplication. Event-bus codes, activity
 * results and chat messages feed back into the same drawer, import and profile-refresh methods.
 */
package com.quavoro.dxb.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.allen.library.SuperTextView;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.quavoro.dxb.R;
import com.quavoro.dxb.adapter.MyFragmentPagerAdapter;
import com.quavoro.dxb.base.BaseActivity;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.SysDataARecord;
import com.quavoro.dxb.bean.TelDataBean;
import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.bean.VersionModel;
import com.quavoro.dxb.dao.BaseDao;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.dao.TableStoreDao;
import com.quavoro.dxb.dao.TelDao;
import com.quavoro.dxb.dao.TelHisDao;
import com.quavoro.dxb.fragment.CMFragment;
import com.quavoro.dxb.fragment.DXBFragment;
import com.quavoro.dxb.fragment.ExchangeFragment;
import com.quavoro.dxb.fragment.ServiceStationFragment;
import com.quavoro.dxb.group.activity.GroupMainActivity;
import com.quavoro.dxb.group.activity.GroupMyCompanyActivity;
import com.quavoro.dxb.group.activity.GroupMyCustomerServiceActivity;
import com.quavoro.dxb.group.activity.GroupRechargeActivity;
import com.quavoro.dxb.group.helper.CompanyUserHelper;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.helper.PhotoHelper;
import com.quavoro.dxb.helper.email.MailUtil;
import com.quavoro.dxb.listener.OnKeyBoardStateListener;
import com.quavoro.dxb.listener.OnUpDateListener;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.ocr.OcrActivity;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.CommenUtils;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.FileUtils;
import com.quavoro.dxb.utils.GoSettingUtil;
import com.quavoro.dxb.utils.KeyboardUtils;
import com.quavoro.dxb.utils.MyAsyncTask;
import com.quavoro.dxb.utils.PermissionUtils;
import com.quavoro.dxb.utils.QRCodeUtil;
import com.quavoro.dxb.utils.StatusBarUtil;
import com.quavoro.dxb.utils.ThreadUtil;
import com.quavoro.dxb.utils.TimeUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.utils.constants.TimeConstants;
import com.quavoro.dxb.view.MyViewPager;
import com.quavoro.dxb.view.dialog.BaseDialog;
import com.quavoro.dxb.view.dialog.CommenDialogFragment;
import com.quavoro.dxb.view.dialog.DownLoadDialog;
import com.quavoro.dxb.view.dialog.KeyBoardDialog;
import com.quavoro.dxb.view.dialog.ListDialog;
import com.quavoro.dxb.view.dialog.PicDialogFragment;
import com.quavoro.dxb.view.dialog.ProgressDialog;
import com.quavoro.dxb.view.dialog.PublishDialog;
import com.quavoro.dxb.view.dialog.SendEmailDialog;
import com.quavoro.dxb.view.dialog.ShareDialog;
import com.quavoro.dxb.view.imageWatcher.ImageWatcher;
import com.quavoro.dxb.work.DataInitAfterLoginWorker;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.sunfusheng.glideimageview.GlideImageView;
import com.yalantis.ucrop.b_2;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
@BindEventBus
public class MainActivity extends BaseActivity implements DXBFragment.IOnPageChangeListener {

    /**
     * Request code for PersonAreaSelectActivity when it is launched from the area dialog;
     * onActivityResult sends this code, and also 11111, back into checkPersonArea.
     */
    private static final int PERSON_AREA_STATE_RUQUEST_CODE = 103;//用来判断是否选择个人地区

    //判断当前Actibity是否执行EventBus
    public static boolean sIsEventBus = false;
    public static String aBoolean = "A";
    @BindView(a = R.id.top_view)
    SuperTextView mTitleView;
    @BindView(a = R.id.root_layout)
    DrawerLayout mDrawerLayout;
    @BindView(a = R.id.image_watcher)
    ImageWatcher mImageWatcher;
    @BindView(a = R.id.bottom_bar)
    CommonTabLayout mBottomBar;
    @BindView(a = R.id.fabtn)
    ImageView mFabtn;
    @BindView(a = R.id.viewpager)
    MyViewPager mViewPager;
    @BindView(a = R.id.drawer_left)
    View mDrawerLeft;
    @BindView(a = R.id.drawer_left_copy)
    View mDrawerLeftCopy;
    @BindView(a = R.id.drawer_left_des)
    View mDrawerLeftDes;
    @BindView(a = R.id.drawer_left_help_iv)
    View mDrawerLeftHelpIv;
    @BindView(a = R.id.drawer_left_help_tv)
    View mDrawerLeftHelpTv;
    @BindView(a = R.id.drawer_left_help_copy)
    View mDrawerLeftHelpCopy;
    @BindView(a = R.id.activity_main_content)
    View mContentLayout;
    @BindView(a = R.id.tip_iv)
    View mTipIv;
    @BindView(a = R.id.iv_main_first_eliminate)
    ImageView ivMainFirstEliminate;
    @BindView(a = R.id.ic_lead_location_tv)
    View mLeadLocationView;
    @BindView(a = R.id.iv_head_sculpture)
    GlideImageView mHeadSculptureIv;
    @BindView(a = R.id.tv_nick_name)
    TextView mNickNameTv;
    @BindView(a = R.id.bingding_email_stv)
    SuperTextView mBindingEmailStv;
    @BindView(a = R.id.setting_area_tv)
    TextView mSettingAreaStv;
    @BindView(a = R.id.setting_hangye_stv)
    SuperTextView mSettingHangYeStv;
    @BindView(a = R.id.work_count_stv)
    SuperTextView mWorkCountStv;
    @BindView(a = R.id.cv_jindou)
    CountdownView mCountdownView;
    /**
     * Labels for the head-picture list dialog; their order matters, because showHeadOptionDialog
     * treats position 0 as camera and position 1 as gallery.
     */
    private List<String> mPicDatas;
    /**
     * Tab entities built in initData by combining entry i of mTitles, mSelectedD and mUnSelectedD.
     */
    private List<CustomTabEntity> mEntitys;
    private List<Fragment> mFragments;
    /**
     * Holds two or four title ids depending on simple mode, while the icon lists always hold four;
     * the build loop is bounded by mFragments.size(), so in simple mode only the first two icons
     * are used.
     */
    private List<Integer> mTitles;
    private List<Integer> mSelectedD;
    private List<Integer> mUnSelectedD;
    private PhotoHelper mPhotoHelper;
    private b_2.a_2 options;
    private DXBFragment mDXBFragment;
    private CMFragment mCMFragment;
    private ExchangeFragment mExchangeFragment;
    private ServiceStationFragment mServiceStationFragment;
    private PhotoHelper.CropOptions cropOptions;
    /**
     * Gravity of the drawer opened most recently through resetDrawer; the drawer listener reads it
     * to pick the slide direction and to decide which drawer to unlock.
     */
    private int mOpenedDrawerGravity;
    /**
     * Background deleter started by saveData when the import carries a current id; onDestroy calls
     * close on it.
     */
    private DelLocitionDataThread mThread;
    /**
     * Industry names shown in the industry dialog, rebuilt on every click from the application's
     * cached list.
     */
    private List<String> mIndustryDatas;
    /**
     * Index currently chosen in the industry dialog; the OK button reads it, not the radio list.
     */
    private int mIndustryDatasIndex;
    /**
     * Set through setListener and called when the soft keyboard hides.
     */
    private IPanelViewVisListener mListener;
    private Handler mHandler;
    private AMapLocationClient mLocationClient;
    private AMapLocationListener mLocationListener;
    private AMapLocationClientOption mLocationOption;
    private ContentObserver mObserver;
    /**
     * Last progress value published by the import task, used both for the progress bar and for the
     * count in the final toast.
     */
    private int current;
    /**
     * Counts pauses that happen while the floating view is showing; onResume uses it to decide
     * whether and when to hide the floating window.
     */
    private int mPauseCounter;
    /**
     * Chat listener created in init, added on every onResume and removed in onStop.
     */
    private ChatManager.MessageListener mMessageListener;
    /**
     * The single running import task; saveData cancels the previous one before starting another,
     * and onDestroy cancels it as well.
     */
    private MyAsyncTask mSaveDataTask;
    /**
     * Set by afterImportOption so the next drawer close fires the guide event exactly once.
     */
    private boolean mIsNeedShowGuide;//当前是否需要展示导航
    /**
     * Read once in initData from the is_use_simple_show_mode preference; when true, only the first
     * two tabs are created.
     */
    private boolean mIsUseSimpleShowMode;

    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // initDao runs first so the DAO fields exist before any import or export can use them, and
        // initData runs before init because init attaches listeners to a pager whose adapter
        // initData sets.
        initDao();
        initData();
        initDrawer();
        init();
    }

    /**
     * When there is neither a cached location city nor a bound area name, requests the location
     * permission and starts a single location fix if it is granted; otherwise it does nothing.
     */
    private void initDao() {
        mTelDao = DaoUtils.getTelDao();
        mTelHisDao = DaoUtils.getTelHisDao();
        if (TextUtils.isEmpty(mLocationCity) && TextUtils.isEmpty(mUserBean.getAreaName())) {//没有位置也没有绑定地址
            PermissionUtils.requestPermissionLocation(MainActivity.this, new PermissionUtils.RequestPermissionCallBack() {
                @Override
                public void onGranted(List<String> targetPermissions) {
                    startLocation();
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                    ToastUtils.showShort(mStringConstonsEnum.getNoticeLocation());
                }
            });
        }
    }

    private void init() {
        // Messages whose sender equals the compared conversation id are not passed to the
        // notifier; they instead post event 44 with true, which receiveEvent turns into the
        // visible tip dot. Every other message goes to the UIProvider notifier.
        mMessageListener = new ChatManager.MessageListener() {
            @Override
            public void onMessage(List<Message> list) {
                for (Message msg : list) {
                    String str = msg.from();
                    if (str != null && str.equals("YOUR_KEFU_IM_ID")) {
                        EventBusHelper.sendEvent(new EventBean<>(44, true));
                        continue;
                    }
                    UIProvider.getInstance().getNotifier().onNewMsg(msg);
                }
            }

            @Override
            public void onCmdMessage(List<Message> list) {

            }

            @Override
            public void onMessageSent() {

            }

            @Override
            public void onMessageStatusUpdate() {

            }
        };
        // Stores the unread-message flag before resetOpinionTitle reads it, so the tip dot matches
        // the chat state on first display.
        getCMUnReadMsg();
        // Starts loading area data; the location import button relies on this data having arrived.
        CommenUtils.getAreaData(mTag, mHelper);
        resetOpinionTitle();
        // The flag is cleared before anything is shown, so the eliminate image appears only on the
        // first launch; tapping it hides the image and leaves the pager visible.
        if (mSPUtils.getBoolean("is_show_eliminate", true)) {//是否显示消灭电话
            mSPUtils.put("is_show_eliminate", false);
            ivMainFirstEliminate.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            ivMainFirstEliminate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setVisibility(View.VISIBLE);
                    ivMainFirstEliminate.setVisibility(View.GONE);
                }
            });
        }
        /**是否开始提示消息*/
        if (mSPUtils.getBoolean("is_show_tip", true)) {
            // First-run branch: it shows the permission prompt instead of calling checkPersonArea,
            // so on this launch getData is not reached from here.
            mSPUtils.put("is_show_tip", false);
            mDialogFragment = new CommenDialogFragment();
            ((CommenDialogFragment) mDialogFragment).setMessage("请打开电销宝所有权限")
                    .setMessage1("否则可能影响电销宝部分功能")
                    .setBackforword(true)
                    .setNext("立即开启")
                    .setIsShowNavi(false)
                    .setViewListener(new CommenDialogFragment.ViewListener() {
                        @Override
                        public void clickView(View view) {
                            // Only the next button reacts; if opening the permission settings
                            // screen throws, it falls back to the application info screen.
                            if (view.getId() == R.id.btn_next) {
                                try {
                                    GoSettingUtil.GoToSetting(MainActivity.this);
                                } catch (Exception e) {
                                    GoSettingUtil.ApplicationInfo(MainActivity.this);
                                }
                            }
                        }
                    }).show(getSupportFragmentManager());
        } else {
            checkPersonArea();
        }
        //标记没有告知员工对应的功能权限
        if (mSPUtils.getBooleanPrivate("sp_is_auto_init_flag", true)) {
            // One-time private flag, so initFlager's defaults are written only once and later user
            // changes to those settings are kept.
            mSPUtils.putPrivate("sp_is_auto_init_flag", false);
            initFlager();
        }

        // The invite content is rebuilt on every init, but the bitmap is generated only while none
        // exists yet.
        makeQRBitmap();
        // Keeps the bottom bar in step with swipes and controls swiping: page 0 locks it, page 2
        // hands the exchange fragment's drawer to the pager, and any other page unlocks it. Page 2
        // leaves the scroll flag as it was before.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mBottomBar.setCurrentTab(position);
                if (position == 0) {
                    mViewPager.setCanScroll(false);
                } else if (position == 2) {
                    if (mExchangeFragment != null) {
                        mViewPager.setDrawerLayout(mExchangeFragment.getDrawer());
                    }
                } else {
                    mViewPager.setCanScroll(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager opens on page 0, which is not swipeable, so the flag is set to match before
        // any page-change callback arrives.
        mViewPager.setCanScroll(false);
        // Posted so it runs after the pager has attached its fragments; the fields are then
        // repointed to the instances the FragmentManager actually holds, which after state
        // restoration can differ from the ones created in initData.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Fragment> mFragments = getSupportFragmentManager().getFragments();
                    for (Fragment f : mFragments) {
                        if (f instanceof DXBFragment) {
                            mDXBFragment = (DXBFragment) f;
                        } else if (f instanceof CMFragment) {
                            mCMFragment = (CMFragment) f;
                        } else if (f instanceof ExchangeFragment) {
                            mExchangeFragment = (ExchangeFragment) f;
                        } else if (f instanceof ServiceStationFragment) {
                            mServiceStationFragment = (ServiceStationFragment) f;
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        // Only the hide transition matters: each time the keyboard hides, the registered panel
        // listener is told to cancel. Its boolean return is ignored.
        KeyboardUtils.addOnSoftKeyBoardVisibleListener(MainActivity.this, new OnKeyBoardStateListener() {
            @Override
            public void onSoftKeyBoardState(boolean visible, int height) {
                if (!visible) {
                    if (mListener != null) {
                        mListener.isCancled();
                    }
                }
            }
        }, new boolean[]{false});
    }

    /**
     * Invite content built from the user id and passed to ShareDialog when sharing.
     */
    private String mQRContent;
    /**
     * Written from a background thread, so it stays null until QR generation finishes.
     */
    private Bitmap qrCodeBitmap;

    /**
     * Generates a 140-pixel QR bitmap on a new thread so encoding does not block the UI thread;
     * any exception while starting the thread is swallowed.
     */
    private void makeQRBitmap() {
        mQRContent = "http://www.register-host.example/Service/Register?inviteCode=" + mUserBean.getId();
        if (qrCodeBitmap == null) {
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(mQRContent, 140);
                    }
                }).start();
            } catch (Exception e) {
            }
        }
    }

    /**
     * For a previously logged-in chat client, stores whether the compared conversation has unread
     * messages, for example 3 unread gives true. Exceptions are swallowed, which leaves the
     * previous flag in place.
     */
    private void getCMUnReadMsg() {
        try {
            if (ChatClient.getInstance().isLoggedInBefore()) {
                int allUnReadNum = ChatClient.getInstance().chatManager()
                        .getConversation("YOUR_KEFU_IM_ID").unreadMessagesCount();
                mSPUtils.putPrivate("is_received_cs_new_message", allUnReadNum > 0);
            }
        } catch (Exception e) {
        }

    }

    private void startLocation() {
        // The privacy flags are set before the client is constructed, because the constructor can
        // throw, as the try block around it shows.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        mLocationListener = new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation loc) {
                // Only a fix with error code 0 is used; a trailing 市 is removed, so 杭州市 is stored
                // as 杭州 under location_city, and further fixes are stopped.
                if (loc != null) {
                    if (loc.getErrorCode() == 0) {
                        mLocationCity = loc.getCity();
                        if (mLocationCity.endsWith("市")) {
                            mLocationCity = mLocationCity.substring(0, mLocationCity.length() - 1);
                        }
                        mSPUtils.put("location_city", mLocationCity);
                        mLocationClient.stopLocation();
                    }
                }
            }
        };
        // 声明AMapLocationClient类对象
        try {
            mLocationClient = new AMapLocationClient(this.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mLocationClient == null) {
            return;
        }

        // 设置定位监听
        mLocationClient.setLocationListener(mLocationListener);

        // 初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 只定位一次
        mLocationOption.setOnceLocation(true);
        // 设置是否返回最新的GPS定位结果，默认是false，若为true，则会返回定位时刻最新的GPS定位结果，但是这可能会等待更多的时间。
        mLocationOption.setOnceLocationLatest(true);
        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();

    }

    /**
     * Reached only from checkPersonArea once the user has an area. It queues the data download,
     * checks for an update, which may open DownLoadDialog, and then loads the industry list.
     */
    private void getData() {
        //一进入程序就启动云端获取数据一次性
        startDataInit();
        //检查更新
        CommenUtils.getUpdate(mTag, new OnUpDateListener() {
            @Override
            public void onStartUpdate(VersionModel vm) {
                // The update callback may arrive after the activity is gone, so no dialog is built
                // on a destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                mDialog = new DownLoadDialog(MainActivity.this);
                ((DownLoadDialog) mDialog).init(mTag, vm, mHelper).show();
            }
        }, false, mUserBean, "home");
        getIndustry();
    }

    /**
     * 登录后启动联网任务下载全部用户数据
     */
    private void startDataInit() {
        // Builds a constraint and a work request for DataInitAfterLoginWorker and hands the
        // request to WorkManager; it runs again on every getData call.
        Constraints constraints = new Constraints.Builder()//联网请求
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(DataInitAfterLoginWorker.class)
                .setConstraints(constraints)
                .build();
        WorkManager.getInstance()
                .enqueue(workRequest);
    }

    /**
     * 初始化告知员工对应的功能权限
     */
    private void initFlager() {
        // The WeChat-friend default is written only while is_flager1 is still true; the other
        // defaults are written every time this runs, with a continuity time of 7.
        if (mSPUtils.getBooleanPrivate("is_flager1", true)) {//微信好友
            mSPUtils.putPrivate("is_flager1", false);
            mSPUtils.putPrivate("auto_add_wx_friends", true);
        }
        mSPUtils.putPrivate("isContiue", true);
        mSPUtils.putPrivate("flagHelper", true);
        mSPUtils.putPrivate("auto_recording", true);
        mSPUtils.putPrivate("auto_add_customer", true);
        mSPUtils.putPrivate("continuity_time", 7);

    }

    /**
     * Fills the drawer header from the current user. The time difference is expected as four
     * comma-separated integers for days, hours, minutes and seconds; for example 2,3,4,5 gives
     * 172800000 + 10800000 + 240000 + 5000 = 183845000 ms. Fewer than four fields, or a field that
     * is not a number, throws.
     */
    private void initUser() {//初始化用户数据
        if (mUserBean == null) return;
        String differeceTime = TimeUtils.getTimeDifference(TimeUtils.toString(mUserBean.getCurrentTime(), TimeConstants.DEFAULT_FORMAT),
                TimeUtils.toString(mUserBean.getExpireTime(), TimeConstants.DEFAULT_FORMAT));
        String[] times = differeceTime.split(",");
        long[] millisTimes = new long[times.length];
        for (int i = 0; i < times.length; i++) {
            millisTimes[i] = Long.valueOf(times[i]);
        }
        long initDataMillis = millisTimes[0] * 24 * 60 * 60 * 1000 +
                millisTimes[1] * 60 * 60 * 1000 +
                millisTimes[2] * 60 * 1000 +
                millisTimes[3] * 1000;
        String nickName = mUserBean.getNickName();
        mNickNameTv.setText(nickName);
        // An empty email account shows 未绑定, and any other value shows 已绑定.
        mBindingEmailStv.h(TextUtils.isEmpty(mUserBean.getEmailAccount()) ? "未绑定" : "已绑定");
        mSettingAreaStv.setText(mUserBean.getAreaName());
        mSettingHangYeStv.h(mUserBean.getIndustry());
        // Passes the total milliseconds left until expiry to the countdown view.
        mCountdownView.a(initDataMillis);
        mHeadSculptureIv.c(mUserBean.getImgHead(), R.drawable.icon_head_default);
    }

    /**
     * Both drawers start locked closed, so they open only through resetDrawer, never by an edge
     * swipe.
     */
    private void initDrawer() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Moves the content along with the drawer: width times slide offset, positive for
                // the start drawer and negative for the end drawer. A 600 px drawer at offset 0.5
                // shifts the content 300 px right, or 300 px left for the end drawer.
                int drawerViewWidth = drawerView.getWidth();
                float drawerY = drawerViewWidth * slideOffset;
                if (mOpenedDrawerGravity == Gravity.START) {
                    drawerY *= 1;
                } else {
                    drawerY *= -1;
                }
                mContentLayout.setTranslationX(drawerY);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Unlocks only the drawer that is open, so the user can swipe it shut, while the
                // opposite drawer stays locked.
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, mOpenedDrawerGravity);
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, mOpenedDrawerGravity == Gravity.START ? Gravity.END : Gravity.START);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Relocks both sides after closing, then sends the pending guide event at most
                // once.
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, mOpenedDrawerGravity);
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, mOpenedDrawerGravity == Gravity.START ? Gravity.END : Gravity.START);
                if (mIsNeedShowGuide) {
                    CommenUtils.sendGuideEvent();//发送展示导航
                    mIsNeedShowGuide = false;
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Closes the drawer only if it is open, or opens it only if it is closed. Before opening the
     * start drawer, its panels are reset to the main view, and the gravity is recorded for the
     * drawer listener.
     */
    private void resetDrawer(int gravity, boolean isClose) {
        if (isClose) {
            if (mDrawerLayout.isDrawerOpen(gravity))
                mDrawerLayout.closeDrawer(gravity);
        } else {
            if (!mDrawerLayout.isDrawerOpen(gravity)) {
                if (gravity == Gravity.START) {
                    setDrawerSomeVisiblity(true);
                }
                mDrawerLayout.openDrawer(gravity);
                mOpenedDrawerGravity = gravity;
            }
        }
    }

    private void getIndustry() {
        // Starts loading industry data; neither progress nor completion is acted on here.
        CommenUtils.getIndustryData(mTag, mHelper, new BaseDao.AsyncOptionListener() {
            @Override
            public void onOptionRunning(int progress) {

            }

            @Override
            public void onComplete(org.greenrobot.greendao.async.AsyncOperation operation) {
            }
        });
    }

    /**
     * Bound to the listed view ids; the switch below matches each click against the R.id
     * constants.
     */
    @OnClick(a = {2131296729, 2131296728, 2131296724, 2131296726, 2131296723, 2131296725, 2131296727, 2131296587,
            2131296386, 2131296872, 2131297375, 2131296802, 2131297407, 2131297156, 2131297160, 2131297158, 2131297159,
            2131296692, 2131296716, 2131296655, 2131297502, 2131296554})
    void onTopViewClick(final View v) {
        switch (v.getId()) {
            case R.id.ic_lead_wx_tv:
                ActivityUtils.skipActivity(MainActivity.this, WeChatDocumentActivity.class);
                break;
            case R.id.ic_lead_wb_tv:
                ActivityUtils.skipActivity(MainActivity.this, TextImportActivity.class);
                break;
            case R.id.ic_lead_contact_tv:
                PermissionUtils.requestPermissionContacts(MainActivity.this, new PermissionUtils.RequestPermissionCallBack() {
                    @Override
                    public void onGranted(List<String> targetPermissions) {
                        ActivityUtils.skipActivity(mActivity, ImportTelByContactsActivity.class);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        ToastUtils.showShort(mStringConstonsEnum.getNoticContact());
                    }
                });
                break;
            case R.id.ic_lead_email_tv:
                // Email import needs a bound email account; without one, a toast is shown and
                // nothing is opened.
                if (TextUtils.isEmpty(mUserBean.getEmailAccount())) {
                    ToastUtils.showShort("请先去绑定邮箱！");
                } else {
                    ActivityUtils.skipActivity(MainActivity.this, ImportTelByEmailActivity.class);
                }
                break;
            case R.id.ic_lead_location_tv://地域数据获取完毕后再点
                // Queries by the user's area code; get_place_tel_num disables this button until
                // the query returns.
                get_place_tel_num(mUserBean.getAreaCode());
                break;
            case R.id.ic_lead_photo_tv:
                onPicture();
                break;
            case R.id.ic_lead_task_tv:
                ActivityUtils.skipActivity(MainActivity.this, ImportTelByTaskActivity.class);
                break;

            case R.id.fabtn:
                //dxbfragemnt---->有弹出框
                if (mViewPager.getCurrentItem() == 0) {
                    mDialogFragment = new PublishDialog();
                    // Page 0 of the call fragment exports pending numbers and any other page
                    // exports call history; the same value picks the title and whether the export
                    // entry is shown.
                    int nowPage = mDXBFragment.getNowPage();
                    final String title;
                    if (nowPage == 0) {
                        title = "待拨电话导出";
                    } else {
                        title = "通话记录导出";
                    }
                    if (mDXBFragment != null) {
                        ((PublishDialog) mDialogFragment).setTelOutText(title)
                                .setIsShowExportTv(nowPage != 0)
                                .setViewListener(new PublishDialog.ViewListener() {
                                    @Override
                                    public void clickView(View v) {
                                        // Both export entries share one path: check for data,
                                        // check for a bound email, then ask for the mail details.
                                        switch (v.getId()) {
                                            case R.id.tel_out_tv://导出电话//在DxbFragemnt
                                            case R.id.tel_export_tv://导出电话//在DxbFragemnt

                                                // Page 0 counts pending numbers and page 1 counts
                                                // history entries; with none to export, or with no
                                                // bound email, the dialog closes and nothing is
                                                // written.
                                                if ((nowPage == 0 && mDXBFragment.getTelNum() <= 0) ||
                                                        (nowPage == 1 && mDXBFragment.getHisNum() <= 0)) {
                                                    ToastUtils.showShort("没有待导出的号码");
                                                    cancleDialogFragment();
                                                    return;
                                                }
                                                if (DataUtils.isEmpty(mUserBean.getEmailAccount())) {
                                                    ToastUtils.showShort("请先绑定邮箱!");
                                                    cancleDialogFragment();
                                                    return;
                                                }
                                                // The call-length filter is offered only for the
                                                // history export.
                                                mDialog = new SendEmailDialog(mActivity);
                                                ((SendEmailDialog) mDialog).setTitleString(title).setIsShowFilter(nowPage == 0 ? false : true).setViewListener(new SendEmailDialog.ViewListener() {
                                                    @Override
                                                    public void clickView(final View v) {

                                                        switch (v.getId()) {
                                                            case R.id.confirm:
                                                                // A value of -1 means no bound. Bounds are read only
                                                                // on the history page and only while the dialog is
                                                                // still showing, because cancleDialog below
                                                                // dismisses it.
                                                                final Integer[] callLength = {-1, -1};
                                                                if (mDXBFragment.getNowPage() == 1 && mDialog instanceof SendEmailDialog && mDialog.isShowing()) {
                                                                    Integer[] calllength = ((SendEmailDialog) mDialog).getCalllength();
                                                                    callLength[0] = calllength[0];
                                                                    callLength[1] = calllength[1];
                                                                }
                                                                // Title and body text are captured before the dialog
                                                                // is dismissed, since they are read from its views.
                                                                final String emailTitle = ((SendEmailDialog) mDialog).getTitle();
                                                                final String offer = ((SendEmailDialog) mDialog).getOffer();
                                                                KeyboardUtils.hideKeyboard(mActivity, ((SendEmailDialog) mDialog).getTitleEt());
                                                                cancleDialog();
                                                                // Each export overwrites the same file under the
                                                                // root path.
                                                                final String emailPath = FileUtils.getRootPath() + "/DXB/Email/记录.txt";
                                                                new MyAsyncTask()
                                                                        .init(mActivity)
                                                                        .build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {
                                                                            @Override
                                                                            public void onPreExecute() {
                                                                                showProgressDialog("导出中，请稍后。。。");
                                                                            }

                                                                            @Override
                                                                            public Object doInBackground(Object[] objects) {
                                                                                // If the old file cannot be replaced, the task
                                                                                // returns 0, which onPostExecute reports as failure.
                                                                                boolean b = FileUtils.createFileByDeleteOldFile(emailPath);
                                                                                if (!b) {
                                                                                    return "0";
                                                                                }
                                                                                FileWriter fw = null;
                                                                                File f = FileUtils.getFileByPath(emailPath);
                                                                                try {
                                                                                    // The fragment is checked again because it may have
                                                                                    // been cleared by the time the background thread
                                                                                    // runs.
                                                                                    if (mDXBFragment == null) return "0";
                                                                                    fw = new FileWriter(emailPath, true);
                                                                                    int nowPage = mDXBFragment.getNowPage();
                                                                                    // Pending exports list only numbers; history exports
                                                                                    // add date and duration columns, padded with spaces
                                                                                    // to line up.
                                                                                    String line = nowPage == 0 ? "待拨电话号码" : "通话记录电话号码             通话日期                             通话时长";
                                                                                    String telNum = mDXBFragment.getmTelEnum();
                                                                                    List<TelModel> telModels;
                                                                                    if (nowPage == 0) {
                                                                                        telModels = mTelDao.findAllNotCall();
                                                                                    } else {
                                                                                        telModels = mTelHisDao.findAllCallHis(telNum);
                                                                                    }
                                                                                    //过滤的
                                                                                    boolean isFilter = false;
                                                                                    // The filter applies on the history page when at
                                                                                    // least one bound is set.
                                                                                    if (nowPage == 1 && (-1 != (callLength[0]) || -1 != callLength[1])) {
                                                                                        isFilter = true;
                                                                                    }
                                                                                    StringBuilder sb = new StringBuilder(line);
                                                                                    sb.append("\r\n");
                                                                                    for (int i = 0; i < telModels.size(); i++) {
                                                                                        TelModel model = telModels.get(i);
                                                                                        if (DataUtils.isEmpty(model) || DataUtils.isEmpty(model.getTel())) {
                                                                                            continue;
                                                                                        }
                                                                                        if (isFilter) {
                                                                                            int callLengthSecond = CommenUtils.getCallLengthSecond(model.getCallLength());
                                                                                            // A row is kept when its seconds reach the lower
                                                                                            // bound and the upper bound is -1 or not exceeded.
                                                                                            // With bounds 30 and -1, a 45 s call is kept and a
                                                                                            // 20 s call is skipped; with -1 and 60, 45 s is kept
                                                                                            // and 90 s is skipped.
                                                                                            if (callLengthSecond >= callLength[0] && (-1 == callLength[1] || callLengthSecond <= (callLength[1]))) {

                                                                                            } else {
                                                                                                continue;
                                                                                            }
                                                                                        }
                                                                                        String string = model.getTel();
                                                                                        // Numbers flagged with IsSafeCall 1 are exported in
                                                                                        // the form returned by getSafeCallNumber.
                                                                                        if ("1".equals(model.getIsSafeCall())) {
                                                                                            string = DataUtils.getSafeCallNumber(string);
                                                                                        }
                                                                                        sb.append(string);
                                                                                        if (nowPage == 1) {
                                                                                            sb.append("                  ");
                                                                                            sb.append(model.getCreateTime());
                                                                                            sb.append("                  ");
                                                                                            sb.append(model.getCallLength());
                                                                                        }
                                                                                        // No line break follows the last row, so the file
                                                                                        // does not end with an empty line.
                                                                                        if (i != telModels.size() - 1) {
                                                                                            sb.append("\r\n");
                                                                                        }
                                                                                    }
                                                                                    fw.write(sb.toString());
                                                                                } catch (Exception e) {
                                                                                    // Any exception while querying or writing ends the
                                                                                    // task with 0, and the finally block still closes
                                                                                    // the writer.
                                                                                    return "0";
                                                                                } finally {
                                                                                    if (fw != null) {
                                                                                        try {
                                                                                            fw.close();
                                                                                        } catch (Exception e) {
                                                                                            e.printStackTrace();
                                                                                        }
                                                                                    }
                                                                                }
                                                                                // The mail result becomes the task result; only the
                                                                                // string 1 is reported as success.
                                                                                return MailUtil.sendFileMail(f, offer, emailTitle);
                                                                            }

                                                                            @Override
                                                                            public void onProgressUpdate(Object[] objects) {

                                                                            }

                                                                            @Override
                                                                            public void onPostExecute(Object o) {
                                                                                boolean equals = "1".equals(((String) o));
                                                                                hideProgressDialog();
                                                                                ToastUtils.showShort(equals ? "导出成功" : "导出失败");

                                                                            }
                                                                        }).execute();
                                                                break;
                                                            default:
                                                                KeyboardUtils.hideKeyboard(mActivity, ((SendEmailDialog) mDialog).getTitleEt());
                                                                cancleDialog();
                                                                break;
                                                        }
                                                    }
                                                }).show();
                                                break;
                                            case R.id.save_tv://保存不是本区域的电话
                                                // Checks today's import count against the
                                                // application's daily maximum and shows a toast when
                                                // it is reached. The total and per-user counters are
                                                // reset when isSameDay or isSameDay1 report a new
                                                // period.
                                                int mostNum = BaseApplication.getInstance().getMostNum();
                                                if (CommenUtils.isSameDay() && mSPUtils.getIntPrivate("save_contacts_total_num") >= mostNum) {
                                                    ToastUtils.showShort("您今日的导入条数已经到达上限（每日" + mostNum + "条)");
                                                }
                                                if (!CommenUtils.isSameDay()) {
                                                    mSPUtils.putPrivate("save_contacts_total_num", 0);
                                                }
                                                if (!CommenUtils.isSameDay1()) {
                                                    mSPUtils.putPrivate("save_contacts_num_user", 0);
                                                }
                                                startActivity(new Intent(MainActivity.this, SaveContactActivity.class));
                                                break;
                                            case R.id.call_keyboard_tv://呼叫键盘拨打
                                                // Numbers entered on the keypad are dialled through
                                                // the call fragment, if it is present.
                                                mDialog = new KeyBoardDialog(mActivity);
                                                ((KeyBoardDialog) mDialog).setViewListener(new KeyBoardDialog.ViewListener() {
                                                            @Override
                                                            public void call(String phoneNum) {
                                                                if (mDXBFragment != null) {
                                                                    mDXBFragment.callPhone(phoneNum);
                                                                }
                                                            }
                                                        })
                                                        .show();
                                                break;
                                        }

                                        // Runs after every publish-dialog click, including the
                                        // export path that already cancelled it.
                                        cancleDialogFragment();
                                    }
                                }).show(getSupportFragmentManager());
                    }
                } else if (mViewPager.getCurrentItem() == 1) {
                    // On the customer page, the button posts event 2 with 新增客户 for another
                    // component to handle.
                    EventBean sendEvent = new EventBean<>(2);
                    sendEvent.setData("新增客户");
                    EventBusHelper.sendEvent(sendEvent);
                }

                break;
            //左边布局按钮
            case R.id.customer_service_cl:
                ActivityUtils.skipActivity(this, GroupMyCustomerServiceActivity.class);
                break;
            // Swaps the left drawer between the main panel and the help description with a
            // circular reveal. For a drawer spanning 0 to 600 horizontally and 0 to 1200
            // vertically, the start radius is 150 * 2 = 300 and the end radius is sqrt(150² +
            // 600²) * 2, about 1237.
            case R.id.drawer_left_help:
                if (mDrawerLeftDes.getVisibility() == View.GONE) {
                    mDrawerLeft.post(new Runnable() {
                        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                        @Override
                        public void run() {
                            // Toggles the visibility first, so the description becomes visible and
                            // is then revealed from the centre of the tapped help view.
                            setDrawerSomeVisiblity(false);
                            int centerX = (v.getLeft() + v.getRight()) / 2;
                            int centerY = (v.getTop() + v.getBottom()) / 2;
                            int endWidth = (mDrawerLeft.getLeft() + mDrawerLeft.getRight()) / 4;
                            int endHeight = (mDrawerLeft.getTop() + mDrawerLeft.getBottom()) / 2;
                            float endRadius = (float) Math.sqrt(endWidth * endWidth + endHeight * endHeight) * 2;
                            Animator animator = ViewAnimationUtils.createCircularReveal(mDrawerLeftDes, centerX, centerY, endWidth * 2, endRadius);
                            animator.setInterpolator(new AccelerateInterpolator());
                            animator.setDuration(200);
                            animator.start();
                            animator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // The main panel is hidden only after the 200 ms reveal ends,
                                    // so it stays behind the description while the animation runs.
                                    mDrawerLeft.setVisibility(View.GONE);
                                }
                            });
                        }
                    });
                } else {
                    // Reverse direction: the main panel and its copy are made visible, the copy is
                    // revealed from the help copy's centre in 100 ms, and then the description is
                    // hidden.
                    mDrawerLeftDes.post(new Runnable() {
                        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                        @Override
                        public void run() {
                            setDrawerSomeVisiblity(false);
                            int centerX = (mDrawerLeftHelpCopy.getLeft() + mDrawerLeftHelpCopy.getRight()) / 2;
                            int centerY = (mDrawerLeftHelpCopy.getTop() + mDrawerLeftHelpCopy.getBottom()) / 2;
                            int eliminateWidth = (mDrawerLeftDes.getLeft() + mDrawerLeftDes.getRight()) / 4;
                            int endHeight = (mDrawerLeftDes.getTop() + mDrawerLeftDes.getBottom()) / 2;
                            float endRadius = (float) Math.sqrt(eliminateWidth * eliminateWidth + endHeight * endHeight) * 2;
                            Animator animator = ViewAnimationUtils.createCircularReveal(mDrawerLeftCopy, centerX, centerY, eliminateWidth * 2, endRadius);
                            animator.setInterpolator(new AccelerateInterpolator());
                            animator.setDuration(100);
                            animator.start();
                            animator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    mDrawerLeftDes.setVisibility(View.GONE);
                                }
                            });
                        }
                    });
                }

                break;
            case R.id.bingding_email_stv:
                ActivityUtils.skipActivity(MainActivity.this, EmailActivity.class);
                break;
            case R.id.help_stv:
                ActivityUtils.skipActivity(this, HelpActivity.class);
                break;
            case R.id.setting_area_stv:
                ActivityUtils.skipActivity(MainActivity.this, PersonAreaSelectActivity.class);
                break;
            case R.id.setting_gongneng_stv:
                ActivityUtils.skipActivity(MainActivity.this, FunctionSettingActivity.class);
                break;
            case R.id.setting_fanben_stv:
                ActivityUtils.skipActivity(MainActivity.this, MyTemplateActivity.class);
                break;
            case R.id.go_share_stv:
                mDialogFragment = new ShareDialog();
                ((ShareDialog) mDialogFragment).setQRContent(mQRContent).show(getSupportFragmentManager());
                break;
            case R.id.setting_hangye_stv:
                // Copies the application's industry list; if it is empty, setIndustry tries to
                // load one before showing the dialog.
                mIndustryDatas = new ArrayList<>();
                mIndustryDatas.addAll(BaseApplication.getInstance().getHangYe());
                if (DataUtils.isEmpty(mIndustryDatas)) {
                    setIndustry((SuperTextView) v);
                } else {
                    showIndustryDialog((SuperTextView) v);
                }
                break;
            case R.id.tv_exit:
                showExitDialog(getSupportFragmentManager());
                break;
            case R.id.iv_head_sculpture:
                showHeadOptionDialog();
                break;
            case R.id.ll_money:
                // Only a company master may recharge; companymanger 0 opens the personal recharge
                // screen, and any other value opens the group recharge screen.
                if (!CompanyUserHelper.isCompanyMaster(mUserBean)) {
                    ToastUtils.showShort(R.string.company_master_pay);
                    return;
                }
                ActivityUtils.skipActivity(this, mUserBean.getCompanymanger() == 0
                        ? RechargeActivity.class : GroupRechargeActivity.class);
                break;
            case R.id.work_count_stv:
                Class aClass;
                // A company manager of 1 opens the group home and then finishes all activities,
                // with the launch coming first so the new screen exists before the stack is
                // cleared; everyone else opens the company screen.
                if (1 == mUserBean.getCompanymanger()) {
                    aClass = GroupMainActivity.class;
                } else {
                    aClass = GroupMyCompanyActivity.class;
                }
                ActivityUtils.skipActivity(mActivity, aClass, null);
                if (aClass == GroupMainActivity.class) ActivityUtils.finishAllActivity();
                break;
            default:
                break;
        }

    }

    /**
     * Appends the list from CommenUtils.setIndustry to the empty list and opens the dialog; an
     * empty result shows a network error toast instead.
     */
    private void setIndustry(final SuperTextView tvHangye) {
        List<String> hangyeDatas = CommenUtils.setIndustry();
        if (!DataUtils.isEmpty(hangyeDatas)) {
            mIndustryDatas.addAll(hangyeDatas);
            showIndustryDialog(tvHangye);
        } else {
            ToastUtils.showShort("行业类别获取失败，请检查网络重试");
        }
    }

    private void showExitDialog(FragmentManager supportFragmentManager) {
        // Only the confirm button acts, and it logs out the account through
        // ActivityUtils.exitAccount.
        mDialogFragment = new CommenDialogFragment();
        ((CommenDialogFragment) mDialogFragment).setMessage("确定退出登陆账号？")
                .setNavi("取消")
                .setNext("确定")
                .setViewListener(new CommenDialogFragment.ViewListener() {
                    @Override
                    public void clickView(View view) {
                        if (view.getId() == R.id.btn_next) {//点击确定
                            ActivityUtils.exitAccount();
                        }
                    }
                })
                .show(supportFragmentManager);
    }

    /**
     * With true, it resets to the main panel: description and copy hidden, help text taking the
     * description's visibility (gone) and help icon taking the main panel's (visible). With false,
     * it flips between the two states based on whether the description is currently visible.
     */
    private void setDrawerSomeVisiblity(boolean isOpen) {
        if (isOpen) {
            mDrawerLeft.setVisibility(View.VISIBLE);
            mDrawerLeftDes.setVisibility(View.GONE);
            mDrawerLeftCopy.setVisibility(View.GONE);
            mDrawerLeftHelpTv.setVisibility(mDrawerLeftDes.getVisibility());
            mDrawerLeftHelpIv.setVisibility(mDrawerLeft.getVisibility());
        } else {
            if (mDrawerLeftDes.getVisibility() == View.VISIBLE) {
                mDrawerLeftCopy.setVisibility(View.VISIBLE);
                mDrawerLeft.setVisibility(View.VISIBLE);

                mDrawerLeftHelpTv.setVisibility(View.GONE);
                mDrawerLeftHelpIv.setVisibility(View.VISIBLE);
            } else {
                mDrawerLeftCopy.setVisibility(View.GONE);
                mDrawerLeftDes.setVisibility(View.VISIBLE);

                mDrawerLeftHelpIv.setVisibility(View.GONE);
                mDrawerLeftHelpTv.setVisibility(View.VISIBLE);
            }

        }
    }

    private void initData() {
        // Simple mode is read before the fragments are listed, so it fixes the tab count for this
        // activity's lifetime.
        mIsUseSimpleShowMode = mSPUtils.getBoolean("is_use_simple_show_mode");
        mPhotoHelper = PhotoHelper.getInstance();
        mSwipeBackLayout.setEnableGesture(false);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, mTitleView);
        StatusBarUtil.setPaddingSmart(this, mImageWatcher);

        mPicDatas = new ArrayList<>();
        mEntitys = new ArrayList<>();
        mFragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        mSelectedD = new ArrayList<>();
        mUnSelectedD = new ArrayList<>();

        // The order of these labels must match the position switch in showHeadOptionDialog.
        mPicDatas.add(getString(R.string.camera));
        mPicDatas.add(getString(R.string.pick_pic_form_dcim));

        // All four fragments are created even in simple mode, but only those added to mFragments
        // reach the pager.
        mDXBFragment = new DXBFragment();
        mCMFragment = new CMFragment();
        mExchangeFragment = new ExchangeFragment();
        mServiceStationFragment = new ServiceStationFragment();
        mFragments.add(mDXBFragment);
        mFragments.add(mCMFragment);
        mTitles.add(R.string.fg1_title);
        mTitles.add(R.string.fg2_title);
        if (!mIsUseSimpleShowMode) {
            mFragments.add(mExchangeFragment);
            mFragments.add(mServiceStationFragment);
            mTitles.add(R.string.fg3_title);
            mTitles.add(R.string.fg4_title);
        }

        mSelectedD.add(R.drawable.ic_tab1_selected);
        mSelectedD.add(R.drawable.ic_tab2_selected);
        mSelectedD.add(R.drawable.ic_tab3_selected);
        mSelectedD.add(R.drawable.ic_tab4_selected);
        mUnSelectedD.add(R.drawable.ic_tab1_normal);
        mUnSelectedD.add(R.drawable.ic_tab2_normal);
        mUnSelectedD.add(R.drawable.ic_tab3_normal);
        mUnSelectedD.add(R.drawable.ic_tab4_normal);
        // Builds one tab entity per fragment, so the bar always has exactly as many tabs as the
        // pager has pages.
        for (int i = 0; i < mFragments.size(); i++) {
            //entitys 最重要的数据了 titles selectedD unSelecteD
            Entity entity = new Entity(mTitles.get(i), mSelectedD.get(i), mUnSelectedD.get(i));
            mEntitys.add(entity);
        }
        // Both the title view's image click and its other click close the start drawer.
        mTitleView.a(new SuperTextView.j() {
            @Override
            public void onClickListener(ImageView imageView) {
                resetDrawer(Gravity.START, true);
            }
        }).a(new SuperTextView.h() {
            @Override
            public void onClickListener() {
                resetDrawer(Gravity.START, true);
            }
        }).setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // The offscreen limit equals the page count, so every tab's fragment stays alive while
        // switching.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments));
        // The cast to ArrayList holds because mEntitys is always created as an ArrayList.
        mBottomBar.setTabData((ArrayList<CustomTabEntity>) mEntitys);
        mBottomBar.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                // The floating button appears only on the first two tabs, which are the pages its
                // click handler serves.
                mFabtn.setVisibility(position < 2 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Crop options shared by the camera and gallery results in onActivityResult.
        options = PhotoHelper.getBaseOption(this);
        options.a(true);
        options.a(1.0F, 1.0F);

        cropOptions = new PhotoHelper.CropOptions();
        // Cropped head pictures are limited to 360 by 360.
        cropOptions.setmMaxOutWidth(360).setmMaxOutHeight(360);
        // Runs last, after the views and lists are set up, so the drawer header can be filled.
        initUser();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void receiveEvent(EventBean event) {
        // Handled codes: 7 imports data, 9 opens a drawer (true for start, false for end), 8
        // refreshes email or area, 44 stores the chat-message flag and refreshes the tip dot, and
        // 21 reloads the user and the countdown; any other code is ignored.
        int code = event.getCode();
        switch (code) {
            case 7:

                // Clears the static flag whenever an import event arrives, so an import event
                // always leaves it false.
                if (sIsEventBus) {
                    sIsEventBus = false;
                }

                if (event.getData() instanceof TelDataBean) {
                    saveData(((TelDataBean) event.getData()));
                }
                break;
            case 9:
                resetDrawer((boolean) event.getData() ? Gravity.START : Gravity.END, false);
                break;
            case 8:
                updateUserEmailOrArea((boolean) event.getData());
                break;
            case 44:
                mSPUtils.putPrivate("is_received_cs_new_message", (boolean) event.getData());
                resetOpinionTitle();
                break;
            case 21:
                // Fetches the user again and, if the activity is still alive, stores the user in
                // BaseApplication and refreshes only the countdown; a null user leaves everything
                // as it was.
                mHelper.getUserInfo(mTag, new HttpCallBack<NetBean<UserBean, UserBean>>() {
                    @Override
                    public void onSuccess(NetBean<UserBean, UserBean> bean) {
                        if (isDestroyed()) {
                            return;
                        }
                        if (bean.isOk()) {
                            UserBean userBean = bean.getData();
                            if (userBean == null) return;
                            BaseApplication.getInstance().setUser(userBean);
                            updateUserTime();
                        } else {
                            ToastUtils.showShort(bean.getInfo());
                        }
                    }
                });
                break;
        }
    }

    /**
     * Shows the tip dot only when the private preference says an unread chat message has been
     * received.
     */
    private void resetOpinionTitle() {
        boolean isReceivedCsNewMessage = mSPUtils.getBooleanPrivate("is_received_cs_new_message");
        mTipIv.setVisibility(isReceivedCsNewMessage ? View.VISIBLE : View.GONE);
    }

    /**
     * A null bean, or a bean whose active list is empty, skips the import but still runs the
     * after-import steps. Task data or plain data is chosen by isTaskData.
     */
    public void saveData(final TelDataBean txtDateBean) {
        boolean isNull = (txtDateBean == null || (txtDateBean.isTaskData() ?
                DataUtils.isEmpty(txtDateBean.getTaskData()) : DataUtils.isEmpty(txtDateBean.getData()))
        );
        if (isNull) {//需要刷新数据
            afterImportData();
            return;
        }
        final long currentId = txtDateBean.getCurrentId();
        // Row count of the active list; it sets the progress maximum and the size of the range the
        // delete thread works on.
        final int num = (txtDateBean.isTaskData() ? txtDateBean.getTaskData() : txtDateBean.getData()).size();
        // An id of -1 means there are no store rows to delete; otherwise rows from currentId up to
        // currentId + num are removed on a separate thread.
        if (-1 != currentId) {
            mThread = new DelLocitionDataThread();
            mThread.setRunning(true);
            mThread.setCurrentId(currentId);
            mThread.setFlag(txtDateBean.getFlag());
            mThread.setSize(num);
            mThread.start();
        }

        mDialog = new ProgressDialog(this);
        // Cancels any earlier import before starting another, so mSaveDataTask always refers to
        // the running task.
        cancleTask(mSaveDataTask);
        mSaveDataTask = new MyAsyncTask();
        mSaveDataTask.init(this).build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {
            @Override
            public void onPreExecute() {
                current = 0;
                ((ProgressDialog) mDialog)
                        .setTitle("数据导入中...")
                        .setMax(num)
                        .setProgress(0)
                        .show();
            }

            @Override
            public Object doInBackground(Object[] objects) {
                // Runs on the background thread; each progress value is published through the task
                // and reaches onProgressUpdate on the UI thread.
                mTelDao.saveData(txtDateBean, new BaseDao.AsyncOptionListener() {
                    @Override
                    public void onOptionRunning(int progress) {
                        mSaveDataTask.onPublishProgress(progress);
                    }

                    @Override
                    public void onComplete(org.greenrobot.greendao.async.AsyncOperation operation) {

                    }
                });
                if (mDXBFragment != null) {
                    // Called from the background thread after the save, before the task result is
                    // delivered.
                    mDXBFragment.upDateData();
                }
                return num;
            }

            @Override
            public void onProgressUpdate(Object[] objects) {
                current = (int) objects[0];
                if (mDialog != null) {
                    ((ProgressDialog) mDialog).setProgress(current);
                }
            }

            @Override
            public void onPostExecute(Object o) {
                // The toast reports the last published progress value, not num.
                ToastUtils.showShort("已成功导入" + current + "条数据!");
                afterImportData();
            }
        }).execute();
    }

    /**
     * Dismisses whichever dialog mDialog holds and clears the field before the follow-up steps
     * run.
     */
    private void afterImportData() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = null;
        afterImportOption();
    }

    private void afterImportOption() {
        // Closes both drawers, refreshes the call list and arms the guide event. The event is sent
        // from onDrawerClosed, so if no drawer was open it waits for the next close.
        resetDrawer(Gravity.START, true);
        resetDrawer(Gravity.END, true);
        if (mDXBFragment != null) {
            mDXBFragment.refreshData();
        }
        mIsNeedShowGuide = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses are counted only while the floating view is showing.
        if (BaseApplication.getInstance().isShowingFloatView()) {
            mPauseCounter++;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //每次resume都去获取未读消息

        getCMUnReadMsg();
        // After two counted pauses, the counter is reset and the floating window is hidden 300 ms
        // later. After one pause, it waits 500 ms and hides the window only if the count is still
        // 1, so a second pause arriving in that gap is left for the next resume.
        if (mPauseCounter == 2) {
            mPauseCounter = 0;
            ThreadUtil.sleepRun(new Runnable() {
                @Override
                public void run() {
                    CommenUtils.hideFloatWindow();
                }
            }, 300);
        } else if (mPauseCounter == 1) {
            ThreadUtil.sleepRun(new Runnable() {
                @Override
                public void run() {
                    if (mPauseCounter == 1) {
                        mPauseCounter = 0;
                        CommenUtils.hideFloatWindow();
                    }
                }
            }, 500);
        }
        try {
            // The listener is added on every resume and removed in onStop; an exception while
            // adding it is swallowed.
            ChatClient.getInstance().chatManager().addMessageListener(mMessageListener);
        } catch (Exception e) {
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        ChatClient.getInstance().chatManager().removeMessageListener(mMessageListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri sourceUri;
        Uri destinationUri;
        // Result codes: 5001 camera photo, 5002 gallery pick, 5003 crop result, 888 return from
        // installing, 11111 and 103 back to the area check, and 96 crop failure.
        switch (requestCode) {
            case 5001://拍照回去
                if (resultCode == RESULT_OK) {
                    String cameraFilePath = mPhotoHelper.getCameraFilePath();
                    File file = new File(cameraFilePath);
                    // If the camera file is missing, for example when the photo was not saved, no
                    // crop is started.
                    if (!file.exists()) {
                        return;
                    }
                    sourceUri = FileUtils.getUriForFile(file);
                    // Both the camera and gallery paths crop into a new file created by
                    // PhotoHelper, using the shared crop options.
                    destinationUri = Uri.fromFile(mPhotoHelper.createUCropFile());
                    cropOptions.setmSrcUri(sourceUri).setmDestUri(destinationUri);
                    mPhotoHelper.cropImageByUCrop(options, this, cropOptions);
                }
                break;
            case 5002://打开系统相册回去
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        sourceUri = data.getData();
                        destinationUri = Uri.fromFile(mPhotoHelper.createUCropFile());
                        if (sourceUri != null) {
                            cropOptions.setmSrcUri(sourceUri).setmDestUri(destinationUri);
                            mPhotoHelper.cropImageByUCrop(options, this, cropOptions);
                        }
                    }
                }
                break;
            case 5003: {
                if (resultCode == RESULT_OK && data != null) { // 拿到路径请求上传
                    // The cropped image path is resolved from the result data; an empty path shows
                    // a toast and stops.
                    String compressAbsolutePath = com.zhihu.matisse.internal.utils.PathUtils.getPath(this, b_2.a(data));
                    if (DataUtils.isEmpty(compressAbsolutePath)) {
                        ToastUtils.showShort("没有找到裁剪的图片");
                        return;
                    }
                    File file = new File(compressAbsolutePath);
                    if (file.exists()) {
                        // Uploads the cropped file as ImgHead; the callback flag true makes a
                        // success refresh the head picture.
                        Map paramsmap = new HashMap<>();
                        paramsmap.put("ImgHead", file);
                        MyHttpCallBack callBack = new MyHttpCallBack(true);
                        mHelper.updateUserIfo(mTag, paramsmap, callBack);
                    }
                } else if (resultCode == 96) {
                    ToastUtils.showShort("裁剪失败，请重试！");
                }
                break;
            }
            case 888://当安装后
                // Tells the download dialog to retry installing only when that dialog is the
                // current one.
                if (mDialog != null && mDialog instanceof DownLoadDialog) {
                    ((DownLoadDialog) mDialog).requesetInstall(false);
                }
                break;
            case 11111:
            case PERSON_AREA_STATE_RUQUEST_CODE://从按区域到达的返回
                // Re-runs the area check, so the area dialog comes back until an area is set, and
                // getData runs once it is.
                checkPersonArea();
                break;
            case 96://切图返回
                ToastUtils.showShort("裁剪失败，请重试！");
                break;
            default:
                break;
        }
    }

    /**
     * Reloads the user from the application and shows the head picture, or the default image when
     * loading fails.
     */
    private void updateUserHeadPic() {//更新用户数据
        mUserBean = BaseApplication.getInstance().getUser_2();
        mHeadSculptureIv.c(mUserBean.getImgHead(), R.drawable.icon_head_default);
    }

    /**
     * Same four-field conversion as initUser, applied to the freshly stored user so the countdown
     * restarts from the new expiry time.
     */
    private void updateUserTime() {
        mUserBean = BaseApplication.getInstance().getUser_2();
        String differeceTime = TimeUtils.getTimeDifference(TimeUtils.toString(mUserBean.getCurrentTime(), TimeConstants.DEFAULT_FORMAT),
                TimeUtils.toString(mUserBean.getExpireTime(), TimeConstants.DEFAULT_FORMAT));
        String[] times = differeceTime.split(",");
        long[] millisTimes = new long[times.length];
        for (int i = 0; i < times.length; i++) {
            millisTimes[i] = Long.valueOf(times[i]);
        }
        long initDataMillis = millisTimes[0] * 24 * 60 * 60 * 1000 +
                millisTimes[1] * 60 * 60 * 1000 +
                millisTimes[2] * 60 * 1000 +
                millisTimes[3] * 1000;
        mCountdownView.a(initDataMillis);
    }

    /**
     * True refreshes only the email label and false refreshes only the area name, both from the
     * user stored in BaseApplication.
     */
    private void updateUserEmailOrArea(boolean isUpdateEmail) {//更新用户数据
        mUserBean = BaseApplication.getInstance().getUser_2();
        if (isUpdateEmail){
            mBindingEmailStv.h(TextUtils.isEmpty(mUserBean.getEmailAccount()) ? "未绑定" : "已绑定");
        }else {
            mSettingAreaStv.setText(mUserBean.getAreaName());
        }

    }

    private void updateUserIndustry() {//更新用户数据
        mUserBean = BaseApplication.getInstance().getUser_2();
        mSettingHangYeStv.h(mUserBean.getIndustry());
    }

    /**
     * Preselects the entry matching the current right text; if it appears more than once the last
     * match wins, and if it is missing, entry 0 is preselected. For example, with A, B, C and
     * current B, index 1 is checked.
     */
    private void showIndustryDialog(final SuperTextView tvHangye) {
        String userIndustry = tvHangye.getRightString();
        int index = 0;
        for (int i = 0; i < mIndustryDatas.size(); i++) {
            if (userIndustry.equals(mIndustryDatas.get(i))) {
                index = i;
            }
        }
        // 未重新选择时以当前选中项为准
        mIndustryDatasIndex = index;
        new AlertDialog
                .Builder(this)
                .setTitle("请选择行业类别")
                .setSingleChoiceItems(mIndustryDatas.toArray(new String[mIndustryDatas.size()]),
                        index, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mIndustryDatasIndex = which;
                            }
                        })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the stored index, so pressing OK without changing the choice
                        // submits the preselected item and sends it to the server as Industry.
                        String s = mIndustryDatas.get(mIndustryDatasIndex);
                        tvHangye.h(s + "");
                        Map paramsmap = new HashMap<>();
                        paramsmap.put("Industry", s);
                        MyHttpCallBack callBack = new MyHttpCallBack(false);
                        mHelper.updateUserIfo(mTag, paramsmap, callBack);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void showHeadOptionDialog() {
        // Camera and gallery each ask for their permission first; a denial shows a toast and opens
        // nothing.
        mDialogFragment = new ListDialog<String>();
        ((ListDialog) mDialogFragment)
                .init(mPicDatas, new ListDialog.ViewListener<String>() {

                    @Override
                    public void onClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (position) {
                            case 0://拍照
                                PermissionUtils.requestPermissionCamera(mActivity, new PermissionUtils.RequestPermissionCallBack() {
                                    @Override
                                    public void onGranted(List<String> targetPermissions) {
                                        try {
                                            // Starts the camera for result 5001; any failure to
                                            // launch it only shows a toast.
                                            startActivityForResult(mPhotoHelper.getTakePhotoIntent(), 5001);
                                        } catch (Exception e) {
                                            ToastUtils.showShort("打开相机错误！");
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> deniedPermission) {
                                        ToastUtils.showShort(mStringConstonsEnum.getNoticCamera());
                                    }
                                });
                                break;
                            case 1://打开手机相册
                                PermissionUtils.requestPermissionStorage(mActivity, new PermissionUtils.RequestPermissionCallBack() {
                                    @Override
                                    public void onGranted(List<String> targetPermissions) {
                                        // Opens a chooser over the gallery intent for result 5002.
                                        startActivityForResult(Intent.createChooser(mPhotoHelper.getChooseSystemGalleryIntent(), "选择图片"), 5002);
                                    }

                                    @Override
                                    public void onDenied(List<String> deniedPermission) {
                                        ToastUtils.showShort(mStringConstonsEnum.getNoticStorage());
                                    }
                                });
                                break;
                        }
                    }

                    @Override
                    public void convert(TextView tv, String item) {
                        tv.setText(item);
                    }
                }).show(getSupportFragmentManager());
    }

    private MyAsyncTask mGetCityInfoTask;

    private TelDao mTelDao;
    private TelHisDao mTelHisDao;

    /**
     * Disables the location import button while the area query runs off the UI thread, and enables
     * it again when the result arrives.
     */
    private void get_place_tel_num(final String code) {
        mGetCityInfoTask = new MyAsyncTask();
        mGetCityInfoTask.init(this).build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {
            @Override
            public void onPreExecute() {
                mLeadLocationView.setEnabled(false);
            }

            @Override
            public Object doInBackground(Object[] objects) {
                return DaoUtils.getTableStoreDao().getCityNumInfo(code);
            }

            @Override
            public void onProgressUpdate(Object[] objects) {

            }

            @Override
            public void onPostExecute(Object o) {
                mLeadLocationView.setEnabled(true);
                SysDataARecord info = ((SysDataARecord) o);
                // A total of -10086 is treated as the error case and its error text is shown; any
                // other result opens the area-code import with the total, the city code and the
                // current id.
                if (info.getTotalNum() == -10086) {//网络出现问题
                    ToastUtils.showShort(info.getErrorInfo());
                } else {
                    Bundle mBundle = new Bundle();
                    mBundle.putLong("city_total_num", info.getTotalNum());
                    mBundle.putString("citycode", info.getPkCityCode());
                    mBundle.putLong("city_cuttent_id", info.getCurrentId());
                    ActivityUtils.skipActivity(mActivity, ImportTelByAreaCodeActivity.class, mBundle);
                }
            }
        }).execute();
    }

    private void checkPersonArea() {//检测是否有个人区域
        // An empty area name shows the area dialog; otherwise getData starts the update check, the
        // background data download and the industry load.
        if (TextUtils.isEmpty(mUserBean.getAreaName())) {
            showSelectAreaDialog();
        } else {
            getData();
        }
    }

    public ImageWatcher getImageWatcher() {
        return this.mImageWatcher;
    }

    @Override
    public void onPageChanged(int currentPosition) {

    }


    /**
     * 动画view消失接口切换事件
     */
    public interface IPanelViewVisListener {
        /**
         * The boolean result is ignored by the keyboard listener that calls it.
         */
        boolean isCancled();
    }

    public void setListener(IPanelViewVisListener listener) {
        mListener = listener;
    }

    //拍照功能
    public void onPicture() {
        // Both choices lead to the OCR screen, with action type 1 for the camera and 2 for the
        // album.
        mDialogFragment = new PicDialogFragment();
        ((PicDialogFragment) mDialogFragment).setListener(new PicDialogFragment.ViewListener() {
            @Override
            public void clickView(View v) {
                switch (v.getId()) {
                    case R.id.camera_tv:
                        getPs(1);//相机
                        break;
                    case R.id.album_tv:
                        getPs(2);//相册
                        break;
                }
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * The type decides which permission is requested; once it is granted, OcrActivity opens with
     * the same type. Any type other than 1 or 2 requests nothing.
     */
    private void getPs(final int type) {
        PermissionUtils.RequestPermissionCallBack callBack = new PermissionUtils.RequestPermissionCallBack() {
            @Override
            public void onGranted(List<String> targetPermissions) {
                Bundle mBundle = new Bundle();
                mBundle.putInt("action_type", type);
                ActivityUtils.skipActivity(mActivity, OcrActivity.class, mBundle);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                if (type == 1) {
                    ToastUtils.showShort(mStringConstonsEnum.getNoticCamera());
                } else if (type == 2) {
                    ToastUtils.showShort(mStringConstonsEnum.getNoticStorage());
                }
            }
        };
        switch (type) {
            case 1:
                PermissionUtils.requestPermissionCamera(MainActivity.this, callBack);
                break;
            case 2:
                PermissionUtils.requestPermissionStorage(MainActivity.this, callBack);
                break;
            default:
                break;
        }
    }

    private void showSelectAreaDialog() {
        // The next button dismisses the dialog and opens area selection for result 103, which
        // loops back into checkPersonArea.
        mDialog = new BaseDialog(this) {
            @Override
            protected void bindView(View v) {
                super.bindView(v);
                View viewById = v.findViewById(R.id.btn_next);
                viewById.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isShowing()) {
                            dismiss();
                        }
                        ActivityUtils.skipActivityForResult(mActivity, PersonAreaSelectActivity.class, PERSON_AREA_STATE_RUQUEST_CODE);
                    }
                });
            }
        };
        mDialog
                .view(R.layout.commen_dialog_layout_area)
                .width(310);
        mDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back handling in priority order: close the start drawer, close the end drawer, leave
        // edit mode on page 0, let the image watcher consume it, return to page 0, and finally
        // move the task to the background, using the default back behaviour if that throws.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else if (mDXBFragment != null && mDXBFragment.isEdit() && mViewPager.getCurrentItem() == 0) {
            mDXBFragment.setEdit(false);
        } else {
            if (!mImageWatcher.handleBackPressed()) {
                if (mViewPager != null && mViewPager.getCurrentItem() != 0) {
                    mViewPager.setCurrentItem(0);
                } else {
                    ActivityUtils.onBackPressed(this);
                    try {
                        moveTaskToBack(false);
                    } catch (Exception e) {
                        super.onBackPressed();
                    }

                }
            }
        }
    }


    @SuppressWarnings("deprecation")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On touch down outside the focused input, the keyboard is hidden and the event is
        // consumed. With no focused view, or with the comment field focused, the touch passes
        // through unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v == null) {
                return super.dispatchTouchEvent(ev);
            }
            if (v.getId() == R.id.etv_comment) {
                return super.dispatchTouchEvent(ev);
            }

            if (KeyboardUtils.isShouldHideInput(v, ev)) {
                if (KeyboardUtils.hideKeyboard(this, v)) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and destroys the location client, marks the delete thread closed and cancels both
        // background tasks so their callbacks do not reach a destroyed activity.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (mThread != null) {
            mThread.close();
            mThread = null;
        }
        cancleTask(mSaveDataTask);
        cancleTask(mGetCityInfoTask);
    }

    /**
     * Deletes table-store rows in the range from currentId to currentId + size. With currentId
     * 1000 and size 50 the end id is 1050. Flag 1 deletes by the user's area code, flag 2 by
     * company with an empty team, flag 3 by company and team, and any other flag deletes nothing.
     * mRunning is read only once, at the start of run.
     */
    private static class DelLocitionDataThread extends Thread {
        public void setCurrentId(long currentId) {
            this.currentId = currentId;
        }

        private long currentId;

        public void setSize(int size) {
            this.size = size;
        }

        private int size;

        public void setFlag(int flag) {
            this.flag = flag;
        }

        private int flag;

        private boolean mRunning = false;

        public void setRunning(boolean running) {
            mRunning = running;
        }

        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            long endId = currentId + size;
            TableStoreDao tableStoreDao = DaoUtils.getTableStoreDao();
            switch (flag) {
                case 1:
                    tableStoreDao.deleteRow(currentId, endId, BaseApplication.getInstance().getUser_2().getAreaCode());
                    break;
                case 2:
                    tableStoreDao.deleteCommonTelRow(currentId, endId,
                            BaseApplication.getInstance().getUser_2().getCompanyid(), "");
                    break;
                case 3:
                    tableStoreDao.deleteCommonTelRow(currentId, endId,
                            BaseApplication.getInstance().getUser_2().getCompanyid(),
                            BaseApplication.getInstance().getUser_2().getTeamid());
                    break;
            }
        }

        public void close() {
            mRunning = false;
        }
    }

    /**
     * Inner, not static, so getTabTitle can reach the activity's resources; the title is looked up
     * each time the tab bar asks for it.
     */
    class Entity implements CustomTabEntity {
        @StringRes
        public int title;
        @DrawableRes
        public int selectedIcon;
        @DrawableRes
        public int unSelectedIcon;

        public Entity(@StringRes int title, @DrawableRes int selectedIcon, @DrawableRes int unSelectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unSelectedIcon = unSelectedIcon;
        }

        @Override
        public String getTabTitle() {
            return getResources().getString(title);
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unSelectedIcon;
        }
    }

    /**
     * Shared callback for profile updates: on success it stores the returned user when present,
     * then refreshes the head picture or the industry label according to the flag. Failures show
     * the server's message, and nothing happens after the activity is destroyed.
     */
    private class MyHttpCallBack extends HttpCallBack<NetBean<UserBean, UserBean>> {
        private boolean isUpdateHeadPic;

        public MyHttpCallBack(boolean isUpdateHeadPic) {
            super();
            this.isUpdateHeadPic = isUpdateHeadPic;
        }

        @Override
        public void onSuccess(NetBean<UserBean, UserBean> userInfoNetBean) {
            if (isDestroyed())
                return;
            if (userInfoNetBean.isOk()) {
                if (userInfoNetBean.getData() != null) {
                    BaseApplication.getInstance().setUser(userInfoNetBean.getData());
                }
                if (isUpdateHeadPic) {
                    updateUserHeadPic();
                } else {
                    updateUserIndustry();
                }
            } else {//提示
                ToastUtils.showShort(userInfoNetBean.getInfo());
            }
        }
    }
}

/*
 * Sets up process-wide state when the app starts: default pull-to-refresh header and footer, crash
 * reporting, push, the customer-service chat SDK with its notifications, the shared HTTP client
 * and the social-share SDK. It then serves as a singleton, through getInstance, that keeps small
 * app settings (user, template, industry list, contact limit, payment config) as JSON in one
 * preferences file. All of these accessors go through mSPUtils, so they work only after init has
 * run inside onCreate. It also adds and removes a single overlay window that holds a
 * GroupSafeCallView; mIsShowingFloatView tracks whether that view is attached.
 */
package com.quavoro.dxb.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.PayConfigBean;
import com.quavoro.dxb.bean.TemplateModel;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.customer.activity.MyChatActivity;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.group.widget.GroupSafeCallView;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.utils.AppUtils;
import com.quavoro.dxb.utils.Density;
import com.quavoro.dxb.utils.GsonUtils;
import com.quavoro.dxb.utils.PasswordUtil;
import com.quavoro.dxb.utils.SPUtils;
import com.quavoro.dxb.utils.ScreenUtils;
import com.quavoro.dxb.utils.TimeoutHandler;
import com.quavoro.dxb.utils.Utils;
import com.quavoro.dxb.view.refresh.header.MaterialHeader;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.Notifier;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.AgentInfo;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.network.http.HttpManager;
import com.network.http.cache.CacheMode;
import com.network.http.cookie.CookieJarImpl;
import com.network.http.cookie.store.PrefsCookieStore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import greendao.gen.DaoMaster;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BaseApplication extends MultiDexApplication {
    static {
            // Runs once when the class loads, before any SmartRefreshLayout is built, so every
            // refresh layout that does not set its own header gets a MaterialHeader.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
                @Override
                public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                    // Sets the colors on each layout as its header is created, so every layout
                    // picks up the primary color with white as the second color.
                    layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
                    return new MaterialHeader(context);
                }
            });

        // Every refresh layout without its own footer gets a ClassicsFooter built with the values
        // chained below.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {

                return new ClassicsFooter(context).c(14.0F).a(13.0F).b(4.0F);
            }
        });
    }

    /**
     * Set only by init and only once; it stays null if onCreate throws before init runs, for
     * example inside Utils.init.
     */
    private static BaseApplication mInstance;
    private SPUtils mSPUtils;
    /**
     * Bound to the main looper in init, so anything posted through it runs on the UI thread.
     */
    public static Handler sHandler;
    /**
     * Set to null by hideFloatWindow, so showCallFloatWindow builds a new view on each show.
     */
    private GroupSafeCallView mFloatView;
    private WindowManager.LayoutParams mFloatParams;
    private WindowManager mWindowManager;
    /**
     * True only between a successful addView and the matching removeView; both show and hide check
     * it first.
     */
    private boolean mIsShowingFloatView;
    /**
     * Two entries: "1" and the app version code as text. It stays null if any step before it in
     * onCreate throws.
     */
    private String[] mLoginParams;


    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first and outside the try, so crash reporting is in place even when a later step
        // fails.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        // An exception in any step ends the block and skips the remaining steps, and is logged.
        try {
            Utils.init(this);
            init();
            initOkHttp();
            initUMeng();
            TimeoutHandler.getInstance().init();
            // Example: with version code 25 this becomes {"1", "25"}.
            mLoginParams = new String[2];
            mLoginParams[0] = "1";
            mLoginParams[1] = AppUtils.getAppVersionCode() + "";
        } catch (Exception e) {
            Log.e("BaseApplication", "Startup step failed", e);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Loads the secondary dex files before onCreate, so classes stored in them can be used
        // during startup.
        MultiDex.install(this);
    }

    private void init() {
        // Keeps the first instance, so getInstance always returns the object that ran init first.
        if (mInstance == null) {
            mInstance = this;
        }
        // Every getter and setter below reads or writes this preferences file; called before init,
        // they would fail because mSPUtils is still null.
        mSPUtils = SPUtils.getInstance("quavoro");
        sHandler = new Handler(getMainLooper());
        setupDatabase();

        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        Density.setDensity(this);
        DaoUtils.init();

        //环信客服
        try {
            // Starts the X5 web environment with no callback, so nothing is told when it finishes.
            QbSdk.initX5Environment(getApplicationContext(), null);
            ChatClient.Options options = new ChatClient.Options()
                    .setAppkey("YOUR_KEFU_APP_KEY")  //AppKey，填写从环信管理员控制台获取的kefuchannelapp开头的AppKey
                    .setTenantId("YOUR_KEFU_TENANT_ID"); //TenantId，填写从环信管理员控制台获取的tenantId
            options.setConsoleLog(false); //关闭控制台日志
            options.showVisitorWaitCount(); //设置显示等待人数
            // The UI provider and both callbacks are installed only if the chat client reports a
            // successful init; otherwise no new-message events or custom notifications are
            // produced.
            if (ChatClient.getInstance().init(this, options)) {
                UIProvider.getInstance().init(this);
                UIProvider.getInstance().setNewMessageCallBack(new UIProvider.NewMessageCallBack() {
                    @Override
                    public void onNewMessages(List<Message> messages) {
                        // Posts event 44 with true once for each matching message, so a batch of
                        // three messages from that sender posts three events.
                        for (Message message : messages) {
                            String from = message.from();
                            // Messages with no sender are skipped before equals is called on them.
                            if (from != null) {
                                if (from.equals("YOUR_KEFU_IM_NUMBER")) {
                                    EventBusHelper.sendEvent(new EventBean<>(44, true));
                                }
                            }
                        }
                    }
                });
                // Title and displayed text return null and the small icon returns 0; only the
                // summary text and the launch intent are customised.
                UIProvider.getInstance()
                        .getNotifier()
                        .setNotificationInfoProvider(new Notifier.NotificationInfoProvider() {
                            @Override
                            public String getTitle(Message message) {
                                return null;
                            }

                            @Override
                            public int getSmallIcon(Message message) {
                                return 0;
                            }

                            @Override
                            public String getDisplayedText(Message message) {
                                return null;
                            }

                            @Override
                            public String getLatestText(Message message, int fromUsersNum, int messageNum) {
                                // Example: with messageNum 3 this gives "电销宝客服发来3条新消息".
                                return "电销宝客服发来" + messageNum + "条新消息";
                            }

                            @Override
                            public Intent getLaunchIntent(Message message) {
                                // Finds the conversation for the sender, so the notification tap
                                // opens MyChatActivity on that same conversation.
                                Conversation conversation = ChatClient.getInstance().chatManager().getConversation(message.from());
                                Intent intent = new IntentBuilder(getApplicationContext())
                                        .setTargetClass(MyChatActivity.class)
                                        .setServiceIMNumber(conversation.conversationId())
                                        .setTitleName("电销宝客服")
                                        .build();

                                return intent;
                            }
                        });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Not called from onCreate; it replaces the chat user-profile provider only when called, and
     * it reads getUser, so init must already have run.
     */
    public void setEaseUIProvider() {
        UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
            @Override
            public void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView) {
                // With no avatar view there is nothing to load into, so the method returns early.
                if (userAvatarView == null) {
                    return;
                }
                String url = "";
                int defaultHead = R.drawable.hd_default_avatar;
                // Received messages show the agent avatar carried in the message, with their own
                // default image; sent messages show the stored user's head image.
                if (message.direct() == Message.Direct.RECEIVE) {
                    defaultHead = R.drawable.icon_head_default;
                    AgentInfo info = MessageHelper.getAgentInfo(message);
                    if (info != null) {
                        url = info.getAvatar();
                        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(url)) {
                            if (!url.startsWith("http")) {
                                url = "http:" + url;
                            }
                        }
                    }
                } else {
                    url = getUser_2().getImgHead();
                }
                if (url == null) {
                    url = "";
                }
                // Loads the chosen URL into the avatar view with the options below, passing the
                // same defaultHead to both image options.
                Glide.with(context)
                        .load(url)
                        .apply(new RequestOptions()
                                .b(new com.bumptech.glide.d.d.a.l())
                                .g(defaultHead)
                                .e(defaultHead)
                                .diskCacheStrategy(DiskCacheStrategy.a)
                        )
                        .into(userAvatarView);

            }
        });
    }

    private void initOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write each allow five minutes, and cookies go to a PrefsCookieStore
        // built on this context.
        builder.connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .cookieJar(new CookieJarImpl(new PrefsCookieStore(this)));

        // Every request made through HttpManager uses this client with no cache and no retries, so
        // a failed request is not sent again.
        HttpManager.getInstance()
                .init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setRetryCount(0);
    }

    /**
     * Fills the defaults that getConfigBean stores when no saved config exists: the Alipay flag is
     * 1 and the WeChat flag is 0.
     */
    private void initPayConfigBean(PayConfigBean model) {
        model.setAliPay(1);
        model.setWxPay(0);
        // Each string below is stored exactly as written; this method does not decode anything.
        model.setAppId("600A6E2596A6F4BA8AA084729612BAE762984E71D509FA49");
        model.setAppSecret("C178573E1B2A598B6D9FD1D0736F187013AC7AC1ECEADE29A74169C801D6470CAB0D706DCB101188");
        model.setAppKey("0362DCCC13B24DE820382BC82873C47AF47FBE281D6B4240C8BCA789FA0EB3A7F03081095E8DCDD8");
        model.setMchId("329D542B305D06C8901E0A178FD49DF2");
        model.setNotifyurl("D59CEED031BC9B93F148B70755AFA228164EAF5F8D6E10ECEFAC445BDB21955F9833B9894507C63F196E515913A8967FED857A1504DC78CA");
        model.setPartner("FB003EA2EB1C46C7BFBF6B13D9082B58E206C6987610FC34");
        model.setPrivateKey("8E490F9B8D399308101CA98539A54CCBC9BFE1323F0514905584A093AD70D806EECF88BB13A2EF25D44E1C24F7E883BFF5903478E490D24FE2413A39D66B399E0EF19BAAE067BC46F72A4291FAD7E5FD162AD1F5C4B7DB5A78BC35531DCD02149C75879C153EC16FEEE51E46129C3797FDE48D5A64E7B9C046AC01F9E4B68AA9CC0AB96C2EBC6863B8F6A42E2258435A06D4DB3D2F80F088CA2D9252EDFAE54EF0C8F27663C18B7EDBAFC889F43489F7656C2F0D87F9F78EE6B971CFF2070DC4E4B05338DC605E3CCEC940FCF6CDFA3A475D2FE8EB397A853A48D6F22013808C41EC7422F1ED8EDBB977DA2AFB18BD37B39498F721E396FE7AD47192C36E3860BE498EFEB5DE69F55ECF7FC80D1BD2F379422A3D29AE4FA065F0E7CBBE5C96446CC24AAF36958430E7A1D14198DAF885A694256F405B9164E7F9C227E5142F19D9CC2D6098C655F64B6E6535211447023A3991578F0769F910296BC143DF4B48F9A4F0CFAB13F5CE673E30429D6D566D19A2AA21860A33C5C8832A7F0E9B878C5934D143418A897F0A9573DB4DC4E867F5FF4C9CA71D76CBA494FBF4BE9681C98FE5ECD24836FC560BD189041B40AC0E8B4DB73B1B20691A131F76CDE6A8FB31ADAF28243F962205B1B85E1705383F0064B6B84F6AD3FB447B66291B8B52323CE1AD624FA821A8C47229909F25AFAD97259B6069ECBFAA8DE6E96B4EBC881627180317910EADEB773C4755658F35E4C76B8914E932337E5438C311C865216DD71C18C93D8AB3D44CCC6C6E30B6CA9EDC143ED0F29C6373D5DD0ACEF0EB37070AE98AFB0A8393BCD9A0EA4AAE63E09325262A51F48D15FE22BED2C78906BCBF5512D28CF0560DF60A8B78F5585B04296F1D98050DE3FBEC300867B320EDA13CD14B308E861A92A4E75A888C10E4B3C90FAE40EA249FBD0CD06572BFD41E4E401F9529BEF65B9ED0AB7CE215857C2599D61B4C14A392D2DE857EA6F1E3490F90B3D2E5F3B7DD08B6184C59D86D96E5781CCE37503E883697EF6DAC33B62939943827AAF0F3FCD0460E289999FD69ABC9F1F92A5D9A7ED1A5B6474F82B95D1D773FF569599B6FED839486E4FBCBFF38F2F0D3317B80A8D43ABA079F5616798E78DAF7602144C9F5E2F854D629518ECA0237");
        model.setPublicKey("B1DC6C951C6E8D3C742C84DFC14BC36D68F49ECEC8A03AD9F6D17D6F9472B32FFE15151127E77D3FB956080DD77AB1AA48C9FEBD8C5C350B5DFF9C1209C459F8F85CD78AD244DE4D96DCF9E60EEDD916440EB9DE2163C0BE53B1A74D9C6440DD9EF02AC82530AD4E4A01C89BAD8A9BD36F93168B8ADD020838803D57E955447F41F70EDC106D44EBC37C73918A1F4AA8E8A1A9F81402FB3549B983B915C495506155DDD166E232FEA52441F46B9597006845207E0BE5F211D538A293E683AC54CD62CCE9CF5AFA30CAF14B5E56115A259412D3240A3C90482DA2F756B1ACB2DC");
        model.setAlipaynotifyurl("D59CEED031BC9B93F148B70755AFA228164EAF5F8D6E10ECEFAC445BDB21955F37FA1B41D5D086D050142FCCB0CB1E80");
    }


    /**
     * Sets up statistics with a null third argument, then the share platforms.
     */
    private void initUMeng() {
        //初始化
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        // These are the same hex strings set as appId and appSecret in initPayConfigBean, here
        // passed through PasswordUtil.decodeDES before use.
        PlatformConfig.setWeixin(
                PasswordUtil.decodeDES("600A6E2596A6F4BA8AA084729612BAE762984E71D509FA49", "YOUR_KEY"),
                PasswordUtil.decodeDES("C178573E1B2A598B6D9FD1D0736F187013AC7AC1ECEADE29A74169C801D6470CAB0D706DCB101188", "YOUR_KEY")
        );
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID",
                "YOUR_QQ_APP_KEY");
    }

    /**
     * Never returns null: if the key is missing or cannot be parsed, it returns a user whose
     * mobile, password and id are empty strings.
     */
    public UserBean getUser_2() {
        String json = getSPUtils().getString("SP_USER_MODEL");
        UserBean userBean = GsonUtils.gsonToBean(json, UserBean.class);
        if (userBean == null) {
            userBean = new UserBean();
            userBean.setMobile("");
            userBean.setPassword("");
            userBean.setId("");
        }
        return userBean;
    }

    public void setUser(UserBean model) {
        // Overwrites the whole stored user with the JSON of model.
        getSPUtils().put("SP_USER_MODEL", GsonUtils.toGsonString(model));
    }


    private void setupDatabase() {
        // Creates the open helper for the file "dxb.db" with no cursor factory; the helper is kept
        // only in this local variable.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "dxb.db", null);
    }

    public void setModel(TemplateModel model) {
        // The key includes the current user id: id "42" gives "template42", and with no saved user
        // it is just "template".
        getSPUtils().put("template" + getUser_2().getId(), GsonUtils.toGsonString(model));
    }

    /**
     * Returns the template for whichever user is stored now, so it must be read after setUser; it
     * may be null when nothing was saved under that key.
     */
    public TemplateModel getModel() {
        String json = getSPUtils().getString("template" + getUser_2().getId());
        return GsonUtils.gsonToBean(json, TemplateModel.class);
    }

    public void setHangYe(List<String> list) {
        getSPUtils().put("hang_ye", GsonUtils.toGsonString(list));
    }

    /**
     * Never returns null; a missing or unreadable list comes back empty.
     */
    public List<String> getHangYe() {
        String json = getSPUtils().getString("hang_ye");
        List<String> models = GsonUtils.jsonToList(json, String.class);
        if (models == null) {
            models = new ArrayList<>();
        }
        return models;
    }

    public static BaseApplication getInstance() {
        return mInstance;
    }

    public SPUtils getSPUtils() {
        return mSPUtils;
    }

    /**
     * A stored value of zero or less counts as unset, so setMostNum(0) reads back as 200.
     */
    public int getMostNum() {
        int i = getSPUtils().getInt("save_contacts_num_most");
        if (i <= 0) {
            i = 200;
        }
        return i;
    }

    public void setMostNum(int num) {
        getSPUtils().put("save_contacts_num_most", num);
    }

    /**
     * Builds the overlay parameters: the overlay type on API 26 and above, system alert below
     * that, anchored to the top and 20 pixels down.
     */
    private void initFloatWindow() {
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // 新建悬浮窗控件
        mFloatView= new GroupSafeCallView(getApplicationContext());

        mFloatParams = new WindowManager.LayoutParams();

        if (Build.VERSION.SDK_INT >= 26) {//8.0新特性
            mFloatParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mFloatParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        mFloatParams.format = PixelFormat.RGBA_8888;

        mFloatParams.gravity = Gravity.TOP;
        //FLAG_NOT_FOCUSABLE:当前view不获取焦点,则当前应用程序不占据焦点,交给下面应用程序处理;FLAG_NOT_TOUCH_MODAL:当前悬浮窗边缘区域不拦截触摸事件(只针对应用内有效)
        mFloatParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Example: a 1080×1920 screen gives 1026 pixels wide and 640 high.
        mFloatParams.width = (int) (ScreenUtils.getScreenWidth() * 0.95f);
        mFloatParams.height = ScreenUtils.getScreenHeight() /3;

        mFloatParams.x = 0;
        mFloatParams.y = 20;
    }

    /**
     * A second show first removes the attached view; hiding sets mFloatView to null, so a fresh
     * view is then built.
     */
    public void showCallFloatWindow() {
        if (mIsShowingFloatView) {
            hideFloatWindow();
        }
        // 悬浮窗控件被移除后会置空，需重新创建
        while ( mWindowManager == null || mFloatView == null || mFloatParams == null) {
            initFloatWindow();
        }
        // 添加mFloatView
        mWindowManager.addView(mFloatView, mFloatParams);
        mIsShowingFloatView = true;
    }

    /**
     * Does nothing when no view is attached; mWindowManager and mFloatParams are kept for the next
     * show.
     */
    public void hideFloatWindow() {
        if (!mIsShowingFloatView) {return;}
        // 移除悬浮窗口
        if (mWindowManager != null) {
            mWindowManager.removeView(mFloatView);
        }
        if (mFloatView != null) {
            // The view's timer is stopped after removal, and the reference is then dropped so it
            // cannot be reused.
            mFloatView.stopTimer();
        }
        mFloatView = null;
        mIsShowingFloatView = false;
    }

    /**
     * Returns null before the first show and after every hide.
     */
    public GroupSafeCallView getFloatView() {
        return mFloatView;
    }

    public boolean isShowingFloatView() {
        return mIsShowingFloatView;
    }

    public String[] getLoginParams() {
        // If onCreate did not assign it, callers get a fresh two-element array whose entries are
        // null.
        return mLoginParams==null ? new String[2] : mLoginParams;
    }

    /**
     * On the first call, or when the stored JSON cannot be parsed, it builds the defaults and
     * saves them, so later calls read the saved copy.
     */
    public PayConfigBean getConfigBean() {
            String json = getSPUtils().getString("SP_PAY_CONFIG_MODEL");
            PayConfigBean payConfig = GsonUtils.gsonToBean(json, PayConfigBean.class);
            if (payConfig == null) {
                payConfig = new PayConfigBean();
                initPayConfigBean(payConfig);
                setConfigBean(payConfig);
            }
            return payConfig;
    }
    public void setConfigBean(PayConfigBean model) {
        // Replaces the whole stored config; getConfigBean then returns this one instead of the
        // defaults.
        getSPUtils().put("SP_PAY_CONFIG_MODEL", GsonUtils.toGsonString(model));
    }

}

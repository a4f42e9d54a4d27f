package com.quavoro.dxb.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.b.a.b.b_2;
import com.b.a.c.e;
import com.b.a.j.f;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavoro.dxb.R;
import com.quavoro.dxb.addwxfriends.config.HumanMobileConfig;
import com.quavoro.dxb.addwxfriends.model.NodeModel;
import com.quavoro.dxb.base.BaseActivity;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.base.CheckUpdateBean;
import com.quavoro.dxb.bean.AreaModel;
import com.quavoro.dxb.bean.ConfigModel;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.PhoneTask;
import com.quavoro.dxb.bean.RecordEntity;
import com.quavoro.dxb.bean.SimItemBean;
import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.bean.TemplateModel;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.bean.VersionModel;
import com.quavoro.dxb.config.Constants;
import com.quavoro.dxb.config.api.API;
import com.quavoro.dxb.dao.AreaDao;
import com.quavoro.dxb.dao.BaseDao;
import com.quavoro.dxb.dao.ConfigModelDao;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.dao.TableStoreDao;
import com.quavoro.dxb.dao.TemplateDao;
import com.quavoro.dxb.fragment.BaseCallFragment;
import com.quavoro.dxb.group.bean.ALiBaBaTelLocBean;
import com.quavoro.dxb.group.bean.SafeCallBean;
import com.quavoro.dxb.group.helper.ALiBaBaTelLocHelper;
import com.quavoro.dxb.group.helper.IOnCompleteListener;
import com.quavoro.dxb.group.widget.GroupSafeCallView;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.helper.httpHelper.NetOptionHelper;
import com.quavoro.dxb.listener.OnUpDateListener;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.constants.TimeConstants;
import com.quavoro.dxb.view.dialog.BaseDialogFragment;
import com.quavoro.dxb.view.dialog.CommenDialogFragment;
import com.quavoro.dxb.view.dialog.ListDialog;
import com.quavoro.dxb.view.dialog.SettingSimDialogFragment;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommenUtils {

    /**
     * 分享图片链接方式
     */
    public static void share(final SHARE_MEDIA media, final BaseActivity activity, final UMWeb umImage) {
        new ShareAction(activity).withMedia(umImage).setPlatform(media).setCallback(shareListener).share();
    }

    public static UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            ToastUtils.showShort("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable t) {
            ToastUtils.showShort("分享失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            ToastUtils.showShort("分享取消");
        }
    };


    private static final String KEFUWX_ACCOUNT_DEFLAUT = "example_wx_account";

    /**
     * 打开微信
     */
    public static void openWeiXin(Context context) {
        String kefuwx_account = BaseApplication.getInstance().getSPUtils().getString("kefuwx_account");
        openWeiXin(context, TextUtils.isEmpty(kefuwx_account) ? KEFUWX_ACCOUNT_DEFLAUT : kefuwx_account);
    }

    /**
     * 打开微信
     */
    public static void openWeiXin(Context context, String account) {
        try {
            copyToClipboard(context, account);
            Intent intent = new Intent("android.intent.action.MAIN");
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//注意是FLAG_ACTIVITY_NEW_TASK
            intent.setComponent(cmp);
            context.startActivity(intent);
            ToastUtils.showLong(context, "微信号已复制到粘贴板，请使用");
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showLong(context, "您还没有安装微信，请安装后使用");
        }
    }

    /**
     * 获取升级信息
     */
    public static void getUpdate(String tag, final OnUpDateListener listener, final boolean isToast, UserBean userBean, String activityName) {
        // 请求参数
        Map<String, String> params = new HashMap<>();
        params.put("provinceCode", userBean.getAreaCode());
        params.put("versionCode", AppUtils.getAppVersionCode() + "");

        params.put("platForm", "安卓");
        params.put("type", "企业");
        Log.i("checkUpdateBean", "params:" + params);

        String toJson = new com.google.gson.GsonBuilder().serializeNulls().create().toJson(params);

        final String finalActivityName = activityName;
        com.b.a.b_2.<String>b("http://update.example:8086/app/setCenter/checkUpdate")
                .a((Object) tag)
                .a(b_2.NO_CACHE)
                .b(toJson)
                .b(new e() {
                    @Override
                    public void onSuccess(f<String> response) {
                        String data = response.e();
                        CheckUpdateBean checkUpdateList = JSON.parseObject(data, CheckUpdateBean.class);

                        Log.i("checkUpdateBean", "checkUpdateBean:" + data);

                        if (checkUpdateList.getCode() != 301) {
                            if (isToast) {
                                ToastUtils.showShort("当前版本已经是最新版本");
                            }
                        } else {
                            CheckUpdateBean.DataBean bean = checkUpdateList.getData();
                            VersionModel versionModel = new VersionModel();
                            if (listener != null) {

                                if (bean.getVisible().equals("隐式") && finalActivityName.equals("home")) {
                                } else {
                                    versionModel.setCreateMan(bean.getType());
                                    versionModel.setCreateTime(bean.getVisible());
                                    versionModel.setDelFlag("否");
                                    versionModel.setId(bean.getId() + "");
                                    versionModel.setFileUrl(bean.getDownloadUrl());

                                    versionModel.setRemark(bean.getUpdateContent());

                                    versionModel.setVersionCode(bean.getVersionCode());
                                    versionModel.setVersionName(bean.getVersionName());
                                    versionModel.setForceUpdate(bean.getForceUpdate());
                                    listener.onStartUpdate(versionModel);
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(f<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 获取url中包含的文件名
     *
     * @param url
     * @return
     */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        //返回url中最后一个“/”之后的部分
        String[] urlSlice = url.split("/");
        if (urlSlice == null) {
            return "";
        }
        return urlSlice[urlSlice.length - 1];
    }

    /**
     * 获取url中包含的文件名（含后缀名）
     */
    public static String getFileNameForAudio(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        //后缀名在“.”处的下标
        int index = url.lastIndexOf(".");
        String suffix = url.substring(index, url.length());
        //返回截掉主文件名中后缀名之后的文件名
        String[] urlSlice = url.split("/");
        String removedSuffixFileName = "";
        if (urlSlice != null && urlSlice.length > 0) {
            removedSuffixFileName = urlSlice[urlSlice.length - 1];
        }
        removedSuffixFileName = removedSuffixFileName.substring(0, removedSuffixFileName.lastIndexOf("."));
        return removedSuffixFileName + suffix;
    }

    /**
     * 获取file类型的根目录(项目文件夹根目录)
     * 优先选择使用外部缓存目录
     *
     * @return
     */
    public static String getPhoneRootPath(Context context) {
        // Check if media is mounted or storage is built-in, if so, try and use external cache dir
        // otherwise use internal cache dir
        String rootPath;
        final boolean externalStorageAvailable = Environment
                .getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ||
                !Environment.isExternalStorageRemovable();
        if (externalStorageAvailable) {
            rootPath = context.getExternalCacheDir() != null ?
                    context.getExternalCacheDir().getPath() + File.separator
                    : Constants.COMMEN.PATH_BASE + File.separator;
        } else {
            rootPath = context.getCacheDir() != null ?
                    context.getCacheDir().getPath() + File.separator
                    : Constants.COMMEN.PATH_BASE + File.separator;
        }
        return rootPath;
    }

    /**
     * 发送微信给朋友
     *
     * @param context   上下文
     * @param contactID 为此人（朋友）的ID（如果有多个则为随便一个）
     * @param mimetype  为格式
     */

    public static void shareToFriend(final Context context, int contactID, String mimetype) {
        try {
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            Intent intent = new Intent();
            intent.setComponent(comp);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            viewIntent.setDataAndType(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, String.valueOf(contactID)), mimetype);
            context.startActivity(viewIntent);
        } catch (android.content.ActivityNotFoundException e) {
            ToastUtils.showShort("本手机还未安装微信");
        } catch (Exception e) {
        }
    }

    /**
     * 得到ChattingID
     *
     * @param context  上下文
     * @param number   电话号码（需要添加朋友的号码）
     * @param mimetype 为格式
     */
    public static int getChattingID(Context context, String number, String mimetype) {
        try {
            if (context == null || number == null || number.equals("")) {
                return -1;
            } else {
                Cursor cur = context.getContentResolver().query(Uri.parse("content://com.android.contacts/data"), new String[]{"_id"}, "mimetype = ?" + " AND " + "replace(data1,' ','') = ?", new String[]{mimetype, number}, null);
                if (cur.moveToNext()) {
                    return cur.getInt(cur.getColumnIndex("_id"));
                } else {
                    cur.close();
                    return -1;
                }
            }
        } catch (Exception e) {
            return -1;
        }
    }

    //判断指定包名的服务是否在运行
    public static boolean isServiceStarted(Context context, String packageName) {
        try {
            ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> runningService = myManager
                    .getRunningServices(1000);
            for (int i = 0; i < runningService.size(); i++) {
                if (runningService.get(i).service.getPackageName().compareTo(packageName) == 0) {
                    return true;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 提供精确的除法运算，结果按指定小数位四舍五入。
     *
     * @param v     被除数
     * @param v1    除数
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double div(double v, double v1, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v));
        BigDecimal b2 = new BigDecimal(Double.toString(v1));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    //对List<TelModel>进行降序排列
    public static List<TelModel> invertOrderList1(List<TelModel> list) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        TelModel mModel = new TelModel();
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = i + 1; j < list.size(); j++) {
                ParsePosition start = new ParsePosition(0);
                ParsePosition end = new ParsePosition(0);
                if (sdf.parse(list.get(i).getCreateTime(), start).before(sdf.parse(list.get(j).getCreateTime(), end))) {
                    mModel = list.get(i);
                    list.set(i, list.get(j));
                    list.set(j, mModel);
                }
            }
        }
        return list;
    }

    //对List<PhoneTask>进行降序排列
    public static List<PhoneTask> invertOrderList2(List<PhoneTask> list) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        PhoneTask mModel = new PhoneTask();
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = i + 1; j < list.size(); j++) {
                ParsePosition start = new ParsePosition(0);
                ParsePosition end = new ParsePosition(0);
                if (sdf.parse(list.get(i).getCreatTime(), start).before(sdf.parse(list.get(j).getCreatTime(), end))) {
                    mModel = list.get(i);
                    list.set(i, list.get(j));
                    list.set(j, mModel);
                }
            }
        }
        return list;
    }

    public static void copyToClipboard(Context context, String str) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip = android.content.ClipData.newPlainText("电销宝", str);
        clipboard.setPrimaryClip(clip);
    }

    //获取/设置剪切板的内容
    public static CharSequence getClipboardText(Context context) {
        CharSequence result = "";
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "内容"));
        // 查看剪切板
        if (clipboard.hasPrimaryClip()) {
            // 获得ClipData对象
            ClipData clipData = clipboard.getPrimaryClip();
            // 普通文本只需要考虑一条数据项，所以获得第一个
            ClipData.Item item = clipData.getItemAt(0);
            // 在输出中显示
            result = item.getText();
        }
        return result;
    }

    //为电话号码创建一个发送短信模板的选择对话框
    public static ListDialog createSmsDialog(final Activity activity, final String tel) {
        TemplateDao mDao = DaoUtils.getTemplateDao();
        List<TemplateModel> templateModels = new ArrayList<>();
        templateModels.addAll(mDao.getTemplateModelsForSms());
        TemplateModel templateModel = new TemplateModel();
        templateModel.setContent("");
        templateModel.setTitle("自定义");
        templateModels.add(templateModel);

        ListDialog listDialog = new ListDialog<TemplateModel>();
        listDialog.init(templateModels, new ListDialog.ViewListener<TemplateModel>() {
            @Override
            public void convert(TextView titleText, TemplateModel item) {
                titleText.setText(item.getTitle());
            }

            @Override
            public void onClick(BaseQuickAdapter adapter, View view, int position) {
                TemplateModel item = (TemplateModel) adapter.getItem(position);
                ActivityUtils.skipSmsActivity(activity, tel, item.getContent());
            }
        }).setMyGravity(Gravity.CENTER).setMyWidth(270);
        return listDialog;
    }

    public static CommenDialogFragment createTimeOutDialog() {
        String msg = "您的充值时间已到期,请前去充值！";
        String msg1 = "Tel：0000-00000000";
        CommenDialogFragment mDialog = new CommenDialogFragment();
        mDialog.setMessage(msg).setMessage1(msg1).setBackforword(true);
        return mDialog;
    }

    public static void getAreaData(final String version, final NetOptionHelper optionHelper) {
        getAreaData(version, optionHelper, null);
    }

    public static void getAreaData(String version, NetOptionHelper optionHelper, final BaseDao.AsyncOptionListener optionListener) {
        final AreaDao areaDao = DaoUtils.getAreaDao();
        optionHelper.getAreaData(version, new HttpCallBack<NetBean<AreaModel, AreaModel>>() {
            @Override
            public void onSuccess(NetBean<AreaModel, AreaModel> response) {
                if (response.isOk()) {
                    final String version = response.getInfo();
                    ArrayList<AreaModel> data = response.getDatas();
                    if (DataUtils.isEmpty(data)) {
                        return;
                    }
                    for (AreaModel areaModel : data) {
                        areaModel.setCreateTime(TimeUtils.getNowMills());
                    }
                    areaDao.saveArea(data, new BaseDao.AsyncOptionListener() {
                        @Override
                        public void onComplete(org.greenrobot.greendao.async.AsyncOperation asyncOperation) {
                            areaDao.setDataVersion(version);//保存至数据库
                            if (optionListener != null) {
                                optionListener.onComplete(asyncOperation);
                            }
                        }

                        @Override
                        public void onOptionRunning(int process) {

                        }
                    });
                }
            }
        });
    }

    public static void getIndustryData(String version, NetOptionHelper optionHelper, final BaseDao.AsyncOptionListener optionListener) {
        final ConfigModelDao dao = DaoUtils.getConfigModelDao();
        optionHelper.getUserIndustry(version, new HttpCallBack<NetBean<ConfigModel, ConfigModel>>() {

            @Override
            public void onSuccess(NetBean<ConfigModel, ConfigModel> response) {
                if (response.isOk()) {
                    String version = response.getInfo();
                    if (DataUtils.isEmpty(version)) {
                        version = "1";
                    }
                    int dataVersion = Integer.valueOf(dao.getDataVersion());
                    final int newVersion = Integer.valueOf(version);
                    if (dataVersion >= newVersion) {
                        return;
                    }
                    ArrayList<ConfigModel> datas = response.getDatas();
                    if (!DataUtils.isEmpty(datas)) {
                        List<String> hangYe = new ArrayList<String>();
                        for (int i = 0; i < datas.size(); i++) {
                            String value = response.getDatas().get(i).getValue();
                            hangYe.add(value);
                        }
                        BaseApplication.getInstance().setHangYe(hangYe);
                    }
                    final String finalVersion = version;
                    dao.deleteAll(ConfigModel.class);
                    dao.saveAsync(datas, new BaseDao.AsyncOptionListener() {
                        @Override
                        public void onComplete(org.greenrobot.greendao.async.AsyncOperation asyncOperation) {
                            dao.setDataVersion(finalVersion);//保存至数据库
                            if (optionListener != null) {
                                optionListener.onComplete(asyncOperation);
                            }
                        }

                        @Override
                        public void onOptionRunning(int process) {
                        }
                    });
                }
            }
        });
    }


    public interface PermissonNo {
        void onPermissionNo();
    }

    /**
     * 获取百分比
     */
    public static double deciMal(int i, int j) {
        float ii = (float) i;
        float ji = (float) j;

        BigDecimal b = new BigDecimal(ii / ji);

        return b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static List<String> setIndustry() {
        ConfigModelDao dao = DaoUtils.getConfigModelDao();

        List<ConfigModel> configModels = dao.findAll(ConfigModel.class);
        if (!DataUtils.isEmpty(configModels)) {
            List<String> hangYe = new ArrayList<String>();
            for (int i = 0; i < configModels.size(); i++) {
                String value = configModels.get(i).getValue();
                hangYe.add(value);
            }
            BaseApplication.getInstance().setHangYe(hangYe);
            return hangYe;
        }
        return null;
    }

    public static void sendGuideEvent() {
        boolean value = BaseApplication.getInstance().getSPUtils().getBoolean("is_had_show_call_guide");
        if (value) {
            return;
        }
        EventBusHelper.sendEvent(new EventBean<String>(31));
    }

    public static void showSpecialToast(String message) {
        if (TextUtils.isEmpty(message)) {
            message = "您的账号已经冻结，请联系电销宝客服   Tel:0000-00000000  微信号：";
        }
        String account = BaseApplication.getInstance().getSPUtils().getString("kefuwx_account");
        message += TextUtils.isEmpty(account) ? "example_wx_account" : account;
        ToastUtils.showLong(message);
    }

    /**
     * 创建检测sim卡时的弹窗
     */
    public static ListDialog<SimItemBean> createCheckSimDialog(final ListDialog.ViewListener<SimItemBean> listener) {
        List<SimItemBean> simItemBeens = getCheckSimDatas();
        ListDialog<SimItemBean> listDialog = new ListDialog<>();
        listDialog.init(simItemBeens, new ListDialog.ViewListener<SimItemBean>() {
            @Override
            public void convert(TextView titleText, SimItemBean item) {
                int id = item.getId();
                ViewGroup.LayoutParams params = titleText.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                titleText.setLayoutParams(params);
                titleText.setText(item.getTitle());
                titleText.setPadding(ScreenUtils.dp2px(20), 0, 0, 0);
                titleText.setGravity(Gravity.CENTER);
                if (id == 0) {
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                    titleText.setBackgroundResource(R.color.color_white);
                } else if (id < 3) { //id等于1 或2时为卡1 卡2
                    titleText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_check_sim, 0, 0, 0);
                } else {
                    titleText.setTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.colorPrimary));
                }
            }

            @Override
            public void onClick(BaseQuickAdapter adapter, View view, int position) {
                SimItemBean itemBean = (SimItemBean) adapter.getItem(position);
                if (itemBean == null) {
                    return;
                }
                int id = itemBean.getId();
                if (id == 0) {
                    return;
                } else if (listener != null) {
                    listener.onClick(adapter, view, position);
                }
            }
        }).setShowCancle(false).setAllowDismiss(false).setCanceledOnTouchOutside(false).setMyCancelable(false);
        return listDialog;
    }

    /**
     * 创建双卡设置弹窗
     */
    public static BaseDialogFragment createSettingSimDialog(@NonNull Context context, String phone, boolean isIpConfig) {
        //标记已经设置过
        SPUtils.getInstance().putPrivate("is_has_setting_sim", true);
        SettingSimDialogFragment dialog = new SettingSimDialogFragment().setContext(context).setPhone(phone).setIsIpConfig(isIpConfig);
        return dialog;
    }

    private static List<SimItemBean> getCheckSimDatas() {
        List<SimItemBean> datas = new ArrayList<>();
        datas.add(new SimItemBean(0, BaseApplication.getInstance().getString(R.string.select_sim)));
        datas.add(new SimItemBean(1, BaseApplication.getInstance().getString(R.string.sim_1)));
        datas.add(new SimItemBean(2, BaseApplication.getInstance().getString(R.string.sim_2)));
        datas.add(new SimItemBean(3, BaseApplication.getInstance().getString(R.string.cancel)));
        return datas;
    }

    /**
     * 1. 未注册时进行注册
     * 2. 已经注册登录成功
     */
    public static void loginToHx(final String tag, UserBean mUser, final Callback callback) {
        ChatClient chatClient = ChatClient.getInstance();
        //如果登录过
        if (chatClient.isLoggedInBefore()) {
            //登录成功则 注册EaseUI 用于聊天
            BaseApplication.getInstance().setEaseUIProvider();
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        // 同步指定user
        final String userName = mUser.getId();
        chatClient.login(userName, "YOUR_HX_PASSWORD", new Callback() {
            @Override
            public void onSuccess() {
                //登录成功则 初始化EaseUI
                BaseApplication.getInstance().setEaseUIProvider();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                //登录失败， 返回204，说明环信服务器里面没有，需要重新注册，然后再登录
                if (errorCode == 204) {
                    NetOptionHelper optionHelper = NetOptionHelper.getsInstance();
                    Map<String, String> params = new HashMap<>(1);
                    params.put("userId", userName);
                    optionHelper.registerHx(tag, params, new HttpCallBack<NetBean<Object, Object>>() {
                        @Override
                        public void onSuccess(NetBean<Object, Object> response) {
                            if (response.isOk()) {//注册成功  进行登录
                                ChatClient.getInstance().login(userName, "YOUR_HX_PASSWORD", new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        //登录成功则 注册EaseUI 用于聊天
                                        BaseApplication.getInstance().setEaseUIProvider();
                                        if (callback != null) {
                                            callback.onSuccess();
                                        }
                                    }

                                    @Override
                                    public void onError(int errorCode, String errorMsg) {
                                        if (callback != null) {
                                            callback.onError(errorCode, errorMsg);
                                        }
                                    }

                                    @Override
                                    public void onProgress(int progress, String status) {

                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (callback != null) {
                                callback.onError(errorCode, error);
                            }
                        }
                    });
                } else {
                    if (callback != null) {
                        callback.onError(errorCode, error);
                    }
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }
        });
    }

    /**
     * 登录到环信
     */
    private static void loginToHx(String userName, String password) {
        //登录
        ChatClient.getInstance().login(userName, password, new Callback() {
            @Override
            public void onSuccess() {
                //登录成功则 注册EaseUI 用于聊天
                BaseApplication.getInstance().setEaseUIProvider();
            }

            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
    }

    public static String getEventNameByNotification(Message message) {
        String eventName = null;
        try {
            JSONObject ext = message.getJSONObjectAttribute("weichat");
            if (ext != null && ext.has("event")) {
                JSONObject event = ext.getJSONObject("event");
                if (event != null && event.has("eventName")) {
                    eventName = event.getString("eventName");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventName;
    }

    public static String getStarDes(double star) {
        String starDes = "";
        if (star == 0) {
            starDes = 0 + "星客户";
        } else if (star == 1) {
            starDes = "一" + "星客户";
        } else if (star == 2) {
            starDes = "二" + "星客户";
        } else if (star == 3) {
            starDes = "三" + "星客户";

        } else if (star == 4) {
            starDes = "四" + "星客户";

        } else if (star == 5) {
            starDes = "五" + "星客户";
        } else {
            starDes = "五" + "星客户";
        }
        return starDes;
    }

    public static String getLength(int length) {
        if (length < 10) {
            return "00:0" + length;
        } else if (length < 60) {

            return "00:" + length;
        } else if (length < 3600) {
            int d = length / 60;
            int e = length - d * 60;
            if (d < 10) {
                if (e < 10) {
                    return "0" + d + ":0" + e;
                } else {
                    return "0" + d + ":" + e;
                }
            } else {
                if (e < 10) {
                    return d + ":0" + e;
                } else {
                    return d + ":" + e;
                }
            }

        } else {

            int h = length / 3600;
            int d = (length - h * 3600) / 60;
            int m = (length - h * 3600) - d * 60;
            if (h < 10) {
                if (d < 10) {
                    if (m < 10) {
                        return "0" + h + ":0" + d + ":0" + m;
                    } else {
                        return "0" + h + ":0" + d + ":" + m;
                    }

                } else {
                    if (m < 10) {
                        return "0" + h + ":" + d + ":0" + m;
                    } else {
                        return "0" + h + ":" + d + ":" + m;

                    }
                }

            } else {
                if (d < 10) {
                    if (m < 10) {
                        return h + ":0" + d + ":0" + m;
                    } else {
                        return h + ":0" + d + ":" + m;
                    }

                } else {
                    if (m < 10) {
                        return h + ":" + d + ":0" + m;
                    } else {
                        return h + ":" + d + ":" + m;

                    }
                }
            }

        }
    }

    /**
     * 形参 http开头  返回请求地址
     *
     * @return url
     */
    public static String getUrl(String url) {
        return API.BASE_URL.substring(0, API.BASE_URL.length() - 1) + url;
    }

    /**
     * 根据毫秒值 返回播放时长
     *
     * @param milliseconds
     * @return
     */
    public static String showTime(int milliseconds) {
        // 分 秒
        int minute = milliseconds / 1000 / 60;
        int second = milliseconds / 1000 % 60;
        return String.format("%02d:%02d", minute % 60, second);
    }

    public static void sendSMS(String PhoneNumber, String Content) {
        try {
            if (PhoneNumber == null || PhoneNumber.length() < 4)
                return;

            android.telephony.SmsManager smsManager = android.telephony.SmsManager.getDefault();
            ArrayList<String> texts = smsManager.divideMessage(Content);
            smsManager.sendMultipartTextMessage(PhoneNumber, null, texts, null, null);
        } catch (Exception e) {

        }

    }

    static String SENT_SMS_ACTION = "SENT_SMS_ACTION", DELIVERED_SMS_ACTION = "DELIVERED_SMS_ACTION";

    /**
     * 直接调用短信接口发短信
     *
     * @param PhoneNumber
     * @param Content
     */
    public static void sendSMS(String PhoneNumber, String Content, Context context) {
        if (PhoneNumber == null || PhoneNumber.length() < 4)
            return;

        Intent sentIntent = new Intent(SENT_SMS_ACTION);

        PendingIntent deliverPI = PendingIntent.getBroadcast(context, 0,
                new Intent(DELIVERED_SMS_ACTION), 0);

        PendingIntent sentPI = PendingIntent.getBroadcast(context, 0,
                sentIntent, 0);
        android.telephony.SmsManager smsManager = android.telephony.SmsManager.getDefault();

        ArrayList<String> texts = smsManager.divideMessage(Content);
        ArrayList<PendingIntent> sentIntents = new ArrayList<>();
        ArrayList<PendingIntent> devioverIntents = new ArrayList<>();
        sentIntents.add(sentPI);
        devioverIntents.add(deliverPI);
        smsManager.sendMultipartTextMessage(PhoneNumber, null, texts, sentIntents, devioverIntents);
    }

    /**
     * 从客户启动添加到手机通讯录
     *
     * @param context
     * @param name
     * @param number
     */
    public static void addContact(Context context, String name, String number) {
        try {
            ContentValues values = new ContentValues();
            long rawContactId = ContentUris.parseId(context.getContentResolver().insert(
                    ContactsContract.RawContacts.CONTENT_URI, values));
            values.clear();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            values.put(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                    name);
            context.getContentResolver()
                    .insert(ContactsContract.Data.CONTENT_URI, values);
            values.clear();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            values.put(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
            values.put(ContactsContract.CommonDataKinds.Phone.TYPE,
                    ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            context.getContentResolver()
                    .insert(ContactsContract.Data.CONTENT_URI, values);
        } catch (Exception e) {
            ToastUtils.showShort("保存失败");
        }

    }


    /**
     * 获取已拨电话接通时间
     *
     * @param data
     * @param Number 拨打的电话号
     * @return
     */
    public static long getcontectHis(List<RecordEntity> data, String Number) {
        long intn = 0;
        if (data != null && data.size() > 0) {
            int size = data.size();
            for (int i = 0; i < size; i++) {
                RecordEntity datum = data.get(i);
                String number = datum.getNumber();
                if(SPUtils.getInstance().getBooleanPrivate("zeroHelper",false)){
                    Number = SPUtils.getInstance().getStringPrivate("ip_call_text") + Number;
                }
                if (Number.contains(number)) {
                    intn = datum.getDuration();
                    break;
                }

            }
        }

        return intn;
    }

    /**
     * 秒转换为时分秒
     *
     * @param totalSeconds
     * @return
     */
    public static String secToTime(Long totalSeconds) {
        String timeStr = null;
        if (totalSeconds <= 0L) {
            return "00:00";
        }
        int hour = 0;
        int minute = 0;
        int second = 0;
        minute = (int) (totalSeconds / 60);
        if (minute < 60) {
            second = (int) (totalSeconds % 60);
            timeStr = unitFormat(minute) + ":" + unitFormat(second);
        } else {
            hour = minute / 60;
            if (hour > 99) {
                return "99:59:59";
            }
            minute = minute % 60;
            second = (int) (totalSeconds - hour * 3600 - minute * 60);
            timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":"
                    + unitFormat(second);
        }
        return timeStr;
    }

    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * 判断联系人保存时间的日期与 当前系统时间的日期是否在同一天
     */
    public static boolean isSameDay() {
        //取出存在sp中的时间(日期)
        String save_contacts_time = SPUtils.getInstance().getString("save_contacts_time");
        //系统当前时间的日期
        String current_time = TimeUtils.millis2String(System.currentTimeMillis(), TimeConstants.FORMAT3);
        //对比两个日期
        boolean DaySame = current_time.equals(save_contacts_time);
        return DaySame;
    }

    /**
     * 判断sp中保存的时间(save_contacts_time1)的日期与 当前系统时间的日期是否在同一天
     */
    public static boolean isSameDay1() {
        //取出存在sp中的时间(日期)
        String save_contacts_time1 = SPUtils.getInstance().getString("save_contacts_time1");
        //系统当前时间的日期
        String current_time = TimeUtils.millis2String(System.currentTimeMillis(), TimeConstants.FORMAT3);
        //对比两个日期
        boolean DaySame = current_time.equals(save_contacts_time1);
        return DaySame;
    }

    /**
     * 判断微信自动化服务是否开启
     */
    public static boolean isStartAccessibilityService(Context mContext, String name) {
        int accessibilityEnabled = 0;
        try {
            accessibilityEnabled = Settings.Secure.getInt(mContext.getApplicationContext().getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException e) {
        }
        TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');
        if (accessibilityEnabled == 1) {
            final String settingValue = Settings.Secure.getString(mContext.getApplicationContext().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                while (mStringColonSplitter.hasNext()) {
                    final String accessibilityService = mStringColonSplitter.next();
                    if (accessibilityService.equalsIgnoreCase(name)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * 启动微信
     */
    public static void startWx(Context context, int type, String phoneNum, NodeModel nodeModel) {
        //初始化
        HumanMobileConfig.init(type, phoneNum, nodeModel);

        try {
            wakeUpAndUnlock();
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (ActivityNotFoundException ie) {
            ToastUtils.showShort("您还没有安装微信");
        }
    }

    /**
     * Use KeyguardManager and PowerManager to wake up.
     */
    public static void wakeUpAndUnlock() {
        // 获取键盘锁管理器对象
        BaseApplication baseApplication = BaseApplication.getInstance();
        android.app.KeyguardManager keyguardManager = (KeyguardManager) baseApplication.getSystemService(baseApplication.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = keyguardManager.newKeyguardLock("unLock");
        //解锁
        kl.disableKeyguard();
        PowerManager pm = (PowerManager) baseApplication.getSystemService(baseApplication.POWER_SERVICE);
        //获取PowerManager.WakeLock对象,后面的参数|表示同时传入两个值,最后的是调试用的Tag
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");
        //点亮屏幕
        wl.acquire(10000);
        //释放
        wl.release();
    }


    /**
     * 隐藏悬浮框
     */
    public static void hideFloatWindow() {
        BaseApplication baseApplication = BaseApplication.getInstance();
        GroupSafeCallView floatView = baseApplication.getFloatView();
        if (floatView != null) {
            floatView.stopTimer();
        }
        baseApplication.hideFloatWindow();

        if (1 == BaseCallFragment.sPhoneFlag) {
            BaseCallFragment.sPhoneFlag = 2;
        }
    }

    public static void deletLastCallLog(Context context) {
        if (context == null) {
            return;
        }
        String phoneNum = BaseCallFragment.sPhoneNum;
        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }
        ContentResolver contentResolver = context.getContentResolver();
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // 查询第一条通话命中记录
        Cursor cursor = contentResolver.query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls._ID}, "number=?and type=2", new String[]{phoneNum}, CallLog.Calls._ID + " desc limit 1");
        if (cursor.moveToFirst()) {
            int id = cursor.getInt(0);
            contentResolver.delete(CallLog.Calls.CONTENT_URI, CallLog.Calls._ID + "=?", new String[]{id + ""});
        }
        BaseCallFragment.sPhoneNum = null;
    }

    /**
     * 若要显示安全拨号悬浮窗 则查询号码位置
     */
    public static void ifSafeCall(final SafeCallBean safeCall) {
        if (safeCall == null) {
            return;
        }
        if (!safeCall.isSafeCall()) {
            return;
        }
        if (!ezy.assist.compat.SettingsCompat.canDrawOverlays(safeCall.getContext())) {
            return;
        }
        final BaseApplication baseApplication = BaseApplication.getInstance();

        //1、显示拨号界面悬浮窗
        baseApplication.showCallFloatWindow();
        final GroupSafeCallView floatView = baseApplication.getFloatView();
        if (floatView != null) {
            floatView.setTelNumText(safeCall.getPhone());
            floatView.resetTimer();
        }
        //2.查询号码位置
        ALiBaBaTelLocHelper.getTelLoc(safeCall.getPhone(), safeCall.getTag(), new IOnCompleteListener<ALiBaBaTelLocBean.DataBean>() {
            @Override
            public void onSuccess(ALiBaBaTelLocBean.DataBean data) {
                //显示省市与号码类型
                StringBuilder sb = new StringBuilder();
                if (floatView != null) {
                    String prov = data.getProv();
                    String city = data.getCity();
                    String type = data.getType();
                    if (!prov.equals(city)) {
                        prov += city;
                    }
                    sb.append(prov).append("  ");
                    sb.append(type);
                    floatView.setTelLocText(sb.toString());

                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    /**
     * 是否已经保存了微信节点数据
     * 没有则加载并保存到sp中
     * return 是否已经存在
     */
    public static boolean isHaveOrSaveWxNodeData(boolean isMustSave) {
        TableStoreDao tableStoreDao = DaoUtils.getTableStoreDao();
        SPUtils spUtils = SPUtils.getInstance();
        //获取微信的版本号
        String versionName = AppUtils.getWeChatAppVersionName();
        if (versionName == null) {
            return true;
        }
        NodeModel spNodeModel = GsonUtils.gsonToBean(spUtils.getString("sp_key_wx_node_v1"), NodeModel.class);
        if (!isMustSave && spNodeModel != null && versionName.equals(spNodeModel.getVersionName())) {
            return true;
        } else {
            NodeModel spNodeData = tableStoreDao.getWxNodeData(versionName);
            if (spNodeData != null) {
                spUtils.put("sp_key_wx_node_v1", GsonUtils.toGsonString(spNodeData));
                return true;
            }
        }
        return false;
    }

    /**
     * 获取时长(如果可以拨打)
     *
     * @return 2个参数
     */
    public static String[] getCallLength(TelModel myModel, boolean isChecked) {
        String[] result = new String[]{TimeUtils.getNowString(), "00:00"};

        // 1.获取通话记录
        RecordEntity entity = getAllPhoneRecord(myModel, isChecked);
        // 2.判断是否有效
        if (entity != null) {
            myModel.setIsCallLengthRight("1");
            result[1] = CommenUtils.secToTime(entity.getDuration());
            result[0] = TimeUtils.millis2String(entity.getlDate());
        } else {
            myModel.setIsCallLengthRight("0");
        }
        return result;
    }

    /**
     * 查询通话记录
     */
    private static RecordEntity getAllPhoneRecord(TelModel myModel, boolean isChecked) {
        if (myModel == null) {
            return null;
        }
        String telphone = myModel.getTel();
        Cursor cursor = null;
        RecordEntity recordEntity;
        String TEl = null;
        ContentResolver cr = BaseApplication.getInstance().getContentResolver();
        TEl = telphone;
        if(SPUtils.getInstance().getBooleanPrivate("zeroHelper",false)){
            TEl = SPUtils.getInstance().getStringPrivate("ip_call_text") + TEl;
        }
        try {
            long pkTime = myModel.getPkTimestamp();
            if (!isChecked) {
                cursor = cr.query(
                        CallLog.Calls.CONTENT_URI,
                        new String[]{CallLog.Calls.CACHED_NAME, // 姓名
                                CallLog.Calls.NUMBER, // 号码
                                CallLog.Calls.TYPE, // 呼入/呼出(2)/未接
                                CallLog.Calls.DATE, // 拨打时间
                                CallLog.Calls.DURATION, // 通话时长
                                CallLog.Calls.NEW}, // 是否查看
                        null, null, CallLog.Calls.DEFAULT_SORT_ORDER); // 按照时间逆序排列，最近打的最先

            } else {
                cursor = cr.query(
                        CallLog.Calls.CONTENT_URI,
                        new String[]{CallLog.Calls.CACHED_NAME, // 姓名
                                CallLog.Calls.NUMBER, // 号码
                                CallLog.Calls.TYPE, // 呼入/呼出(2)/未接
                                CallLog.Calls.DATE, // 拨打时间
                                CallLog.Calls.DURATION, // 通话时长
                                CallLog.Calls.NEW}, // 是否查看
                        null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
            }
            if (cursor != null) {
                //有效通话记录
                List<RecordEntity> dataList = CallDurationUtilityClass.getDataList(cursor);
                recordEntity = dataList.get(0);
                String number = recordEntity.getNumber();
                if (TextUtils.isEmpty(number)) {
                    return null;
                } else {
                    return recordEntity;
                }
            }
        } catch (Exception e) {
            return null;
        } finally {
           if (cursor!=null){
               cursor.close();
           }
        }
        return null;
    }

    /**
     * 通话时长转换成秒 0:0:0
     */
    public static int getCallLengthSecond(String length) {
        int total = 0;
        if (!"00:00".equals(length)) {
            int h = 0;
            int mm = 0;
            int ss = 0;
            if (length.length() == 8) {
                int h1 = length.indexOf(":");
                int m1 = length.indexOf(":", h1 + 1);
                h = Integer.parseInt(length.substring(0, h1));
                mm = Integer.parseInt(length.substring(h1 + 1, m1));
                ss = Integer.parseInt(length.substring(m1 + 1));
            }
            int m = 0;
            int s = 0;
            if (length.length() == 5) {
                m = Integer.parseInt(length.substring(0, 2));
                s = Integer.parseInt(length.substring(length.length() - 2));
            }
            total = h * 3600 + mm * 60 + ss + m * 60 + s;
        }
        return total;
    }

    /**
     * 通话时长秒数 转化为汉字 x时x分x秒
     */
    public static String formatCallLength(int totalSecond) {
        if (totalSecond < 0) {
            totalSecond = 0;
        }
        if (totalSecond < 60) {
            return totalSecond+ "秒";
        }
        if (totalSecond < 3600) {
            int minute = totalSecond / 60;
            int second = totalSecond % 60;
            return minute + "分" + second + "秒";
        }
        int hour = totalSecond / 3600;
        int leftSs = totalSecond % 3600;
        int minute = leftSs / 60;
        int second = leftSs % 60;
        return hour + "时" + minute + "分" + second + "秒";
    }
}

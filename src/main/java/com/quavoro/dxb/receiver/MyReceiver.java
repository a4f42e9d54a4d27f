/*
 * Handles two kinds of broadcast: alarm intents that carry data_colock_bundle, and JPush
 * MESSAGE_RECEIVED custom messages. An alarm either sends the user back to login with a timeout
 * flag or opens the alarm screen with the alarm's details. A push is classified by the InfoType
 * field of the JPush extras JSON. An invitation confirmation refreshes the user from the server,
 * posts EventBus event 10 and shows a notification that opens the message detail screen. A company
 * message stores the Content flag for non-master users. In both paths, if the app is in the
 * background, a home screen is brought forward first.
 */
package com.quavoro.dxb.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.LoginActivity;
import com.quavoro.dxb.activity.MainActivity;
import com.quavoro.dxb.activity.OnTimeActivity;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.JpushBean;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.fragment.BaseCallFragment;
import com.quavoro.dxb.group.activity.GroupMainActivity;
import com.quavoro.dxb.group.activity.GroupMessageDetailActivity;
import com.quavoro.dxb.group.bean.GroupMessageBean;
import com.quavoro.dxb.group.bean.TeamBean;
import com.quavoro.dxb.group.helper.CompanyUserHelper;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.helper.httpHelper.NetOptionHelper;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.GsonUtils;
import com.quavoro.dxb.utils.JpushUtil;
import com.quavoro.dxb.utils.NotificationUtils;
import com.quavoro.dxb.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器，处理闹钟与极光推送消息
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    /**
     * Key inside the extras JSON whose value selects the branch in onReceive.
     */
    private static final String PUSH_INFO_TYPE = "InfoType";
    /**
     * Compared with that key's value; onReceive acts on the invitation confirmation and company
     * message values.
     */
    public static final String PUSH_INFO_TYPE_COMPANY_MESSAGE = "公司消息";
    public static final String PUSH_INFO_TYPE_OPINION = "意见反馈";
    public static final String PUSH_INFO_TYPE_INVITATION_CONFIRMATION = "邀请确认";
    public static final String PUSH_INFO_TYPE_LOGOUT = "异地登录";
    public static final String PUSH_INFO_TYPE_EXCHARGE = "圈子提示";

    //极光推送参数
    private static final String PUSH_MESSAGE = "cn.jpush.android.MESSAGE";
    /**
     * JPush bundle keys whose values become the notification title and text.
     */
    private static final String PUSH_TITLE = "cn.jpush.android.TITLE";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Alarms are recognised only by this bundle; any intent without it is checked as a push.
        Bundle mBundle = intent.getBundleExtra("data_colock_bundle");
        if (mBundle != null) {
            if (ActivityUtils.isBackground(context)) {
                ActivityUtils.skipActivity(context, MainActivity.class, null, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            String title = mBundle.getString("data_colock_title");
            long colock_id = mBundle.getLong("data_colock_id", 0);
            int soundOrVibrator = mBundle.getInt("data_sound_or_vibrator");
            String theme = mBundle.getString("data_colock_theme");
            // The + "" turns a missing type into the text null, so the equals checks below fail
            // without a NullPointerException.
            String colock_type = mBundle.getString("data_clock_type") + "";
            // A timeout alarm finishes every activity, then starts login from the application
            // context, which needs FLAG_ACTIVITY_NEW_TASK.
            if (colock_type.equals("权限闹钟")) {
                ActivityUtils.finishAllActivity();
                Intent intent1 = new Intent(context, LoginActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.putExtra("is_time_out", true);
                BaseApplication.getInstance().startActivity(intent1);
            } else if (colock_type.equals("普通闹钟") && !TextUtils.isEmpty(title)) {//普通闹钟
                Bundle bundle = new Bundle();
                bundle.putString("data_colock_title", title);
                bundle.putLong("data_colock_id", colock_id);
                bundle.putString("data_colock_theme", theme);
                bundle.putInt("data_sound_or_vibrator", soundOrVibrator);
                ActivityUtils.skipActivity(context, OnTimeActivity.class, bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } else {
            // Any exception below, such as a null user or bad message data, is logged and the
            // broadcast is dropped.
            try {
                Bundle bundle = intent.getExtras();
                if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                    Class activity = null;
                    UserBean user = BaseApplication.getInstance().getUser_2();
                    Class homeActivity;
                    // The home screen depends on companymanger being exactly 1; a null user from
                    // getUser_2 throws here and is caught below.
                    if (1 == user.getCompanymanger())
                        homeActivity = GroupMainActivity.class;
                    else
                        homeActivity = MainActivity.class;
                    if (ActivityUtils.isBackground(context))
                        ActivityUtils.skipActivity(context, homeActivity, null, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    // getCustomExtra never returns null, so this switch cannot throw; a missing
                    // type gives the empty string and matches no case.
                    String customMessage = getCustomExtra(bundle, PUSH_INFO_TYPE);
                    switch (customMessage) {
                        case PUSH_INFO_TYPE_INVITATION_CONFIRMATION:
                            // Only this case sets activity, so only invitation confirmations
                            // produce a notification.
                            activity = GroupMessageDetailActivity.class;
                            // The refresh runs asynchronously, apart from the notification shown
                            // below; errors are ignored.
                            NetOptionHelper.getsInstance().getUserInfo("MyReceiver", new HttpCallBack<NetBean<UserBean, UserBean>>() {
                                @Override
                                public void onSuccess(NetBean<UserBean, UserBean> userBeanUserBeanNetBean) {
                                    if (userBeanUserBeanNetBean.isOk()) {
                                        UserBean userBean = userBeanUserBeanNetBean.getData();
                                        if (userBean == null)
                                            return;
                                        sendEvent(userBean);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            });
                            break;
                        case PUSH_INFO_TYPE_COMPANY_MESSAGE:
                            // Masters skip this. For others, Content is true only when it is
                            // exactly "1", and the value is stored in SPUtils and also in the
                            // static field for immediate use.
                            if (!CompanyUserHelper.isMaster(user)) {
                                String betSafetyMobile4FlagKey = getCustomExtra(bundle, "Content");
                                SPUtils.getInstance().putPrivate("is_should_hide_mobile4_flag", "1".equals(betSafetyMobile4FlagKey));
                                BaseCallFragment.sIsSafeCall = "1".equals(betSafetyMobile4FlagKey);
                            }
                            break;
                    }
                    if (activity != null) {
                        processCustomMessage(context, bundle, activity, customMessage);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "Failed to handle push message", e);
            }
        }
    }

    /**
     * 团队用户先异步获取团队信息，再更新用户并发送事件；其他用户直接更新
     */
    private void sendEvent(UserBean user) {
        if (!CompanyUserHelper.isTeamCompanyUser(user)) {
            BaseApplication.getInstance().setUser(user);
            EventBusHelper.sendEvent(new EventBean<>(10));
            return;
        }
        Map params = new HashMap<>(1);
        params.put("TeamId", user.getTeamid());
        NetOptionHelper.getsInstance().getTeam("MyReceiver", params,
                new HttpCallBack<NetBean<TeamBean, TeamBean>>() {
                    @Override
                    public void onSuccess(NetBean<TeamBean, TeamBean> teamBeanTeamBeanNetBean) {
                        // Copies only the team name and member count; null data leaves the user's
                        // team fields unchanged.
                        TeamBean bean = teamBeanTeamBeanNetBean.getData();
                        if (bean != null) {
                            user.setTeamname(bean.getTeamname());
                            user.setTeamMemberCount(bean.getTeamMemberCount());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        BaseApplication.getInstance().setUser(user);
                        EventBusHelper.sendEvent(new EventBean<>(10));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private <T> T getModel(Bundle bundle, Class<T> cls) {
        // Parses the JSON text that JpushUtil extracts from the bundle into cls with Gson.
        return GsonUtils.gsonToBean(JpushUtil.getData(bundle), cls);
    }

    // 从极光附加字段中取出指定键的值
    private String getCustomExtra(Bundle bundle, String key) {
        StringBuilder sb = new StringBuilder();
        // The key set is scanned only to confirm the extras key exists; sb stays empty, so a
        // missing key returns an empty string. For example, extras {"InfoType":"x"} with key
        // InfoType returns x; a missing JSON key makes getString throw, and "" is returned.
        for (String comKey : bundle.keySet()) {
            if (comKey.equals("cn.jpush.android.EXTRA")) {
                if (!TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    try {
                        JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                        return json.getString(key);
                    } catch (JSONException ignored) {
                        return "";
                    }
                }
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle, Class activity, String infoType) {
        // Wraps the parsed message under group_message_item_, so the target activity receives it
        // as a Parcelable extra.
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("group_message_item_", getMessageBean(bundle));
        Intent notificationIntent = getIntent(context, mBundle, activity);
        PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The notification title and text are the raw JPush title and message; setAutoCancel
        // removes it once tapped.
        NotificationUtils util = new NotificationUtils(context, R.mipmap.ic_launcher,
                bundle.getString(PUSH_TITLE), bundle.getString(PUSH_MESSAGE));
        util.getBuilder().setAutoCancel(true);//点击后清除通知
        util.notify(notificationIntent);
    }

    private GroupMessageBean getMessageBean(Bundle bundle) {
        JpushBean model = getModel(bundle, JpushBean.class);
        GroupMessageBean item = new GroupMessageBean();
        // The id must parse as a decimal int, so "42" becomes 42; anything else throws
        // NumberFormatException, which onReceive catches, and no notification appears.
        item.setId(Integer.parseInt(model.getId()));
        item.setTitle(model.getTitle());
        item.setContent(model.getContent());
        item.setInfotype(model.getInfoType());
        item.setCreatetime(model.getCreateTime());
        item.setFromReceiver(true);
        return item;
    }

    private Intent getIntent(Context context, Bundle bundle, Class activity) {
        // An explicit intent for the given class, carrying every extra from the supplied bundle.
        Intent intent = new Intent(context, activity);
        intent.putExtras(bundle);
        return intent;
    }
}

/*
 * Screen navigation for the whole app. BaseActivity adds each activity here on create and removes
 * it on destroy, so finishAllActivity and exitAccount can close every open screen. The dial
 * methods place a call on the phone: the number may get the IP prefix the user set in
 * IpConfigActivity (private preferences "zeroHelper" and "ip_call_text"), and the SIM flag of
 * SimUtils picks the SIM. skipSmsActivity and skipViewActivity hand a number or a link to the
 * phone's own SMS and browser apps.
 */
package com.quavoro.dxb.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import com.quavoro.dxb.activity.LoginActivity;
import com.quavoro.dxb.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class ActivityUtils {
    private static final List<Activity> sActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        sActivities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    /**
     * Finishes every activity still open.
     */
    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        sActivities.clear();
    }

    /**
     * Logs the account out: marks is_not_login (so the next start goes to login), closes every
     * screen and opens LoginActivity with is_exit, which sends a new login through AdsActivity to
     * reload the user's data. The stored user stays, so the login form is filled in.
     */
    public static void exitAccount() {
        BaseApplication application = BaseApplication.getInstance();
        application.getSPUtils().put("is_not_login", true);
        finishAllActivity();
        Intent intent = new Intent(application, LoginActivity.class);
        intent.putExtra(LoginActivity.IS_EXIT, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        application.startActivity(intent);
    }

    /**
     * True when no process of this app is in the foreground.
     */
    public static boolean isBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.processName.equals(context.getPackageName())) {
                    return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }

    /**
     * Back on the home screen: shows the launcher and leaves the app running, so its call
     * listener keeps working.
     */
    public static void onBackPressed(Activity activity) {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(home);
    }

    public static void skipActivity(Context context, Class<?> cls) {
        skipActivity(context, cls, null);
    }

    /**
     * Starts cls with the bundle as extras (null adds none) and the given intent flags.
     */
    public static void skipActivity(Context context, Class<?> cls, Bundle bundle, int... flags) {
        context.startActivity(getIntent(context, cls, bundle, flags));
    }

    public static void skipActivityAndFinish(Activity activity, Class<?> cls) {
        skipActivityAndFinish(activity, cls, null);
    }

    public static void skipActivityAndFinish(Activity activity, Class<?> cls, Bundle bundle) {
        skipActivity(activity, cls, bundle);
        activity.finish();
    }

    public static void skipActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        skipActivityForResult(activity, cls, null, requestCode);
    }

    public static void skipActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        activity.startActivityForResult(getIntent(activity, cls, bundle), requestCode);
    }

    /**
     * Dials the number as it is, leaving the SIM to the phone.
     */
    public static void skipTelActivity(Context context, String tel) {
        skipTelActivity(context, tel, false, -1);
    }

    /**
     * Dials with the IP prefix when the user turned it on and with the SIM of the saved
     * sim_default_check_config flag.
     */
    public static void skipTelActivityNeedIp(Context context, String tel) {
        skipTelActivity(context, tel, true, SPUtils.getInstance().getIntPrivate("sim_default_check_config"));
    }

    /**
     * Places the call. With isIpConfig and the "zeroHelper" switch on, the saved IP prefix goes
     * before the number ("17951" and "13800138000" dial "1795113800138000"). A SimUtils flag of 0
     * or 1 asks for SIM 1 or 2; any other flag leaves the choice to the phone. Without the
     * CALL_PHONE permission the number is only put on the phone's dial pad.
     */
    public static void skipTelActivity(Context context, String tel, boolean isIpConfig, int simFlag) {
        SPUtils spUtils = SPUtils.getInstance();
        String number = tel == null ? "" : tel;
        if (isIpConfig && spUtils.getBooleanPrivate("zeroHelper")) {
            number = spUtils.getStringPrivate("ip_call_text") + number;
        }
        Uri uri = Uri.fromParts("tel", number, null);
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        if (SimUtils.isCheckSim1Or2(simFlag)) {
            putSim(context, intent, simFlag);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (SecurityException e) {
            intent.setAction(Intent.ACTION_DIAL);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the SMS app on a new message to tel with the content filled in.
     */
    public static void skipSmsActivity(Activity activity, String tel, String content) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + tel));
        intent.putExtra("sms_body", content);
        activity.startActivity(intent);
    }

    /**
     * Opens the link in the phone's browser.
     */
    public static void skipViewActivity(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static Intent getIntent(Context context, Class<?> cls, Bundle bundle, int... flags) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        for (int flag : flags) {
            intent.addFlags(flag);
        }
        return intent;
    }

    /**
     * Names the SIM slot for the call: the phone account of that slot (API 23 and up, needs
     * READ_PHONE_STATE) and the slot extra of the system dialer.
     */
    private static void putSim(Context context, Intent intent, int slot) {
        intent.putExtra("com.android.phone.extra.slot", slot);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                List<PhoneAccountHandle> accounts = telecom.getCallCapablePhoneAccounts();
                if (accounts != null && accounts.size() > slot) {
                    intent.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, accounts.get(slot));
                }
            } catch (SecurityException ignored) {
            }
        }
    }
}

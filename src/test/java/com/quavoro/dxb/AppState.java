package com.quavoro.dxb;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/**
 * The app's and its stand-ins' process-wide state: singletons and static caches that a new process
 * would start without. AppTestRunner clears them before each test.
 */
public final class AppState {
    private static final String[][] FIELDS = {
            {"com.quavoro.dxb.base.BaseApplication", "mInstance"},
            {"com.quavoro.dxb.dao.DaoManager", "sInstance"},
            {"com.quavoro.dxb.dao.DaoUtils", "sTelDao", "sTelHisDao", "sTelPostionDao", "sTemplateDao", "sAreaDao",
                    "sConfigModelDao", "sMyClockDao", "sContactsDao", "sTableStoreDao"},
            {"com.quavoro.dxb.helper.httpHelper.NetOptionHelper", "sInstance", "mHelper"},
            {"com.quavoro.dxb.helper.httpHelper.OkHttpHelper", "sInstance"},
            {"com.quavoro.dxb.pay.aliPay.AlipayHelper", "sInstance"},
            {"com.quavoro.dxb.helper.TableStoreManager", "sSyncClient", "sAsyncClient"},
            {"com.quavoro.dxb.bean.StringConstonsEnum", "instance"},
            {"com.quavoro.dxb.activity.MainActivity", "sIsEventBus"},
            {"com.quavoro.dxb.fragment.BaseCallFragment", "sIsSafeCall", "sPhoneNum", "sPhoneFlag"},
            {"com.quavoro.dxb.group.activity.EmployeeCMInfoActivity", "sTelCollectModel"},
            {"com.quavoro.dxb.activity.TextImportActivity", "result"},
            {"com.quavoro.dxb.group.activity.GroupAddOrEditTaskActivity", "result"},
            {"com.quavoro.dxb.addwxfriends.config.HumanMobileConfig", "sType", "sPhoneNum", "sNodeModel"},
            {"com.quavoro.dxb.utils.CallAudioUtils", "sRecorder"},
            {"com.quavoro.dxb.utils.SPUtils", "sInstances"},
            {"com.quavoro.dxb.utils.ActivityUtils", "sActivities"},
            {"org.greenrobot.eventbus.c_2", "sDefault"},
            {"butterknife.internal.DebouncingOnClickListener", "sHandler"},
            {"com.umeng.socialize.UMShareAPI", "sInstance"},
            {"com.hyphenate.chat.ChatClient", "sInstance"},
            {"com.hyphenate.helpdesk.easeui.UIProvider", "sInstance"},
            {"com.b.a.k.a.e", "CACHE"},
            {"com.alicloud.openservices.tablestore.SyncClient", "TABLES"},
    };

    private AppState() {
    }

    /** Sets each field to its type's default; clears the final static maps and lists instead. */
    public static void reset() throws ReflectiveOperationException {
        for (String[] entry : FIELDS) {
            Class<?> cls = Class.forName(entry[0]);
            for (int i = 1; i < entry.length; i++) {
                Field field = cls.getDeclaredField(entry[i]);
                field.setAccessible(true);
                Class<?> type = field.getType();
                boolean fixed = Modifier.isFinal(field.getModifiers());
                if (fixed && Map.class.isAssignableFrom(type)) {
                    ((Map<?, ?>) field.get(null)).clear();
                } else if (fixed && Collection.class.isAssignableFrom(type)) {
                    ((Collection<?>) field.get(null)).clear();
                } else if (type == boolean.class) {
                    field.setBoolean(null, false);
                } else if (type == int.class) {
                    field.setInt(null, 0);
                } else {
                    field.set(null, null);
                }
            }
        }
    }
}

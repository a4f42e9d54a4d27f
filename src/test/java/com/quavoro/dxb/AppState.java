package com.quavoro.dxb;

import okhttp3.Dispatcher;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * The app's and its stand-ins' process-wide state: singletons and static caches that a new process
 * would start without. AppTestRunner lets each test's requests finish within that test (drain) and
 * clears the state before the next one (reset).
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
            {"com.quavoro.dxb.activity.MainActivity", "sIsEventBus", "aBoolean=A"},
            {"com.quavoro.dxb.fragment.BaseCallFragment", "sIsSafeCall", "sPhoneNum", "sPhoneFlag"},
            {"com.quavoro.dxb.group.activity.EmployeeCMInfoActivity", "sTelCollectModel"},
            {"com.quavoro.dxb.activity.TextImportActivity", "result"},
            {"com.quavoro.dxb.group.activity.GroupAddOrEditTaskActivity", "result"},
            {"com.quavoro.dxb.addwxfriends.config.HumanMobileConfig", "sType", "sPhoneNum", "sNodeModel"},
            {"com.quavoro.dxb.utils.CallAudioUtils", "sRecorder"},
            {"com.quavoro.dxb.utils.ConstUtils", "REGEX_GET_COMPANY_CODE", "REGEX_EMAIL", "REGEX_GET_PHONE_AND_TEL"},
            {"com.quavoro.dxb.utils.SPUtils", "sInstances"},
            {"com.quavoro.dxb.utils.ActivityUtils", "sActivities"},
            {"org.greenrobot.eventbus.EventBus", "defaultInstance"},
            {"butterknife.internal.DebouncingOnClickListener", "sHandler"},
            {"com.umeng.socialize.UMShareAPI", "sInstance"},
            {"com.hyphenate.chat.ChatClient", "sInstance"},
            {"com.hyphenate.helpdesk.easeui.UIProvider", "sInstance"},
            {"com.b.a.k.a.e", "CACHE"},
            {"com.alicloud.openservices.tablestore.SyncClient", "TABLES"},
            {"com.quavoro.dxb.AppDriver", "sScreens"},
    };

    private AppState() {
    }

    /**
     * Runs the main looper until the shared HTTP client has no request left and the background
     * threads of WorkManager and greenDAO's async session have run what was queued (at most five
     * seconds), so that nothing a test started reaches the next one.
     */
    public static void drain() throws Exception {
        Dispatcher dispatcher = com.b.a.b_2.a().getOkHttpClient().dispatcher();
        Future<?> workers = queueMark(androidx.work.WorkManager.getInstance(), "mExecutor");
        Future<?> asyncDb = queueMark(null, "EXECUTOR");
        long end = System.currentTimeMillis() + 5000;
        while ((dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 || !workers.isDone() || !asyncDb.isDone())
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** A no-op queued on the single-thread executor in the field: done once what came before has run. */
    private static Future<?> queueMark(Object owner, String field) throws ReflectiveOperationException {
        Field executor = (owner == null ? org.greenrobot.greendao.async.AsyncSession.class : owner.getClass()).getDeclaredField(field);
        executor.setAccessible(true);
        return ((ExecutorService) executor.get(owner)).submit(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Sets each field to its type's default, or to the text after '=' where one is given; clears
     * the final static maps and lists instead.
     */
    public static void reset() throws ReflectiveOperationException {
        for (String[] entry : FIELDS) {
            Class<?> cls = Class.forName(entry[0]);
            for (int i = 1; i < entry.length; i++) {
                String[] nameAndValue = entry[i].split("=", 2);
                Field field = cls.getDeclaredField(nameAndValue[0]);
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
                    field.set(null, nameAndValue.length > 1 ? nameAndValue[1] : null);
                }
            }
        }
    }
}

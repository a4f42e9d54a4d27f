package com.quavoro.dxb.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.MainActivity;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.AreaModel;
import com.quavoro.dxb.bean.ConfigModel;
import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.bean.TemplateModel;
import com.quavoro.dxb.dao.AreaDao;
import com.quavoro.dxb.dao.BaseDao;
import com.quavoro.dxb.dao.ConfigModelDao;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.helper.httpHelper.NetOptionHelper;
import com.quavoro.dxb.view.dialog.ListDialog;
import com.quavoro.dxb.view.widget.FlikerProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubs.server.Store;

/** The app-wide helpers the screens rest on: update check, list downloads, SMS picker, call length. */
@RunWith(AppTestRunner.class)
public class CommenUtilsTest {

    @Test
    public void homeOffersANewerVersionDownloadsAndInstallsIt() {
        Store st = AppDriver.server().store;
        Map<String, Object> version = Store.row("visible", "显式", "type", "企业", "id", 9, "versionCode", "9999",
                "versionName", "9.9.9", "forceUpdate", "否", "updateContent", "Faster dialling",
                "downloadUrl", "http://update.example:8086/app/dxb-9999.apk");
        st.versions.add(version);
        st.files.put("app/dxb-9999.apk", "APK".getBytes(StandardCharsets.UTF_8));
        try {
            seedUser();
            MainActivity main = AppDriver.launch(MainActivity.class, new Intent());
            AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("9.9.9", ((TextView) dialog.findViewById(R.id.app_version)).getText().toString());
            assertEquals("Faster dialling", ((TextView) dialog.findViewById(R.id.update_content_tv)).getText().toString());
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.update_close).getVisibility());

            FlikerProgressBar bar = dialog.findViewById(R.id.confirm_btn);
            bar.performClick();
            AppDriver.waitFor(bar::isFinish);
            Intent settings = shadowOf(main).getNextStartedActivity();
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());

            shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
            shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue(install.getData().toString().endsWith("dxb-9999.apk"));
            assertFalse(dialog.isShowing());
        } finally {
            st.versions.remove(version);
            st.files.remove("app/dxb-9999.apk");
        }
    }

    @Test
    public void homeStoresTheAreaAndIndustryListsWithTheirVersions() {
        Store st = AppDriver.server().store;
        Map<String, Object> area = Store.row("name", "深圳", "code", "0755");
        Map<String, Object> industry = Store.row("value", "教育");
        st.areas.add(area);
        st.industries.add(industry);
        try {
            seedUser();
            AreaDao areas = DaoUtils.getAreaDao();
            ConfigModelDao industries = DaoUtils.getConfigModelDao();
            areas.save(new AreaModel(null, "旧区", "0000", 1L));
            MainActivity main = AppDriver.launch(MainActivity.class, new Intent());
            AppDriver.waitFor(() -> st.areaVersion.equals(areas.getDataVersion())
                    && st.industryVersion.equals(industries.getDataVersion()));

            List<String> stored = new ArrayList<>();
            for (AreaModel model : areas.findAll(AreaModel.class)) {
                stored.add(model.getName() + "/" + model.getCode());
                assertTrue(model.getCreateTime() > 1L);
            }
            assertEquals(st.areas.size(), stored.size());
            assertTrue(stored.contains("深圳/0755"));
            List<String> values = new ArrayList<>();
            for (ConfigModel model : industries.findAll(ConfigModel.class)) {
                values.add(model.getValue());
            }
            assertTrue(values.contains("教育"));
            assertEquals(values, BaseApplication.getInstance().getHangYe());
        } finally {
            st.areas.remove(area);
            st.industries.remove(industry);
        }
    }

    @Test
    public void aNewerIndustryListReplacesTheStoredOne() {
        Store st = AppDriver.server().store;
        Map<String, Object> industry = Store.row("value", "物流");
        String version = st.industryVersion;
        st.industries.add(industry);
        st.industryVersion = "9";
        try {
            ConfigModelDao dao = DaoUtils.getConfigModelDao();
            dao.save(new ConfigModel(null, "旧行业"));
            dao.setDataVersion("8");
            final List<Object> done = new ArrayList<>();
            CommenUtils.getIndustryData("t", NetOptionHelper.getsInstance(), new BaseDao.AsyncOptionListener() {
                @Override
                public void onComplete(org.greenrobot.greendao.async.AsyncOperation operation) {
                    done.add(operation);
                }

                @Override
                public void onOptionRunning(int position) {
                }
            });
            AppDriver.waitFor(() -> !done.isEmpty());

            List<String> expected = new ArrayList<>();
            for (Map<String, Object> row : st.industries) {
                expected.add((String) row.get("value"));
            }
            assertEquals("9", dao.getDataVersion());
            assertEquals(expected, CommenUtils.setIndustry());
        } finally {
            st.industries.remove(industry);
            st.industryVersion = version;
        }
    }

    @Test
    public void smsPickerOffersTheFiveNewestTemplatesAndOpensTheSmsApp() {
        for (long id = 1; id <= 6; id++) {
            DaoUtils.getTemplateDao().save(new TemplateModel(id, "T" + id, "Text " + id, 0, "u", false));
        }
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ListDialog dialog = CommenUtils.createSmsDialog(activity, "13800000001");
        dialog.show(activity.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();

        RecyclerView list = dialog.getDialog().findViewById(R.id.rv_bottom_dialog);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.item_list_dialog_tv)).getText().toString());
        }
        assertEquals(Arrays.asList("T6", "T5", "T4", "T3", "T2", "自定义"), titles);
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800000001", sms.getDataString());
        assertEquals("Text 5", sms.getStringExtra("sms_body"));
    }

    @Test
    public void callLengthComesFromTheLastOutgoingCallAndConvertsBothWays() {
        Robolectric.buildContentProvider(CallLogProvider.class).create(CallLog.AUTHORITY);
        long date = 1700000000000L;
        CallLogProvider.rows.add(new Object[]{"13800000002", CallLog.Calls.INCOMING_TYPE, date + 5000, 99L});
        CallLogProvider.rows.add(new Object[]{"13800000001", CallLog.Calls.OUTGOING_TYPE, date, 3665L});
        TelModel tel = new TelModel();
        tel.setTel("13800000001");

        String[] length = CommenUtils.getCallLength(tel, false);
        assertEquals(TimeUtils.millis2String(date), length[0]);
        assertEquals("01:01:05", length[1]);
        assertEquals("1", tel.getIsCallLengthRight());
        assertEquals(3665, CommenUtils.getCallLengthSecond(length[1]));
        assertEquals(65, CommenUtils.getCallLengthSecond("01:05"));
        assertEquals("1时1分5秒", CommenUtils.formatCallLength(3665));
        assertEquals("1分5秒", CommenUtils.formatCallLength(65));
        assertEquals("0秒", CommenUtils.formatCallLength(-3));

        CallLogProvider.rows.remove(1);
        assertEquals("00:00", CommenUtils.getCallLength(tel, false)[1]);
        assertEquals("0", tel.getIsCallLengthRight());
    }

    /** The phone's call log: the rows a test puts in, newest first. */
    public static class CallLogProvider extends ContentProvider {
        public static final List<Object[]> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{CallLog.Calls.NUMBER, CallLog.Calls.TYPE,
                    CallLog.Calls.DATE, CallLog.Calls.DURATION});
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            rows.clear();
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A paid employee of a new company in area 深圳, stored as the app's logged-in user who has
     * seen the first-run prompt. */
    private static void seedUser() {
        Store st = AppDriver.server().store;
        String mobile = String.valueOf(13000000000L + System.nanoTime() % 1000000000L);
        Map<String, Object> row = st.addUser(mobile, "pw");
        st.addMember(st.addCompany("Co" + mobile, st.addUser(mobile + "0", "pw"), 10), null, row, 3, "Ann");
        row.put("AreaName", "深圳");
        row.put("AreaCode", "0755");
        AppDriver.signInPaid(row);
        SPUtils sp = BaseApplication.getInstance().getSPUtils();
        sp.put("is_not_login", false);
        sp.put("is_show_tip", false);
    }
}

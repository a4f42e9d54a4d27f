package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.group.activity.TelImportSettingActivity;
import com.quavoro.dxb.utils.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

import stubs.server.Store;

/** The function settings rows; the duplicate-clearing row is for masters only. */
@RunWith(AppTestRunner.class)
public class FunctionSettingActivityTest {

    private static String open(FunctionSettingActivity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.swipe_rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppDriver.settle();
        return AppDriver.nextStarted(0).getComponent().getClassName();
    }

    private static FunctionSettingActivity launchAs(Map<String, Object> row) {
        BaseApplication.getInstance().setUser(GsonUtils.gsonToBean(new Gson().toJson(row), UserBean.class));
        return AppDriver.launch(FunctionSettingActivity.class, null);
    }

    @Test
    public void employeeRowsOpenTheDiallingSettingsAndTheSecurityCentre() {
        FunctionSettingActivity activity = launchAs(AppDriver.server().store.addUser("13911000041", "secret1"));
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.swipe_rv)).getAdapter().getItemCount());
        assertEquals(SettingCallActivity.class.getName(), open(activity, 0));
        assertEquals(IpConfigActivity.class.getName(), open(activity, 1));
        assertEquals(SecurityCenterActivity.class.getName(), open(activity, 2));
    }

    @Test
    public void masterAlsoGetsTheImportSetting() {
        Store store = AppDriver.server().store;
        Map<String, Object> boss = store.addUser("13911000042", "secret1");
        store.addCompany("Acme 42", boss, 5);
        FunctionSettingActivity activity = launchAs(boss);
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.swipe_rv)).getAdapter().getItemCount());
        assertEquals(TelImportSettingActivity.class.getName(), open(activity, 3));
    }
}

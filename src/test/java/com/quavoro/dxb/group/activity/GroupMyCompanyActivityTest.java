package com.quavoro.dxb.group.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.dao.TableStoreDao;
import com.quavoro.dxb.group.GroupFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** A member's company menu: its rows by role and team, the shared pools, and the screens it opens. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GroupMyCompanyActivityTest {

    @Test
    public void rowsFollowRoleAndTeam() {
        GroupFixture f = new GroupFixture();
        f.signIn(f.worker);
        assertEquals(Arrays.asList("公司公海", "团队公海", "导出日志", "我的任务"), rows(AppDriver.launch(GroupMyCompanyActivity.class, null)));

        Map<String, Object> admin = f.user();
        f.st.addMember(f.company, null, admin, 2, "Dan");
        f.signIn(admin);
        GroupMyCompanyActivity a = AppDriver.launch(GroupMyCompanyActivity.class, null);
        assertEquals(Arrays.asList("公司公海", "导出日志", "我的任务", "工作统计", "员工排行", "团队排行",
                "加入团队"), rows(a));
        tap(a, "员工排行");
        assertEquals("2", AppDriver.nextStarted(1000).getStringExtra(EmployeeRankActivity.MODEL));
        tap(a, "导出日志");
        assertEquals(CommonTelRecordActivity.FLAG_COMPANY, AppDriver.nextStarted(1000).getIntExtra(CommonTelRecordActivity.FLAG, -1));
    }

    @Test
    public void poolsOpenOnlyWithNumbersLeftAndTasksAreOpenedForDialling() {
        GroupFixture f = new GroupFixture();
        f.signIn(f.worker);
        GroupMyCompanyActivity a = AppDriver.launch(GroupMyCompanyActivity.class, null);
        tap(a, "团队公海");
        AppDriver.waitFor(() -> "公海号码数量不足，请联系公司负责人导入！".equals(ShadowToast.getTextOfLatestToast()));

        TableStoreDao dao = DaoUtils.getTableStoreDao();
        AppDriver.waitFor(() -> dao.getCommonTelInfo(f.id(f.company), "").getTotalNum() == 0);
        dao.updateCommonTelRecord(f.id(f.company), "", 500);
        AppDriver.waitFor(() -> dao.getCommonTelInfo(f.id(f.company), "").getTotalNum() == 500);
        tap(a, "公司公海");
        Intent pool = AppDriver.nextStarted(5000);
        assertEquals(GroupCommonTelActivity.class.getName(), pool.getComponent().getClassName());
        assertEquals(500, pool.getLongExtra("city_total_num", 0));
        assertEquals("", pool.getStringExtra("teamId"));

        tap(a, "我的任务");
        Intent tasks = AppDriver.nextStarted(1000);
        assertTrue(tasks.getBooleanExtra(GroupTaskActivity.IS_CAN_EXPORT_TEL, false));
        shadowOf(a).receiveResult(tasks, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
    }

    private static List<String> rows(GroupMyCompanyActivity a) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = a.findViewById(R.id.swipe_rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(R.id.item_tv);
            if (tv != null) {
                out.add(tv.getText().toString());
            }
        }
        return out;
    }

    private static void tap(GroupMyCompanyActivity a, String row) {
        RecyclerView rv = a.findViewById(R.id.swipe_rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            TextView tv = child.findViewById(R.id.item_tv);
            if (tv != null && row.equals(tv.getText().toString())) {
                child.performClick();
                AppDriver.settle();
                return;
            }
        }
        throw new AssertionError(row);
    }
}

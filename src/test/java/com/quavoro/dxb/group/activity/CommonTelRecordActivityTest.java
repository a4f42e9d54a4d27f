package com.quavoro.dxb.group.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.group.GroupFixture;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

import stubs.server.Store;

/** The log of numbers taken from the shared pools: one's own, or the whole company's with who took them. */
@RunWith(AppTestRunner.class)
public class CommonTelRecordActivityTest {

    @Test
    public void showsOwnOrCompanyExports() {
        GroupFixture f = new GroupFixture();
        record(f, f.worker, 30, 0);
        record(f, f.lead, 50, 1);
        f.signIn(f.worker);
        CommonTelRecordActivity mine = open(CommonTelRecordActivity.FLAG_ONLY_USER, "团队公海导出30条");
        assertFalse(AppDriver.texts(mine).contains("公司公海导出50条"));

        f.signIn(f.boss);
        CommonTelRecordActivity all = open(CommonTelRecordActivity.FLAG_COMPANY, "Ann从团队公海导出30条");
        assertTrue(AppDriver.texts(all).contains("Lee从公司公海导出50条"));
        assertEquals(2, AppDriver.texts(all).stream().filter(s -> s.endsWith("导出：30条") || s.endsWith("导出：50条")).count());
    }

    private static void record(GroupFixture f, Map<String, Object> u, int total, int teamOrCompany) {
        f.st.telRecords.add(Store.row("Id", String.valueOf(f.st.nextId()), "Totalnum", total, "Timescapes", Store.now(),
                "Userid", Integer.parseInt(f.id(u)), "Teamorcompany", teamOrCompany, "nickname", u.get("NickName"),
                "teamnickname", u.get("Teamnickname"), "teamname", "Sales", "Companyid", u.get("Companyid"), "Teamid", u.get("Teamid")));
    }

    private static CommonTelRecordActivity open(int flag, String row) {
        CommonTelRecordActivity a = AppDriver.launch(CommonTelRecordActivity.class, new Intent().putExtra(CommonTelRecordActivity.FLAG, flag));
        AppDriver.waitFor(() -> AppDriver.texts(a).contains(row));
        return a;
    }
}

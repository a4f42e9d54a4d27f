package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Collections;
import java.util.Map;

import stubs.server.Store;

/** Call statistics: the user's own days, and this month's sums of the team or the whole company. */
@RunWith(AppTestRunner.class)
public class WorkCountActivityTest {

    @Test
    public void listsTheUsersOwnDaysNewestFirst() {
        Map<String, Object> me = logIn(st().addUser("13700000501", "pw"));
        stat(me, "2024-05-01", 3);
        stat(me, "2024-05-03", 12);
        stat(st().addUser("13700000502", "pw"), "2024-05-04", 99);
        // A 65 s call made now, counted in the cloud table as the app's upload of its history does.
        TelModel call = new TelModel();
        call.setTel("13700000509");
        call.setCallLength("01:05");
        call.setPkTimestamp(System.currentTimeMillis());
        DaoUtils.getTelHisDao().save(call);
        DaoUtils.getTableStoreDao().upDateCallHis(Collections.singletonList(call), "");
        WorkCountActivity screen = AppDriver.launch(WorkCountActivity.class, new Intent());
        RecyclerView rv = screen.findViewById(R.id.swipe_rv);
        AppDriver.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        AppDriver.settle();
        String today = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
        assertEquals(today + " 拨打：1 接通：1 通话时长：1分5秒 收藏：0", row(rv, 0));
        assertEquals("2024-05-03 拨打：12 接通：6 通话时长：1分5秒 收藏：1", row(rv, 1));
        assertEquals("2024-05-01", text(rv.getChildAt(2), R.id.tv_day));
    }

    @Test
    public void sumsThisMonthForTheTeamOrTheCompany() {
        String month = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM");
        Map<String, Object> boss = st().addUser("13700000511", "pw");
        Map<String, Object> company = st().addCompany("Counting Co", boss, 10);
        Map<String, Object> head = st().addUser("13700000512", "pw");
        st().addMember(company, null, head, 3, "Head");
        Map<String, Object> team = st().addTeam(company, "Team A", head);
        Map<String, Object> mate = st().addUser("13700000513", "pw");
        st().addMember(company, team, mate, 3, "Mate");
        stat(head, month + "-01", 10);
        stat(head, "2000-01-01", 100);
        stat(mate, month + "-02", 4);
        stat(boss, month + "-01", 6);

        logIn(head);
        assertEquals(month + " 团队 拨打：14 接通：7 通话时长：2分10秒 收藏：2", month(WorkCountActivity.FLAG_TEAM));
        logIn(boss);
        assertEquals(month + " 公司 拨打：20 接通：10 通话时长：3分15秒 收藏：3", month(WorkCountActivity.FLAG_COMPANY));
    }

    private static Store st() {
        return AppDriver.server().store;
    }

    private static Map<String, Object> logIn(Map<String, Object> user) {
        AppDriver.signInPaid(user);
        return user;
    }

    /** A day of calls: half answered, 65 s of talk and one number collected. */
    private static void stat(Map<String, Object> user, String day, int calls) {
        st().callStats.add(Store.row("UserId", user.get("Id"), "Day", day, "CallTotal", calls, "CallGood", calls / 2,
                "CallTime", 65, "CallCollect", 1));
    }

    private static String month(String flag) {
        WorkCountActivity screen = AppDriver.launch(WorkCountActivity.class, new Intent().putExtra(WorkCountActivity.FLAG, flag));
        RecyclerView rv = screen.findViewById(R.id.swipe_rv);
        AppDriver.waitFor(() -> rv.getChildCount() == 1 && rv.getChildAt(0).findViewById(R.id.tv_day) != null);
        return row(rv, 0);
    }

    private static String row(RecyclerView rv, int position) {
        View row = rv.getChildAt(position);
        return text(row, R.id.tv_day) + " " + text(row, R.id.tv_total) + " " + text(row, R.id.tv_good) + " "
                + text(row, R.id.tv_time) + " " + text(row, R.id.tv_collect);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

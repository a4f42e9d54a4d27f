package com.quavoro.dxb.group.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.group.GroupFixture;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.Store;

/** Rankings of the company's employees or teams from their call statistics, re-sorted by the chosen measure. */
@RunWith(AppTestRunner.class)
public class EmployeeRankActivityTest {

    @Test
    public void ranksEmployeesByCallLengthThenByCalls() {
        GroupFixture f = new GroupFixture();
        String day = Store.now().substring(0, 10);
        f.st.callStats.add(Store.row("UserId", f.id(f.worker), "Day", day, "CallTotal", 2, "CallTime", 100));
        f.st.callStats.add(Store.row("UserId", f.id(f.lead), "Day", day, "CallTotal", 9, "CallTime", 50));
        f.signIn(f.boss);
        EmployeeRankActivity a = open(EmployeeRankActivity.Model_COMPANY_EMPLOYEE);
        assertEquals(Arrays.asList("Ann", "Lee", f.boss.get("Mobile")), column(a, R.id.name_tv));
        assertEquals(Arrays.asList("1分40秒", "50秒", "0秒"), column(a, R.id.count_tv));
        a.findViewById(R.id.call_count_arb).performClick();
        AppDriver.settle();
        assertEquals(Arrays.asList("Lee", "Ann", f.boss.get("Mobile")), column(a, R.id.name_tv));
        assertEquals(Arrays.asList("9", "2", "0"), column(a, R.id.count_tv));

        EmployeeRankActivity teams = open(EmployeeRankActivity.Model_COMPANY_TEAM);
        assertEquals(Arrays.asList("Sales"), column(teams, R.id.name_tv));
        assertEquals(Arrays.asList("2分30秒"), column(teams, R.id.count_tv));
    }

    private static EmployeeRankActivity open(String model) {
        EmployeeRankActivity a = AppDriver.launch(EmployeeRankActivity.class, new Intent().putExtra(EmployeeRankActivity.MODEL, model));
        AppDriver.waitFor(() -> ((RecyclerView) a.findViewById(R.id.swipe_rv)).getAdapter().getItemCount() > 0);
        AppDriver.settle();
        return a;
    }

    private static List<Object> column(EmployeeRankActivity a, int id) {
        RecyclerView rv = a.findViewById(R.id.swipe_rv);
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return out;
    }
}

package com.quavoro.dxb.group.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.group.GroupFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Map;

/** Picking employees: one of the team for a task, a team head, or one whose calls to look at. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChooseEmployeeActivityTest {

    @Test
    public void picksOneEmployeeOfTheTeamForATask() {
        GroupFixture f = new GroupFixture();
        f.signIn(f.lead);
        GroupFixture.Events events = new GroupFixture.Events();
        ChooseEmployeeActivity a = open(new Intent().putExtra(ChooseEmployeeActivity.CHOOSE_ONLY_TEAM_DATA, true));
        assertFalse(AppDriver.texts(a).contains(f.boss.get("Mobile")));
        assertEquals(View.INVISIBLE, member(a, f.lead).findViewById(R.id.check_iv).getVisibility());
        assertFalse(a.findViewById(R.id.confirm_tv).isEnabled());
        member(a, f.worker).findViewById(R.id.swipe_layout).performClick();
        AppDriver.settle();
        a.findViewById(R.id.confirm_tv).performClick();
        assertEquals(f.id(f.worker), ((UserBean) events.got.get(35)).getId());
        assertTrue(a.isFinishing());
    }

    @Test
    public void teamHeadAndCallDetailModes() {
        GroupFixture f = new GroupFixture();
        f.signIn(f.boss);
        ChooseEmployeeActivity a = open(new Intent().putExtra(ChooseEmployeeActivity.CHOOSE_FLAG, ChooseEmployeeActivity.FLAG_TEAM_MANAGER));
        assertEquals(View.INVISIBLE, member(a, f.boss).findViewById(R.id.check_iv).getVisibility());
        assertEquals(View.VISIBLE, member(a, f.lead).findViewById(R.id.check_iv).getVisibility());

        ChooseEmployeeActivity calls = open(new Intent().putExtra(ChooseEmployeeActivity.CHOOSE_FLAG, ChooseEmployeeActivity.FLAG_EMPLOYEE_CALL_DETAIL));
        assertEquals(View.GONE, calls.findViewById(R.id.confirm_tv).getVisibility());
        member(calls, f.worker).findViewById(R.id.swipe_layout).performClick();
        Intent detail = AppDriver.nextStarted(1000);
        assertEquals(GroupEmployeeCallDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(f.id(f.worker), detail.getStringExtra(GroupEmployeeCallDetailActivity.USER_ID));
    }

    private static ChooseEmployeeActivity open(Intent intent) {
        ChooseEmployeeActivity a = AppDriver.launch(ChooseEmployeeActivity.class, intent);
        AppDriver.waitFor(() -> AppDriver.texts(a).contains("Ann"));
        return a;
    }

    private static View member(ChooseEmployeeActivity a, Map<String, Object> user) {
        return GroupFixture.row(a.findViewById(R.id.activity_group_employee_rv), o -> o instanceof UserBean && user.get("Id").equals(((UserBean) o).getId()));
    }
}

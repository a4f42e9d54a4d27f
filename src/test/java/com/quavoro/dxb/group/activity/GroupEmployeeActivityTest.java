package com.quavoro.dxb.group.activity;

import static com.quavoro.dxb.group.GroupFixture.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.EmployeeBean;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.group.GroupFixture;
import com.quavoro.dxb.helper.EventBusHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Map;

/** Employee management: the members by team, editing a member (with TeamActivity), deleting one, and the teams. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GroupEmployeeActivityTest {

    @Test
    public void editsAMembersNameAndRoleThroughTheDialogAndTeamActivity() {
        GroupFixture f = new GroupFixture();
        f.signIn(f.boss);
        GroupEmployeeActivity a = open();
        assertTrue(AppDriver.texts(a).containsAll(Arrays.asList("Sales(2人)", "Lee", "团队负责人", "Ann", "员工")));

        member(a, f.worker).findViewById(R.id.edit_tv).performClick();
        AppDriver.settle();
        Dialog d = a.mDialogFragment.getDialog();
        d.findViewById(R.id.team_role_v).performClick();
        Intent started = AppDriver.nextStarted(1000);
        TeamActivity t = AppDriver.launch(TeamActivity.class, started);
        assertTrue(AppDriver.texts(t).containsAll(Arrays.asList("员工", "管理员", "团队负责人")));
        row(t.findViewById(R.id.swipe_rv), o -> "管理员".equals(((EmployeeBean) o).getTeamname())).performClick();
        GroupFixture.tapTitleRight(t);
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, shadowOf(t).getResultIntent());
        assertEquals("管理员", ((TextView) d.findViewById(R.id.team_role_tv)).getText().toString());
        ((EditText) d.findViewById(R.id.nick_name_et)).setText("Annie");

        d.findViewById(R.id.sure_tv).performClick();
        AppDriver.waitFor(() -> Integer.valueOf(2).equals(f.worker.get("Companymanger")));
        assertEquals("Annie", f.worker.get("Teamnickname"));
        AppDriver.waitFor(() -> AppDriver.texts(a).contains("Annie"));
    }

    @Test
    public void movesAMemberToAnotherTeamPickedInTeamActivity() {
        GroupFixture f = new GroupFixture();
        Map<String, Object> north = f.st.addTeam(f.company, "North", null);
        f.signIn(f.boss);
        GroupEmployeeActivity a = open();
        member(a, f.worker).findViewById(R.id.edit_tv).performClick();
        AppDriver.settle();
        Dialog d = a.mDialogFragment.getDialog();
        d.findViewById(R.id.team_id_v).performClick();
        Intent started = AppDriver.nextStarted(1000);
        TeamActivity t = AppDriver.launch(TeamActivity.class, started);
        assertTrue(AppDriver.texts(t).containsAll(Arrays.asList("不选择", "Sales", "North")));
        assertFalse(AppDriver.texts(t).contains("未分组"));
        row(t.findViewById(R.id.swipe_rv), o -> "North".equals(((EmployeeBean) o).getTeamname())).performClick();
        GroupFixture.tapTitleRight(t);
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, shadowOf(t).getResultIntent());
        assertEquals("North", ((TextView) d.findViewById(R.id.team_id_tv)).getText().toString());
        d.findViewById(R.id.sure_tv).performClick();
        AppDriver.waitFor(() -> north.get("Id").equals(f.worker.get("Teamid")));
    }

    @Test
    public void deletesAMember() {
        GroupFixture f = new GroupFixture();
        f.signIn(f.boss);
        GroupEmployeeActivity a = open();
        member(a, f.worker).findViewById(R.id.delete_tv).performClick();
        AppDriver.waitFor(() -> "".equals(f.worker.get("Companyid")));
        AppDriver.waitFor(() -> AppDriver.texts(a).contains("Sales(1人)"));
        assertTrue(AppDriver.texts(a).contains("已有员工2人，还可邀请8人。"));
        assertFalse(AppDriver.texts(a).contains("Ann"));
    }

    @Test
    public void createsEditsAndDeletesTeams() {
        GroupFixture f = new GroupFixture();
        f.signIn(f.boss);
        GroupEmployeeActivity a = open();
        a.findViewById(R.id.add_iv).performClick();
        AppDriver.settle();
        RecyclerView pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_pop);
        pop.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppDriver.settle();
        Dialog d = a.mDialogFragment.getDialog();
        ((EditText) d.findViewById(R.id.nick_name_et)).setText("North");
        d.findViewById(R.id.team_manager_name_tv).performClick();
        Intent pick = AppDriver.nextStarted(1000);
        assertEquals(ChooseEmployeeActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra(ChooseEmployeeActivity.CHOOSE_FLAG, 0));
        EventBusHelper.sendEvent(new EventBean<UserBean>(35, f.bean(f.worker)));
        AppDriver.settle();
        assertEquals("Ann", ((TextView) d.findViewById(R.id.team_manager_name_tv)).getText().toString());
        d.findViewById(R.id.sure_tv).performClick();
        AppDriver.waitFor(() -> AppDriver.texts(a).contains("North(1人)"));
        assertEquals(f.id(f.worker), team(f, "North").get("Teammangerid"));

        teamMenu(a, "Sales", 0);
        d = a.mDialogFragment.getDialog();
        ((EditText) d.findViewById(R.id.nick_name_et)).setText("South");
        d.findViewById(R.id.sure_tv).performClick();
        AppDriver.waitFor(() -> AppDriver.texts(a).contains("South(1人)"));
        assertEquals(f.id(f.lead), team(f, "South").get("Teammangerid"));

        teamMenu(a, "South", 1);
        AppDriver.waitFor(() -> !AppDriver.texts(a).contains("South(1人)"));
        assertNull(team(f, "South"));
        assertEquals("", f.lead.get("Teamid"));
    }

    private static GroupEmployeeActivity open() {
        GroupEmployeeActivity a = AppDriver.launch(GroupEmployeeActivity.class, null);
        AppDriver.waitFor(() -> AppDriver.texts(a).contains("Ann"));
        return a;
    }

    private static View member(GroupEmployeeActivity a, Map<String, Object> user) {
        return row(a.findViewById(R.id.activity_group_employee_rv), o -> o instanceof UserBean && user.get("Id").equals(((UserBean) o).getId()));
    }

    /** Opens a team's menu and taps its entry (0 edit, 1 delete). */
    private static void teamMenu(GroupEmployeeActivity a, String name, int entry) {
        row(a.findViewById(R.id.activity_group_employee_rv), o -> o instanceof EmployeeBean && name.equals(((EmployeeBean) o).getTeamname()))
                .findViewById(R.id.operation_iv).performClick();
        AppDriver.settle();
        RecyclerView list = a.mDialogFragment.getDialog().findViewById(R.id.rv_bottom_dialog);
        list.findViewHolderForAdapterPosition(entry).itemView.performClick();
        AppDriver.settle();
    }

    private static Map<String, Object> team(GroupFixture f, String name) {
        for (Map<String, Object> t : f.st.teams.values()) {
            if (name.equals(t.get("Teamname")) && f.company.get("Id").equals(t.get("Companyid"))) {
                return t;
            }
        }
        return null;
    }
}

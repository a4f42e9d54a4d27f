package com.quavoro.dxb.group.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.AdsActivity;
import com.quavoro.dxb.group.GroupFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** Joining a company by its id (optionally into a team), or a team of one's company by its head's mobile. */
@RunWith(AppTestRunner.class)
public class GroupJoinCompanyActivityTest {

    @Test
    public void joinsACompanyByIdIntoTheTeamOfTheGivenHead() {
        GroupFixture f = new GroupFixture();
        Map<String, Object> me = f.user();
        f.signIn(me);
        GroupJoinCompanyActivity a = AppDriver.launch(GroupJoinCompanyActivity.class, null);
        fill(a, R.id.company_id_etv, String.format("%06d", Integer.parseInt(f.id(f.company))));
        fill(a, R.id.nick_name_etv, "Max");
        a.findViewById(R.id.next_btn).performClick();
        assertEquals("企业负责人电话不能为空！", ShadowToast.getTextOfLatestToast());
        AppDriver.settle();
        fill(a, R.id.company_manager_mobile_etv, (String) f.boss.get("Mobile"));
        fill(a, R.id.team_master_etv, (String) f.lead.get("Mobile"));
        a.findViewById(R.id.next_btn).performClick();
        assertEquals(AdsActivity.class.getName(), AppDriver.nextStarted(5000).getComponent().getClassName());
        assertEquals(Arrays.asList(f.company.get("Id"), f.team.get("Id"), 3, "Max"),
                Arrays.asList(me.get("Companyid"), me.get("Teamid"), me.get("Companymanger"), me.get("Teamnickname")));
    }

    @Test
    public void aMemberWithoutTeamJoinsATeamByItsHeadsMobile() {
        GroupFixture f = new GroupFixture();
        Map<String, Object> me = f.user();
        f.st.addMember(f.company, null, me, 3, "Max");
        f.signIn(me);
        GroupJoinCompanyActivity a = AppDriver.launch(GroupJoinCompanyActivity.class, null);
        assertEquals(View.GONE, a.findViewById(R.id.company_id_gr).getVisibility());
        assertFalse(a.findViewById(R.id.company_manager_mobile_etv).isShown());
        fill(a, R.id.team_master_etv, (String) f.lead.get("Mobile"));
        fill(a, R.id.nick_name_etv, "Max");
        a.findViewById(R.id.next_btn).performClick();
        assertEquals(AdsActivity.class.getName(), AppDriver.nextStarted(5000).getComponent().getClassName());
        assertEquals(f.team.get("Id"), me.get("Teamid"));
    }

    private static void fill(GroupJoinCompanyActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}

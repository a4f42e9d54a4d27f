package com.quavoro.dxb.group.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The company roles and the "no team" ids that the company screens branch on, and the shown ids. */
@RunWith(AppTestRunner.class)
public class CompanyUserHelperTest {

    @Test
    public void rolesAndTeams() {
        UserBean leader = user(4, "12");
        assertTrue(CompanyUserHelper.isMaster(leader) && CompanyUserHelper.isGroupMaster(leader) && CompanyUserHelper.isTeamCompanyUser(leader));
        assertEquals("团队负责人", CompanyUserHelper.getUserType(leader));
        for (String none : new String[]{null, "", "-1"}) {
            assertTrue(CompanyUserHelper.isCompanyDataMaster(user(2, none)));
            assertTrue(CompanyUserHelper.isNoTeamCompanyUser(user(3, none)));
        }
        assertFalse(CompanyUserHelper.isCompanyDataMaster(user(2, "5")));
        assertFalse(CompanyUserHelper.isMaster(user(2, "")));
        assertFalse(CompanyUserHelper.isCompanyUser(user(0, "")) || CompanyUserHelper.isNoTeamCompanyUser(user(0, "")));
        assertEquals("员工", CompanyUserHelper.getUserType(user(0, "")));
    }

    @Test
    public void idsArePaddedForShowingAndStrippedBackAndTeamNicknamesWin() {
        UserBean u = user(3, "7");
        u.setCompanyid("42");
        assertEquals("000042", CompanyUserHelper.getShowCompanyId(u));
        assertEquals("000007", CompanyUserHelper.getShowTeamId(u));
        assertEquals("42", CompanyUserHelper.getRealCompanyId("000042"));
        assertEquals("4x", CompanyUserHelper.getRealCompanyId("4x"));
        u.setNickName("Ann");
        assertEquals("Ann", CompanyUserHelper.getUserNickName(u));
        u.setTeamnickname("Annie");
        assertEquals("Annie", CompanyUserHelper.getUserNickName(u));
    }

    private static UserBean user(int role, String teamId) {
        UserBean u = new UserBean();
        u.setCompanymanger(role);
        u.setTeamid(teamId);
        return u;
    }
}

package com.quavoro.dxb.group.widget;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.group.GroupFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The company header: a team member sees the company and team name and the team's count; a member without a team the company's. */
@RunWith(AppTestRunner.class)
public class HeaderViewTest {

    @Test
    public void showsTheTeamOnlyForAMemberOfOne() {
        GroupFixture f = new GroupFixture();
        String id = "企业ID:" + String.format("%06d", Integer.parseInt(f.id(f.company)));
        assertEquals(Arrays.asList("Acme.Sales团队", id, "已有员工2人，还可邀请7人。"), texts(f, f.lead));
        assertEquals(Arrays.asList("Acme", id, "已有员工3人，还可邀请7人。"), texts(f, f.boss));
    }

    private static List<String> texts(GroupFixture f, Map<String, Object> user) {
        HeaderView header = new HeaderView(RuntimeEnvironment.getApplication());
        header.init(f.bean(user));
        return Arrays.asList(text(header, R.id.company_name_tv), text(header, R.id.company_id_tv), text(header, R.id.group_employee_count_tv));
    }

    private static String text(HeaderView header, int id) {
        return ((TextView) header.findViewById(id)).getText().toString();
    }
}

package com.quavoro.dxb.group.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.group.GroupFixture;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Company information: the head renames the company; others may not submit. */
@RunWith(AppTestRunner.class)
public class GroupPersonalInformationActivityTest {

    @Test
    public void headRenamesTheCompany() {
        GroupFixture f = new GroupFixture();
        f.signIn(f.lead);
        GroupPersonalInformationActivity other = AppDriver.launch(GroupPersonalInformationActivity.class, null);
        assertFalse(other.findViewById(R.id.modify_information_btn).isEnabled());

        f.signIn(f.boss);
        GroupFixture.Events events = new GroupFixture.Events();
        GroupPersonalInformationActivity a = AppDriver.launch(GroupPersonalInformationActivity.class, null);
        EditText name = a.findViewById(R.id.corporate_name_etv);
        assertEquals("Acme", name.getText().toString());
        name.setText("Beta");
        a.findViewById(R.id.modify_information_btn).performClick();
        AppDriver.waitFor(a::isFinishing);
        assertEquals("Beta", f.company.get("CompanyName"));
        assertEquals("Beta", ((UserBean) events.got.get(39)).getCompanyName());
    }
}

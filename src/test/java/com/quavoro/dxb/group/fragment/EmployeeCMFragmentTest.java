package com.quavoro.dxb.group.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.MyTelCollectModel;
import com.quavoro.dxb.fragment.CMFragmentTest;
import com.quavoro.dxb.group.GroupFixture;
import com.quavoro.dxb.group.activity.EmployeeCMInfoActivity;
import com.quavoro.dxb.group.activity.GroupEmployeeCallDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

/** The manager's view of one employee's customers: that employee's list, searched as it is typed. */
@RunWith(AppTestRunner.class)
public class EmployeeCMFragmentTest {

    private static List<String> names(GroupEmployeeCallDetailActivity a) {
        List<String> names = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.moudule_cm_rv)).getAdapter()).getData()) {
            names.add(((MyTelCollectModel) o).getName());
        }
        return names;
    }

    @Test
    public void listsTheEmployeesCustomersAndSearchesAsTyped() {
        GroupFixture f = new GroupFixture();
        f.signIn(f.boss);
        CMFragmentTest.customer(f.worker, "13712340021", "Ann", 1);
        CMFragmentTest.customer(f.worker, "13712340022", "Bob", 1);
        CMFragmentTest.customer(f.boss, "13712340023", "Mine", 1);
        Intent intent = new Intent().putExtra(GroupEmployeeCallDetailActivity.USER_ID, f.id(f.worker));
        GroupEmployeeCallDetailActivity a = AppDriver.launch(GroupEmployeeCallDetailActivity.class, intent);
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        AppDriver.settle();
        assertEquals("[Ann, Bob]", names(a).toString());

        ((EditText) a.findViewById(R.id.search_et)).setText("0022");
        AppDriver.settle();
        assertEquals("[Bob]", names(a).toString());

        ((RecyclerView) a.findViewById(R.id.moudule_cm_rv)).getChildAt(0).performClick();
        EmployeeCMInfoActivity card = AppDriver.follow(EmployeeCMInfoActivity.class);
        assertEquals("Bob", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
    }
}

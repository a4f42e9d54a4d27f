package com.quavoro.dxb.group.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.flyco.tablayout.CommonTabLayout;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.group.GroupFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** An employee's calls shared with the head, counted on the first tab and filtered by status. */
@RunWith(AppTestRunner.class)
public class GroupEmployeeCallDetailActivityTest {

    @Test
    public void countsTheSharedCallsAndFiltersTheInvalidOnes() {
        GroupFixture f = new GroupFixture();
        f.signIn(f.worker);
        List<TelModel> calls = new ArrayList<>();
        calls.add(call(f, "13800000001", "无效", "1"));
        calls.add(call(f, "13800000002", "已拨打", "1"));
        calls.add(call(f, "13800000003", "已拨打", "0"));
        DaoUtils.getTableStoreDao().upDateCallHis(calls, f.id(f.company));

        f.signIn(f.boss);
        GroupEmployeeCallDetailActivity a = AppDriver.launch(GroupEmployeeCallDetailActivity.class,
                new Intent().putExtra(GroupEmployeeCallDetailActivity.USER_ID, f.id(f.worker)));
        CommonTabLayout tabs = a.findViewById(R.id.tab_layout);
        AppDriver.waitFor(() -> "全部记录(2)".equals(tabs.getTitleView(0).getText().toString()));

        ((ViewGroup) tabs.getTitleView(0).getParent()).performClick();
        AppDriver.settle();
        RecyclerView pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_pop);
        pop.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppDriver.waitFor(() -> "分类查看(1)".equals(tabs.getTitleView(0).getText().toString()));
    }

    private static TelModel call(GroupFixture f, String tel, String status, String shared) {
        TelModel m = new TelModel();
        m.setTel(tel);
        m.setStatus(status);
        m.setCreateMan(f.id(f.worker));
        m.setIsCanExportByMaster(shared);
        m.setId(Long.parseLong(tel.substring(9)));
        m.setPkTimestamp(System.currentTimeMillis() - m.getId());
        return m;
    }
}

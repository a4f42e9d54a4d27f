package com.quavoro.dxb.fragment;

import static com.quavoro.dxb.activity.MainActivityTest.dialBook;
import static com.quavoro.dxb.activity.MainActivityTest.employee;
import static com.quavoro.dxb.fragment.DXBFragmentTest.choose;
import static com.quavoro.dxb.fragment.DXBFragmentTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.MainActivity;
import com.quavoro.dxb.bean.TelHisParentBean;
import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The call history page: records grouped by day, its filters, clearing it and calling again. */
@RunWith(AppTestRunner.class)
public class CallHisFragmentTest {
    private static final long DAY = 24 * 3600 * 1000L;

    /** A history record of a call made daysAgo days back at hour:00. */
    static TelModel called(String tel, String status, int daysAgo, int hour) {
        long today = TimeUtils.toLong(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00:00");
        long time = today - daysAgo * DAY + hour * 3600 * 1000L;
        TelModel model = new TelModel();
        model.setTel(tel);
        model.setStatus(status);
        model.setIsCall("1");
        model.setToSubmit("0");
        model.setCallLength("00:30");
        model.setCreateTime(TimeUtils.millis2String(time));
        model.setPkTimestamp(time);
        DaoUtils.getTelHisDao().save(model);
        return model;
    }

    private static DXBFragment historyPage(MainActivity main) {
        DXBFragment dxb = dialBook(main);
        ((ViewGroup) dxb.mTabLayout).getChildAt(1).performClick();
        AppDriver.settle();
        return dxb;
    }

    private static List<String> shown(CallHisFragment page) {
        List<String> shown = new ArrayList<>();
        for (MultiItemEntity e : page.getAdapter().getData()) {
            shown.add(e instanceof TelHisParentBean ? ((TelHisParentBean) e).getCount() + "条"
                    : ((TelModel) e).getTel());
        }
        return shown;
    }

    private static String title(DXBFragment dxb) {
        return dxb.mTabLayout.getTitleView(1).getText().toString();
    }

    @Test
    public void recordsAreGroupedByDayNewestFirst() {
        employee();
        called("13700000001", "已拨打", 1, 10);
        called("13700000002", "无效", 0, 9);
        called("13700000003", "收藏", 0, 10);
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent());
        DXBFragment dxb = historyPage(main);
        CallHisFragment page = NotCallFragmentTest.child(dxb, CallHisFragment.class);

        assertEquals("全部记录(3)", title(dxb));
        assertEquals("[2条, 13700000003, 13700000002, 1条, 13700000001]", shown(page).toString());
        View today = NotCallFragmentTest.row(NotCallFragmentTest.list(page), 0);
        assertEquals("今天", ((TextView) today.findViewById(R.id.expand_group_time)).getText().toString());
        today.performClick();
        AppDriver.settle();
        assertEquals("[2条, 1条, 13700000001]", shown(page).toString());
    }

    @Test
    public void theFiltersShowInvalidOrSavedRecordsOnly() {
        employee();
        called("13700000011", "无效", 0, 9);
        called("13700000012", "收藏", 0, 10);
        called("13700000013", "已拨打", 0, 11);
        DXBFragment dxb = historyPage(AppDriver.launch(MainActivity.class, new Intent()));
        CallHisFragment page = NotCallFragmentTest.child(dxb, CallHisFragment.class);

        RecyclerView menu = menu(dxb, 1);
        choose(menu, "分类查看");
        View kinds = ((View) menu.getParent()).findViewById(R.id.list_pop_fenlei);
        assertEquals(View.VISIBLE, kinds.getVisibility());
        kinds.findViewById(R.id.wyx_v).performClick();
        AppDriver.settle();
        assertEquals("[1条, 13700000011]", shown(page).toString());
        assertEquals("分类查看(1)", title(dxb));

        menu = menu(dxb, 1);
        choose(menu, "分类查看");
        ((View) menu.getParent()).findViewById(R.id.save_v).performClick();
        AppDriver.settle();
        assertEquals("[1条, 13700000012]", shown(page).toString());

        choose(menu(dxb, 1), "全部记录");
        assertEquals(4, shown(page).size());
        assertEquals("全部记录(3)", title(dxb));
    }

    @Test
    public void clearingTheHistoryEmptiesIt() {
        employee();
        called("13700000021", "已拨打", 0, 9);
        DXBFragment dxb = historyPage(AppDriver.launch(MainActivity.class, new Intent()));
        CallHisFragment page = NotCallFragmentTest.child(dxb, CallHisFragment.class);

        choose(menu(dxb, 1), "清空记录");
        DXBFragmentTest.dialog(dxb).getDialog().findViewById(R.id.btn_next).performClick();
        AppDriver.waitFor(() -> page.getAdapter().getData().isEmpty());
        AppDriver.settle();
        assertEquals(0, DaoUtils.getTelHisDao().getCallHisNum("全部记录"));
        assertTrue(page.getAdapter().getData().isEmpty());
        assertEquals("全部记录(0)", title(dxb));
    }

    @Test
    public void aRecordCalledAgainIsKeptAndTheNewCallAdded() {
        NotCallFragmentTest.grantCalls();
        employee();
        called("13700000031", "收藏", 1, 9);
        DXBFragment dxb = historyPage(AppDriver.launch(MainActivity.class, new Intent()));
        CallHisFragment page = NotCallFragmentTest.child(dxb, CallHisFragment.class);
        AppDriver.nextStarted(0);

        NotCallFragmentTest.fling(NotCallFragmentTest.row(NotCallFragmentTest.list(page), 1), -300);
        assertEquals("tel:13700000031", AppDriver.nextStarted(2000).getData().toString());
        NotCallFragmentTest.endCall("13700000031", System.currentTimeMillis(), 75);
        AppDriver.waitFor(() -> DaoUtils.getTelHisDao().getCallHisNum("全部记录") == 2);
        AppDriver.settle();

        assertEquals("[1条, 13700000031, 1条, 13700000031]", shown(page).toString());
        TelModel again = (TelModel) page.getAdapter().getData().get(1);
        assertEquals("01:15", again.getCallLength());
        assertEquals("全部记录(2)", title(dxb));
        assertEquals(0, DaoUtils.getTelDao().getCallTelNum());
    }

    @Test
    public void historyDataBringsBackTheCallsKeptInTheCloud() {
        UserBean user = employee();
        TelModel uploaded = called("13700000041", "收藏", 1, 9);
        DaoUtils.getTableStoreDao().upDateCallHis(Collections.singletonList(uploaded), user.getCompanyid());
        DaoUtils.getTelHisDao().ClearTelHisModel();
        TelModel unsent = called("13700000042", "已拨打", 0, 9);
        unsent.setToSubmit("1");
        DaoUtils.getTelHisDao().update(unsent);
        DXBFragment dxb = historyPage(AppDriver.launch(MainActivity.class, new Intent()));
        CallHisFragment page = NotCallFragmentTest.child(dxb, CallHisFragment.class);

        choose(menu(dxb, 1), "历史数据");
        DXBFragmentTest.dialog(dxb).getDialog().findViewById(R.id.btn_next).performClick();
        AppDriver.waitFor(() -> shown(page).size() == 4);
        assertEquals("[1条, 13700000042, 1条, 13700000041]", shown(page).toString());
        assertEquals(2, DaoUtils.getTelHisDao().getCallHisNum("全部记录"));
        assertEquals("收藏", DaoUtils.getTelHisDao().findTelHisByTel("13700000041").getStatus());
    }
}

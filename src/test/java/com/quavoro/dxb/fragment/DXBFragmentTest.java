package com.quavoro.dxb.fragment;

import static com.quavoro.dxb.activity.MainActivityTest.dialBook;
import static com.quavoro.dxb.activity.MainActivityTest.importNumbers;
import static com.quavoro.dxb.activity.MainActivityTest.launchMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.FilterTelActivity;
import com.quavoro.dxb.activity.MainActivity;
import com.quavoro.dxb.activity.MainActivityTest;
import com.quavoro.dxb.adapter.CallPopBeanAdapter;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.TelDataBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.view.dialog.BaseDialogFragment;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The dial book: its pending list's menu (cleanups, the number filter, saving a task) and pull to refresh. */
@RunWith(AppTestRunner.class)
public class DXBFragmentTest {

    /** Opens the menu of the page (tapping its tab again) and returns the menu's list. */
    static RecyclerView menu(DXBFragment dxb, int page) {
        View tab = ((ViewGroup) dxb.mTabLayout).getChildAt(page);
        if (dxb.mTabLayout.getCurrentTab() != page) {
            tab.performClick();
            AppDriver.settle();
        }
        tab.performClick();
        AppDriver.settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(R.id.list_pop);
    }

    static List<String> titles(RecyclerView menu) {
        List<String> titles = new ArrayList<>();
        CallPopBeanAdapter adapter = (CallPopBeanAdapter) menu.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            titles.add(adapter.getItem(i).getTitle());
        }
        return titles;
    }

    static void choose(RecyclerView menu, String title) {
        menu.findViewHolderForAdapterPosition(titles(menu).indexOf(title)).itemView.performClick();
        AppDriver.settle();
    }

    static BaseDialogFragment dialog(Fragment host) {
        return (BaseDialogFragment) host.getChildFragmentManager().findFragmentByTag(BaseDialogFragment.TAG);
    }

    @Test
    public void theMenuClearsDuplicatesAndEmptiesTheList() {
        MainActivity main = launchMain();
        importNumbers("13800008881", "13800008882", "13800008881");
        DXBFragment dxb = dialBook(main);
        NotCallFragment page = NotCallFragmentTest.child(dxb, NotCallFragment.class);

        assertEquals(3, DaoUtils.getTelDao().getCallTelNum());
        RecyclerView menu = menu(dxb, 0);
        assertEquals("清除空号停机", titles(menu).get(0));
        choose(menu, "清除重号");
        AppDriver.waitFor(() -> "清除重号完成".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.settle();
        assertEquals(2, DaoUtils.getTelDao().getCallTelNum());
        assertEquals(2, page.getAdapter().getData().size());
        assertEquals("待拨电话(2)", dxb.mTabLayout.getTitleView(0).getText().toString());

        choose(menu(dxb, 0), "清空号码");
        dialog(dxb).getDialog().findViewById(R.id.btn_next).performClick();
        AppDriver.waitFor(() -> "清空号码完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, DaoUtils.getTelDao().getCallTelNum());
        assertEquals(0, page.getAdapter().getData().size());
        assertEquals("待拨电话(0)", dxb.mTabLayout.getTitleView(0).getText().toString());
    }

    @Test
    public void smartOptimizingIsForBetaUsersAndAsksUntilToldNotTo() {
        UserBean user = MainActivityTest.employee();
        user.setBeta("1");
        BaseApplication.getInstance().setUser(user);
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent());
        importNumbers("13800009991", "13800009992");
        AppDriver.nextStarted(0);
        DXBFragment dxb = dialBook(main);

        choose(menu(dxb, 0), "号码智能优化");
        View dialog = dialog(dxb).getDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.checkbox).performClick();
        dialog.findViewById(R.id.btn_next).performClick();
        AppDriver.settle();
        Intent filter = AppDriver.nextStarted(2000);
        assertEquals(FilterTelActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals(2, filter.getLongExtra("ColdNum", 0));
        assertFalse(filter.getBooleanExtra("isDeadTel", true));

        choose(menu(dxb, 0), "号码智能优化");
        assertEquals(FilterTelActivity.class.getName(), AppDriver.nextStarted(2000).getComponent().getClassName());
    }

    private static void saveTaskAs(String name) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(name);
        dialog.findViewById(R.id.confirm).performClick();
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("保存") || ShadowToast.getTextOfLatestToast().startsWith("该任务"));
    }

    @Test
    public void savingTheListAsATaskEmptiesItUnlessTheNameIsTaken() {
        MainActivity main = launchMain();
        importNumbers("13800005001", "13800005002");
        DXBFragment dxb = dialBook(main);
        NotCallFragment page = NotCallFragmentTest.child(dxb, NotCallFragment.class);

        choose(menu(dxb, 0), "保存任务");
        saveTaskAs("Monday");
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, DaoUtils.getTelDao().getCallTelNum());
        assertEquals(0, page.getAdapter().getData().size());

        importNumbers("13800005003");
        choose(menu(dxb, 0), "保存任务");
        saveTaskAs("Monday");
        assertEquals("该任务名称已存在，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(1, DaoUtils.getTelDao().getCallTelNum());
    }

    @Test
    public void pullingTheListDownReloadsItAndItsCount() {
        MainActivity main = launchMain();
        DXBFragment dxb = dialBook(main);
        NotCallFragment page = NotCallFragmentTest.child(dxb, NotCallFragment.class);
        DaoUtils.getTelDao().saveData(new TelDataBean(Collections.singletonList("13800006001"), -1L), null);

        long t = SystemClock.uptimeMillis();
        dxb.mRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 150; y <= 600; y += 50) {
            dxb.mRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        dxb.mRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        AppDriver.waitFor(() -> page.getAdapter().getData().size() == 1);
        AppDriver.settle();
        assertEquals("待拨电话(1)", dxb.mTabLayout.getTitleView(0).getText().toString());
        assertEquals(RefreshState.None, dxb.mRefreshLayout.getState());
    }
}

package com.quavoro.dxb.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.InfoActivity;
import com.quavoro.dxb.activity.MainActivity;
import com.quavoro.dxb.bean.MyTelCollectModel;
import com.quavoro.dxb.group.GroupFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.Store;

/** The customer tab: the user's customers from the backend, search, sort, paging and adding one. */
@RunWith(AppTestRunner.class)
public class CMFragmentTest {

    /** A paid employee of a new company, stored as the app's logged-in user. */
    public static Map<String, Object> signedIn() {
        GroupFixture f = new GroupFixture();
        f.worker.put("AreaName", "杭州");
        f.signIn(f.worker);
        return f.worker;
    }

    /** A customer of owner in the backend's store. */
    public static Map<String, Object> customer(Map<String, Object> owner, String tel, String name, double stars) {
        Store st = AppDriver.server().store;
        Map<String, Object> c = Store.row("Id", st.nextId(), "Tel", tel, "Name", name, "StarNum", stars, "Tags", "",
                "CreateTime", Store.now(), "CreateMan", owner.get("Id"), "AudioList", new ArrayList<>(),
                "FollowList", new ArrayList<>());
        st.customers.add(c);
        return c;
    }

    private static MainActivity openTab() {
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent());
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        AppDriver.settle();
        return main;
    }

    private static List<MyTelCollectModel> shown(MainActivity main) {
        RecyclerView rv = main.findViewById(R.id.moudule_cm_rv);
        return ((BaseQuickAdapter<MyTelCollectModel, ?>) rv.getAdapter()).getData();
    }

    private static String names(MainActivity main) {
        List<String> names = new ArrayList<>();
        for (MyTelCollectModel m : shown(main)) {
            names.add(m.getName());
        }
        return names.toString();
    }

    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        AppDriver.settle();
    }

    @Test
    public void listsOwnCustomersSearchesAndSorts() {
        customer(signedIn(), "13733330003", "Other", 3);
        Map<String, Object> me = signedIn();
        customer(me, "13711110001", "Ann", 1);
        customer(me, "13722220002", "Bob", 5);
        MainActivity main = openTab();
        assertEquals("[Ann, Bob]", names(main));

        ((EditText) main.findViewById(R.id.search_et)).setText("2222");
        assertEquals(View.VISIBLE, main.findViewById(R.id.search_del_iv).getVisibility());
        click(main, R.id.search_tv);
        assertEquals("[Bob]", names(main));
        click(main, R.id.search_del_iv);
        assertEquals("[Ann, Bob]", names(main));

        click(main, R.id.rb_level);
        assertEquals("[Bob, Ann]", names(main));
    }

    @Test
    public void pullingUpLoadsTheNextPageUntilNoneIsLeft() {
        Map<String, Object> me = signedIn();
        for (int i = 0; i < 25; i++) {
            customer(me, "1370000" + (1000 + i), "C" + i, 0);
        }
        MainActivity main = openTab();
        assertEquals(20, shown(main).size());
        pullUp(main);
        assertEquals(25, shown(main).size());
        assertEquals("C24", shown(main).get(24).getName());
        pullUp(main);
        pullUp(main);
        assertEquals(25, shown(main).size());
    }

    private static void pullUp(MainActivity main) {
        View layout = main.findViewById(R.id.moudule_cm_sml);
        long t = SystemClock.uptimeMillis();
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 0, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 0, 0));
        AppDriver.settle();
    }

    @Test
    public void floatingButtonAddsACustomerByNumber() {
        Map<String, Object> me = signedIn();
        MainActivity main = openTab();
        click(main, R.id.fabtn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.et_content);
        field.setText("12345");
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        field.setText("13755556666");
        dialog.findViewById(R.id.confirm).performClick();
        AppDriver.settle();
        assertFalse(dialog.isShowing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13755556666", shown(main).get(0).getTel());
        assertEquals(me.get("Id"), String.valueOf(AppDriver.server().store.customers.get(0).get("CreateMan")));
    }

    @Test
    public void rowDialsOrOpensTheCardWhoseNoteRefreshesTheList() {
        customer(signedIn(), "13711112222", "Ann", 2);
        MainActivity main = openTab();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        RecyclerView rv = main.findViewById(R.id.moudule_cm_rv);
        rv.getChildAt(0).findViewById(R.id.img_icon).performClick();
        Intent call = AppDriver.nextStarted(2000);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13711112222", call.getDataString());

        rv.getChildAt(0).performClick();
        InfoActivity card = AppDriver.follow(InfoActivity.class);
        assertEquals("Ann", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        ((EditText) card.findViewById(R.id.et_do)).setText("Called");
        card.findViewById(R.id.btn_s).performClick();
        AppDriver.waitFor(() -> shown(main).get(0).getIsText() == 1);
    }
}

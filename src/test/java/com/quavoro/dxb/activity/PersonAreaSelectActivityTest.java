package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubs.server.Store;

/** Choosing the personal area from the home screen's area dialog (request 103). */
@RunWith(AppTestRunner.class)
public class PersonAreaSelectActivityTest {

    @Test
    public void pickedAreaIsSavedAndEndsTheAreaCheck() {
        Store store = AppDriver.server().store;
        if (store.areas.isEmpty()) {
            store.areas.add(Store.row("name", "杭州", "code", "0571"));
            store.areas.add(Store.row("name", "宁波", "code", "0574"));
        }
        Map<String, Object> row = store.addUser("13911000021", "secret1");
        AppDriver.signInPaid(row);
        SPUtils.getInstance().put("is_show_tip", false);

        MainActivity main = AppDriver.launch(MainActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_next).performClick();
        Intent intent = AppDriver.nextStarted(1000);
        PersonAreaSelectActivity select = AppDriver.launch(PersonAreaSelectActivity.class, intent);
        RecyclerView rv = select.findViewById(R.id.area_rv);
        AppDriver.waitFor(() -> rv.getAdapter().getItemCount() == store.areas.size());
        AppDriver.settle();
        View item = rv.findViewHolderForAdapterPosition(1).itemView;
        String name = ((TextView) item.findViewById(R.id.item_list_dialog_tv)).getText().toString();
        item.performClick();
        AppDriver.waitFor(select::isFinishing);

        assertEquals(name, row.get("AreaName"));
        assertEquals(name, BaseApplication.getInstance().getUser_2().getAreaName());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        int shown = ShadowDialog.getShownDialogs().size();
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        AppDriver.settle();
        assertEquals(name, ((TextView) main.findViewById(R.id.setting_area_tv)).getText().toString());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}

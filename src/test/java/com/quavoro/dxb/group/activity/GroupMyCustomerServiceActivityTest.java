package com.quavoro.dxb.group.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.group.GroupFixture;
import com.quavoro.dxb.helper.EventBusHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;


/** Customer service: a new-message mark, the online service (unavailable here) and the contact list. */
@RunWith(AppTestRunner.class)
public class GroupMyCustomerServiceActivityTest {

    @Test
    public void marksNewMessagesAndReportsTheServiceUnavailable() {
        GroupFixture f = new GroupFixture();
        f.signIn(f.worker);
        GroupMyCustomerServiceActivity a = AppDriver.launch(GroupMyCustomerServiceActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.my_cs_rv);
        View online = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, online.findViewById(R.id.tip_iv).getVisibility());
        EventBusHelper.sendEvent(new EventBean<>(44, true));
        AppDriver.settle();
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tip_iv).getVisibility());

        online.performClick();
        AppDriver.waitFor(() -> a.getString(R.string.login_user_noti).equals(ShadowToast.getTextOfLatestToast()));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppDriver.settle();
        RecyclerView contacts = a.mDialogFragment.getDialog().findViewById(R.id.rv_bottom_dialog);
        assertEquals(3, contacts.getAdapter().getItemCount());
    }
}

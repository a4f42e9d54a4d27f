package com.quavoro.dxb.group.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hyphenate.chat.ChatClient;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.group.GroupFixture;

import org.junit.Test;
import org.junit.runner.RunWith;


/** Customer service: the mark of a new message from the service channel, and the contact list. */
@RunWith(AppTestRunner.class)
public class GroupMyCustomerServiceActivityTest {

    @Test
    public void marksNewServiceMessagesAndListsTheContacts() {
        GroupFixture f = new GroupFixture();
        f.signIn(f.worker);
        GroupMyCustomerServiceActivity a = AppDriver.launch(GroupMyCustomerServiceActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.my_cs_rv);
        View online = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, online.findViewById(R.id.tip_iv).getVisibility());
        ChatClient.getInstance().chatManager().deliver("KEFU_IM_NUMBER_PLACEHOLDER", "您好");
        AppDriver.settle();
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tip_iv).getVisibility());
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppDriver.settle();
        RecyclerView contacts = a.mDialogFragment.getDialog().findViewById(R.id.rv_bottom_dialog);
        assertEquals(3, contacts.getAdapter().getItemCount());
    }
}

package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubs.server.Store;

/** The mails of the user's mailbox, as the backend reads them: a tapped mail's mobiles go to the dial list. */
@RunWith(AppTestRunner.class)
public class ImportTelByEmailActivityTest {

    @Test
    public void importsTheMobilesOfTheTappedMail() {
        Map<String, Object> me = Importing.signIn("");
        List<Map<String, Object>> emails = AppDriver.server().store.emails;
        emails.add(Store.row("Id", "m1" + me.get("Id"), "Title", "客户名单", "Sender", "boss@example.com", "SendTime",
                "2024-05-01 09:00", "UserId", me.get("Id"), "Content", "王 13812345678\n李 +8613987654321\n"));
        emails.add(Store.row("Id", "m2" + me.get("Id"), "Title", "周报", "Sender", "hr@example.com", "SendTime",
                "2024-05-02 09:00", "UserId", me.get("Id"), "Content", "没有号码"));
        Importing bus = Importing.listen();
        ImportTelByEmailActivity a = AppDriver.launch(ImportTelByEmailActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.import_rv);
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(AppDriver.texts(a).containsAll(Arrays.asList("客户名单", "boss@example.com", "周报")));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppDriver.waitFor(() -> "未检测到号码信息".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bus.events.isEmpty());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Arrays.asList("13812345678", "13987654321"), bus.numbers(7));
    }
}

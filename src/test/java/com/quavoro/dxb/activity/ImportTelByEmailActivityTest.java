package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** The mails of the user's mailbox, read by the backend from the mail host: a tapped mail's mobiles go to the dial list. */
@RunWith(AppTestRunner.class)
public class ImportTelByEmailActivityTest {

    @Test
    public void importsTheMobilesOfTheTappedMail() {
        Map<String, Object> me = Importing.signIn("");
        String box = "list" + me.get("Id") + "@mail.example";
        me.put("EmailAccount", box);
        me.put("EmailPassword", "pw");
        ServerSetup smtp = AppDriver.server().mail().getSmtp().getServerSetup();
        GreenMailUtil.sendTextEmail(box, "boss@example.com", "客户名单", "王 13812345678\n李 +8613987654321\n", smtp);
        GreenMailUtil.sendTextEmail(box, "hr@example.com", "周报", "没有号码", smtp);
        Importing bus = Importing.listen();
        ImportTelByEmailActivity a = AppDriver.launch(ImportTelByEmailActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.import_rv);
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(AppDriver.texts(a).containsAll(Arrays.asList("周报", "hr@example.com", "客户名单", "boss@example.com")));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.waitFor(() -> "未检测到号码信息".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bus.events.isEmpty());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Arrays.asList("13812345678", "13987654321"), bus.numbers(7));
    }
}

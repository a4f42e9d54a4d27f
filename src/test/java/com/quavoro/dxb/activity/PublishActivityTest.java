package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.AreaModel;
import com.quavoro.dxb.dao.DaoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import stubs.server.Store;

/** Writing an exchange post: text, a picture and areas; the pin fee and paid pin time. */
@RunWith(AppTestRunner.class)
public class PublishActivityTest {

    @Test
    public void publishesTextPictureAndAreaAndTheFeedShowsIt() throws Exception {
        loggedIn("13700000201", "9201");
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent());
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        AppDriver.settle();
        main.findViewById(R.id.exchange_publish_tv).performClick();
        PublishActivity publish = AppDriver.follow(PublishActivity.class);

        ((EditText) publish.findViewById(R.id.et_publish_content)).setText("fresh leads");
        pickArea(publish, "9201");
        assertTrue(AppDriver.texts(publish).contains("Area9201"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ViewGroup pictures = publish.findViewById(R.id.ll_pictures);
        pictures.getChildAt(pictures.getChildCount() - 1).performClick();
        AppDriver.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.album_tv).performClick();
        AppDriver.settle();
        File picture = new File(publish.getCacheDir(), "lead.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(2, pictures.getChildCount());

        publish.findViewById(R.id.btn_publish).performClick();
        AppDriver.waitFor(publish::isFinishing);
        Map<String, Object> post = AppDriver.server().store.posts.get(0);
        assertEquals("9201", post.get("AreaCodes"));
        assertEquals(1, ((List<?>) post.get("PicList")).size());

        RecyclerView feed = main.findViewById(R.id.exchange_rv);
        AppDriver.waitFor(() -> AppDriver.texts(main).contains("fresh leads"));
        assertEquals("Area9201", ((TextView) feed.getChildAt(0).findViewById(R.id.area_tv)).getText().toString());
        assertEquals(1, ((ViewGroup) feed.getChildAt(0).findViewById(R.id.pics_fl)).getChildCount());
    }

    @Test
    public void pinningWithoutPaidTimeAsksForTheFeeAndPublishesNothing() {
        Map<String, Object> me = loggedIn("13700000211", "9202");
        PublishActivity publish = AppDriver.launch(PublishActivity.class, new Intent());
        ((EditText) publish.findViewById(R.id.et_publish_content)).setText("pin me");
        publish.findViewById(R.id.sc_publish_top).performClick();
        AppDriver.settle();
        assertEquals("置顶费：10元", ((TextView) publish.findViewById(R.id.tv_pay_money_detail)).getText().toString());

        publish.findViewById(R.id.btn_publish).performClick();
        Intent recharge = AppDriver.nextStarted(2000);
        assertEquals(RechargePublicActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(1000, recharge.getExtras().getInt(RechargePublicActivity.PAY_NUM));
        AppDriver.settle();
        assertFalse(publish.isFinishing());
        for (Map<String, Object> p : AppDriver.server().store.posts) {
            assertFalse(me.get("Id").equals(p.get("CreateMan")));
        }
    }

    @Test
    public void pinsThePostUntilThePaidPinTimeEnds() {
        Map<String, Object> me = loggedIn("13700000221", "9203");
        me.put("TopEndTime", "2099-01-01 00:00:00");
        PublishActivity publish = AppDriver.launch(PublishActivity.class, new Intent());
        ((EditText) publish.findViewById(R.id.et_publish_content)).setText("pinned");
        pickArea(publish, "9203");
        publish.findViewById(R.id.sc_publish_top).performClick();
        AppDriver.settle();
        assertEquals("您已购买置顶时间，无需再付费", ((TextView) publish.findViewById(R.id.tv_pay_money_detail)).getText().toString());

        publish.findViewById(R.id.btn_publish).performClick();
        AppDriver.waitFor(publish::isFinishing);
        Map<String, Object> post = AppDriver.server().store.posts.get(0);
        assertEquals("pinned", post.get("MtContent"));
        assertEquals("1", post.get("IsTop"));
        assertEquals("2099-01-01 00:00:00", post.get("TopEndTime"));
        assertEquals("9203", post.get("AreaCodes"));
    }

    /** Picks the area from the local area table in the screen's area dialog. */
    private static void pickArea(PublishActivity publish, String code) {
        AppDriver.settle();
        DaoUtils.getAreaDao().save(new AreaModel(null, "Area" + code, code, 0));
        publish.findViewById(R.id.ll_select_area).performClick();
        AlertDialog areas = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = areas.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).toString().equals("Area" + code)) {
                list.performItemClick(null, i, i);
            }
        }
        areas.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
    }

    private static Map<String, Object> loggedIn(String mobile, String areaCode) {
        Map<String, Object> u = AppDriver.server().store.addUser(mobile, "pw");
        u.put("AreaName", "Area" + areaCode);
        u.put("AreaCode", areaCode);
        AppDriver.signInPaid(u);
        return u;
    }
}

package com.quavoro.dxb.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.CallLog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.MainActivity;
import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.bean.TemplateModel;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.utils.CommenUtilsTest;
import com.quavoro.dxb.utils.SPUtils;
import com.quavoro.dxb.view.dialog.ListDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.quavoro.dxb.activity.MainActivityTest.dialBook;
import static com.quavoro.dxb.activity.MainActivityTest.importNumbers;
import static com.quavoro.dxb.activity.MainActivityTest.launchMain;

/** The pending numbers of the dial book: calling them, texting them, and editing the list. */
@RunWith(AppTestRunner.class)
public class NotCallFragmentTest {

    @Before
    public void setUp() {
        grantCalls();
    }

    static void grantCalls() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SEND_SMS);
    }

    static <T extends Fragment> T child(DXBFragment dxb, Class<T> cls) {
        for (Fragment f : dxb.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.call_rv);
    }

    /** A quick horizontal drag across the row, to the right (dx > 0) or to the left. */
    static void fling(View row, float dx) {
        long t = SystemClock.uptimeMillis();
        float x = row.getWidth() / 2f;
        float y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y, 0));
        AppDriver.settle();
    }

    /**
     * The call just placed goes off hook and ends; the phone's call log then has it as its latest
     * outgoing call, to number, at date, seconds long.
     */
    static void endCall(final String number, final long date, final long seconds) {
        Robolectric.buildContentProvider(CommenUtilsTest.CallLogProvider.class).create(CallLog.AUTHORITY);
        CommenUtilsTest.CallLogProvider.rows.add(new Object[]{number, CallLog.Calls.OUTGOING_TYPE, date, seconds});
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        AppDriver.settle();
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        AppDriver.settle();
    }

    /** Taps the row at pos of the list dialog that host shows. */
    static void pick(Fragment host, int pos) {
        ListDialog<?> dialog = (ListDialog<?>) host.getChildFragmentManager().findFragmentByTag(ListDialog.TAG);
        RecyclerView rv = dialog.getDialog().findViewById(R.id.rv_bottom_dialog);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        AppDriver.settle();
    }

    static View row(RecyclerView rv, int pos) {
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void aSwipedNumberIsCalledWithItsPrefixThenMovesToHistory() {
        MainActivity main = launchMain();
        SPUtils sp = SPUtils.getInstance();
        sp.putPrivate("zeroHelper", true);
        sp.putPrivate("ip_call_text", "17951");
        sp.putPrivate("continuity_time", 0);
        importNumbers("13800003333", "13800004444");
        AppDriver.nextStarted(0);
        DXBFragment dxb = dialBook(main);
        RecyclerView rv = list(child(dxb, NotCallFragment.class));

        fling(rv.getChildAt(0), -300);
        Intent call = AppDriver.nextStarted(2000);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:1795113800003333", call.getData().toString());

        long date = System.currentTimeMillis() - 60000;
        endCall("1795113800003333", date, 45);
        AppDriver.waitFor(() -> DaoUtils.getTelDao().getCallTelNum() == 1);
        AppDriver.settle();

        TelModel his = DaoUtils.getTelHisDao().findTelHisByTel("13800003333");
        assertEquals("已拨打", his.getStatus());
        assertEquals("1", his.getIsCall());
        assertEquals("00:45", his.getCallLength());
        assertEquals(com.quavoro.dxb.utils.TimeUtils.millis2String(date), his.getCallTime());
        assertNull(DaoUtils.getTelDao().findTelByTel("13800003333"));
        assertEquals("待拨电话(1)", dxb.mTabLayout.getTitleView(0).getText().toString());
        assertEquals("全部记录(1)", dxb.mTabLayout.getTitleView(1).getText().toString());
        assertEquals(1, rv.getAdapter().getItemCount() - 1);

        // Continuous dialing goes on to the number that moved up, after the set interval.
        assertEquals("0秒后拨打下一个号码", ShadowToast.getTextOfLatestToast());
        assertEquals("tel:1795113800004444", AppDriver.nextStarted(2000).getData().toString());
    }

    @Test
    public void aLeftSwipeTextsTheNumberWithATemplate() {
        MainActivity main = launchMain();
        TemplateModel template = new TemplateModel();
        template.setTitle("Greeting");
        template.setContent("Hello from the team");
        DaoUtils.getTemplateDao().save(template);
        importNumbers("13800005555");
        AppDriver.nextStarted(0);
        NotCallFragment page = child(dialBook(main), NotCallFragment.class);

        fling(row(list(page), 0), 300);
        pick(page, 0);
        Intent sms = AppDriver.nextStarted(2000);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800005555", sms.getData().toString());
        assertEquals("Hello from the team", sms.getStringExtra("sms_body"));
        assertEquals(1, DaoUtils.getTelDao().getCallTelNum());
    }

    @Test
    public void editModeDeletesTheCheckedNumbers() {
        MainActivity main = launchMain();
        importNumbers("13800006661", "13800006662", "13800006663", "13800006664");
        DXBFragment dxb = dialBook(main);
        NotCallFragment page = child(dxb, NotCallFragment.class);
        RecyclerView rv = list(page);
        View bar = page.getView().findViewById(R.id.edit_layout);

        row(rv, 3).performLongClick();
        AppDriver.settle();
        pick(page, 0);
        assertNull(DaoUtils.getTelDao().findTelByTel("13800006664"));

        row(rv, 0).performLongClick();
        AppDriver.settle();
        pick(page, 1);
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.findViewById(R.id.edit_delete_tv).performClick();
        assertEquals("请选择要删除的号码", ShadowToast.getTextOfLatestToast());
        row(rv, 0).performClick();
        AppDriver.settle();
        row(rv, 2).performClick();
        AppDriver.settle();
        bar.findViewById(R.id.edit_delete_tv).performClick();
        AppDriver.settle();

        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(1, DaoUtils.getTelDao().getCallTelNum());
        assertEquals("13800006662", page.getAdapter().getData().get(0).getTel());
        assertEquals(1, page.getAdapter().getData().size());
        assertEquals("待拨电话(1)", dxb.mTabLayout.getTitleView(0).getText().toString());
    }

    @Test
    public void theListShowsFiftyAtATimeAndTheFooterLoadsMore() {
        MainActivity main = launchMain();
        String[] numbers = new String[51];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = String.valueOf(13800007000L + i);
        }
        importNumbers(numbers);
        NotCallFragment page = child(dialBook(main), NotCallFragment.class);
        assertEquals(50, page.getAdapter().getData().size());
        RecyclerView rv = list(page);
        rv.scrollToPosition(50);
        AppDriver.settle();
        TextView footer = (TextView) ((ViewGroup) row(rv, 50)).getChildAt(0);
        assertEquals("点击加载更多", footer.getText().toString());

        footer.performClick();
        AppDriver.waitFor(() -> page.getAdapter().getData().size() == 51);
        assertEquals(View.GONE, footer.getVisibility());
    }

    @Test
    public void aNumberTypedOnTheKeypadIsCalledAndRecordedLeavingTheList() {
        MainActivity main = launchMain();
        importNumbers("13800008001");
        AppDriver.nextStarted(0);
        main.findViewById(R.id.fabtn).performClick();
        AppDriver.settle();
        main.mDialogFragment.getDialog().findViewById(R.id.call_keyboard_tv).performClick();
        AppDriver.settle();
        View pad = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ViewGroup keys = pad.findViewById(R.id.keyboard_grid);
        for (char digit : "13912345678".toCharArray()) {
            keys.getChildAt(digit == '0' ? 10 : digit - '1').performClick();
        }
        pad.findViewById(R.id.tv_call).performClick();
        AppDriver.settle();
        assertEquals("tel:13912345678", AppDriver.nextStarted(2000).getData().toString());

        endCall("13912345678", System.currentTimeMillis(), 20);
        AppDriver.waitFor(() -> DaoUtils.getTelHisDao().getCallHisNum("全部记录") == 1);
        assertEquals("00:20", DaoUtils.getTelHisDao().findTelHisByTel("13912345678").getCallLength());
        assertEquals(1, DaoUtils.getTelDao().getCallTelNum());
        assertEquals("13800008001", child(dialBook(main), NotCallFragment.class).getAdapter().getData().get(0).getTel());
    }
}

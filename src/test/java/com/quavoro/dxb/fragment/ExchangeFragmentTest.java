package com.quavoro.dxb.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.Store;

/** The exchange feed of the user's area: likes, comments and replies, the notices drawer, paging. */
@RunWith(AppTestRunner.class)
public class ExchangeFragmentTest {

    @Test
    public void showsTheAreasPostsAndLikesAndUnlikes() {
        loggedIn("13700000101", "9101");
        Map<String, Object> writer = st().addUser("13700000102", "pw");
        Map<String, Object> post = post("in my area", writer, "9101");
        post("in another area", writer, "9102");
        ExchangeFragment feed = openFeed();
        List<String> texts = AppDriver.texts(feed.getActivity());
        assertTrue(texts.contains("in my area"));
        assertFalse(texts.contains("in another area"));

        row(feed, 0).findViewById(R.id.praise_tv).performClick();
        AppDriver.waitFor(() -> "取消赞".equals(text(row(feed, 0), R.id.praise_tv)));
        assertEquals("♥ 13700000101", text(row(feed, 0), R.id.praise_names_tv));
        assertEquals(1, ((List<?>) post.get("ZanList")).size());

        row(feed, 0).findViewById(R.id.praise_tv).performClick();
        AppDriver.waitFor(() -> "赞".equals(text(row(feed, 0), R.id.praise_tv)));
        assertEquals(View.GONE, row(feed, 0).findViewById(R.id.praise_names_tv).getVisibility());
        assertTrue(((List<?>) post.get("ZanList")).isEmpty());
    }

    @Test
    public void foldsTextsLongerThanAHundredCharactersBehindFullText() {
        loggedIn("13700000141", "9107");
        Map<String, Object> writer = st().addUser("13700000142", "pw");
        post(new String(new char[100]).replace('\0', 'a'), writer, "9107");
        post(new String(new char[101]).replace('\0', 'b'), writer, "9107");
        ExchangeFragment feed = openFeed();
        assertEquals(View.GONE, row(feed, 1).findViewById(R.id.check_all_tv).getVisibility());
        assertEquals("全文", text(row(feed, 0), R.id.check_all_tv));
        assertEquals(4, ((TextView) row(feed, 0).findViewById(R.id.content_tv)).getMaxLines());

        row(feed, 0).findViewById(R.id.check_all_tv).performClick();
        AppDriver.settle();
        assertEquals("收起", text(row(feed, 0), R.id.check_all_tv));
        assertEquals(Integer.MAX_VALUE, ((TextView) row(feed, 0).findViewById(R.id.content_tv)).getMaxLines());
    }

    @Test
    public void commentsOnAPostAndRepliesToAComment() {
        loggedIn("13700000111", "9103");
        Map<String, Object> writer = st().addUser("13700000112", "pw");
        writer.put("NickName", "Wu");
        Map<String, Object> post = post("comment me", writer, "9103");
        ((List<Map<String, Object>>) post.get("CommentList")).add(Store.row("CreateMan", writer.get("Id"),
                "NickName", "Wu", "ReplyNickName", "", "MtContent", "first!"));
        ExchangeFragment feed = openFeed();
        View bar = feed.getView().findViewById(R.id.comment_ll);
        EditText field = feed.getView().findViewById(R.id.etv_comment);

        row(feed, 0).findViewById(R.id.comment_tv).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        field.setText("great");
        feed.getView().findViewById(R.id.comment_send_tv).performClick();
        AppDriver.waitFor(() -> comments(feed).getChildCount() == 2);
        assertEquals("13700000111：great", ((TextView) comments(feed).getChildAt(1)).getText().toString());
        assertEquals(View.GONE, bar.getVisibility());

        AppDriver.settle();
        comments(feed).getChildAt(0).performClick();
        assertEquals("回复Wu", field.getHint().toString());
        field.setText("thanks");
        feed.getView().findViewById(R.id.comment_send_tv).performClick();
        AppDriver.waitFor(() -> comments(feed).getChildCount() == 3);
        assertEquals("13700000111 回复 Wu：thanks", ((TextView) comments(feed).getChildAt(2)).getText().toString());
        assertEquals(writer.get("Id"), ((List<Map<String, Object>>) post.get("CommentList")).get(2).get("ReplyUserId"));
    }

    @Test
    public void countsUnreadNoticesAndListsThemInTheDrawer() {
        Map<String, Object> me = loggedIn("13700000121", "9104");
        Map<String, Object> mine = post("my own post", me, "9105");
        List<Map<String, Object>> notices = new ArrayList<>();
        for (String type : new String[]{"评论", "赞", "old"}) {
            notices.add(Store.row("Id", st().nextId(), "InfoId", mine.get("Id"), "Type", type, "NickName", "Li",
                    "MtContent", "nice", "InfoContent", "my own post", "ToUserId", me.get("Id"),
                    "CreateTime", Store.now(), "IsRead", "old".equals(type)));
        }
        st().tips.addAll(notices);
        ExchangeFragment feed = openFeed();
        TextView label = feed.getView().findViewById(R.id.exchange_msg_tv);
        AppDriver.waitFor(() -> "消息(2)".equals(label.getText().toString()));
        assertFalse(AppDriver.texts(feed.getActivity()).contains("my own post"));

        feed.getDrawer().openDrawer(Gravity.RIGHT, false);
        RecyclerView tips = feed.getView().findViewById(R.id.exchange_tip_rv);
        AppDriver.waitFor(() -> tips.getAdapter().getItemCount() == 2);
        AppDriver.settle();
        assertEquals("Li 评论了你：nice", text(tips.getChildAt(0), R.id.tip_title_tv));
        assertEquals("Li 赞了你", text(tips.getChildAt(1), R.id.tip_title_tv));
        assertEquals("消息", label.getText().toString());
        assertTrue((Boolean) notices.get(1).get("IsRead"));

        tips.getChildAt(0).performClick();
        RecyclerView rv = feed.getView().findViewById(R.id.exchange_rv);
        AppDriver.waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        AppDriver.settle();
        assertEquals("my own post", text(row(feed, 0), R.id.content_tv));
    }

    @Test
    public void loadsTheFeedPageByPage() {
        loggedIn("13700000131", "9106");
        Map<String, Object> writer = st().addUser("13700000132", "pw");
        for (int i = 0; i < 25; i++) {
            post("post " + i, writer, "9106");
        }
        ExchangeFragment feed = openFeed();
        RecyclerView rv = feed.getView().findViewById(R.id.exchange_rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        assertEquals(20, adapter.getData().size());

        pullUp(feed);
        AppDriver.waitFor(() -> adapter.getData().size() == 25);
        pullUp(feed);
        AppDriver.settle();
        post("post 25", writer, "9106");
        pullUp(feed);
        AppDriver.settle();
        assertEquals(25, adapter.getData().size());
    }

    private static Map<String, Object> loggedIn(String mobile, String areaCode) {
        Map<String, Object> u = st().addUser(mobile, "pw");
        u.put("AreaName", "Area " + areaCode);
        u.put("AreaCode", areaCode);
        AppDriver.signInPaid(u);
        return u;
    }

    private static Store st() {
        return AppDriver.server().store;
    }

    private static Map<String, Object> post(String text, Map<String, Object> writer, String area) {
        Map<String, Object> p = Store.row("Id", String.valueOf(st().nextId()), "MtContent", text, "IsTop", "0",
                "CreateMan", writer.get("Id"), "CreateTime", Store.now(), "AreaNames", "", "AreaCodes", area,
                "DelFlag", 0, "ZanList", new ArrayList<>(), "CommentList", new ArrayList<>(), "PicList", new ArrayList<>());
        st().posts.add(0, p);
        return p;
    }

    /** Starts the home screen and turns to the exchange tab, whose feed then loads. */
    private static ExchangeFragment openFeed() {
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent());
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExchangeFragment) {
                AppDriver.settle();
                return (ExchangeFragment) f;
            }
        }
        throw new AssertionError("no exchange tab");
    }

    private static View row(ExchangeFragment feed, int position) {
        RecyclerView rv = feed.getView().findViewById(R.id.exchange_rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ViewGroup comments(ExchangeFragment feed) {
        return row(feed, 0).findViewById(R.id.comments_ll);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Scrolls to the end of the feed and drags it up, as a finger asking for more does. */
    private static void pullUp(ExchangeFragment feed) {
        RecyclerView rv = feed.getView().findViewById(R.id.exchange_rv);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        AppDriver.settle();
        View layout = feed.getView().findViewById(R.id.exchange_srl);
        long t = SystemClock.uptimeMillis();
        int[] ys = {400, 380, 100, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], 100, ys[i], 0));
        }
    }
}

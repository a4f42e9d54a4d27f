/*
 * A company in the backend stand-in for the company screens' tests: a head (boss), a team "Sales"
 * led by lead with one employee (worker), each with a fresh mobile. signIn stores one of them as
 * the app's logged-in user, as the login reply gives it, with a paid licence set by test code.
 */
package com.quavoro.dxb.group;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.utils.GsonUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import stubs.server.Store;

public final class GroupFixture {
    public final Store st = AppDriver.server().store;
    public final Map<String, Object> boss = user();
    public final Map<String, Object> company = st.addCompany("Acme", boss, 10);
    public final Map<String, Object> lead = user();
    public final Map<String, Object> worker = user();
    public final Map<String, Object> team;

    public GroupFixture() {
        st.addMember(company, null, lead, 3, "Lee");
        team = st.addTeam(company, "Sales", lead);
        st.addMember(company, team, worker, 3, "Ann");
    }

    /** A new account with a mobile no other test uses. */
    public Map<String, Object> user() {
        return st.addUser(String.format("139%08d", st.nextId()), "pw");
    }

    public String id(Map<String, Object> row) {
        return String.valueOf(row.get("Id"));
    }

    /** The user as the server's replies give it. */
    public UserBean bean(Map<String, Object> user) {
        return GsonUtils.gsonToBean(GsonUtils.toGsonString(st.view(user)), UserBean.class);
    }

    /** Makes the user paid and the app's stored user. */
    public UserBean signIn(Map<String, Object> user) {
        user.put("ExpireTime", "2099-01-01 00:00:00");
        UserBean bean = bean(user);
        BaseApplication.getInstance().setUser(bean);
        return bean;
    }

    /** Taps the right of a screen's title bar. */
    public static void tapTitleRight(Activity a) {
        ((ViewGroup) a.findViewById(R.id.top_view)).getChildAt(1).performClick();
        AppDriver.settle();
    }

    /** The events the app posts from its creation on, by code. */
    public static final class Events {
        public final Map<Integer, Object> got = new HashMap<>();

        public Events() {
            EventBusHelper.register(this);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(EventBean event) {
            got.put(event.getCode(), event.getData());
        }
    }

    /** The row of the list's first item that matches. */
    public static View row(RecyclerView rv, Predicate<Object> match) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (match.test(adapter.getItem(i))) {
                return rv.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no such row");
    }
}

package com.quavoro.dxb.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.TelDataBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.helper.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** What the import screens' tests share: a signed-in user and the events the screens hand on. */
public final class Importing {
    private static int sNext;
    /** The events posted since listen(). */
    public final List<EventBean> events = new ArrayList<>();

    /** A new account of the backend stand-in, stored as the app's signed-in user. */
    public static Map<String, Object> signIn(String areaName) {
        Map<String, Object> u = AppDriver.server().store.addUser(
                String.format("136%08d", (System.nanoTime() / 1000 + sNext++) % 100000000), "pw");
        u.put("AreaName", areaName);
        u.put("AreaCode", areaName.isEmpty() ? "" : "0571");
        return save(u);
    }

    /** Stores the account's row as the app's signed-in user. */
    public static Map<String, Object> save(Map<String, Object> u) {
        Gson gson = new Gson();
        BaseApplication.getInstance().setUser(gson.fromJson(gson.toJson(u), UserBean.class));
        BaseApplication.getInstance().getSPUtils().put("is_not_login", false);
        return u;
    }

    /** Starts recording what the app posts on its event bus. */
    public static Importing listen() {
        Importing recorder = new Importing();
        EventBusHelper.register(recorder);
        return recorder;
    }

    @Subscribe
    public void onEvent(EventBean event) {
        events.add(event);
    }

    /** Taps the shown view whose text is text (a title bar's label, a list row). */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
        AppDriver.settle();
    }

    private static boolean tap(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return ((View) (view.isClickable() ? view : view.getParent())).performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The numbers of the one import event with the code, as the dial list gets them. */
    public List<String> numbers(int code) {
        AppDriver.waitFor(() -> !events.isEmpty());
        if (events.size() != 1 || events.get(0).getCode() != code) {
            throw new AssertionError("events " + events.size() + ", code " + events.get(0).getCode());
        }
        return ((TelDataBean) events.get(0).getData()).getData();
    }
}

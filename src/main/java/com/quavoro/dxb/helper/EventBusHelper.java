/*
 * Static wrappers that each pass their argument to a different method of the object returned by
 * c_2.a(), so callers never touch c_2 directly.
 */
package com.quavoro.dxb.helper;

import com.quavoro.dxb.bean.EventBean;

import org.greenrobot.eventbus.c_2;

public class EventBusHelper {
    public static void register(Object obj) {
        c_2.a().a(obj);
    }

    public static void unregister(Object obj) {
        c_2.a().c(obj);
    }

    public static void sendEvent(EventBean event) {
        c_2.a().d(event);
    }

    public static void sendStickyEvent(EventBean event) {
        c_2.a().f(event);
    }

    public static void removeStickyEvent(EventBean event) {
        c_2.a().g(event);
    }
}

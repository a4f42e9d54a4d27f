/*
 * Static wrappers that each pass their argument to a different method of EventBus.getDefault(), so
 * callers never touch EventBus directly.
 */
package com.quavoro.dxb.helper;

import com.quavoro.dxb.bean.EventBean;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    public static void register(Object obj) {
        EventBus.getDefault().register(obj);
    }

    public static void unregister(Object obj) {
        EventBus.getDefault().unregister(obj);
    }

    public static void sendEvent(EventBean event) {
        EventBus.getDefault().post(event);
    }

    public static void sendStickyEvent(EventBean event) {
        EventBus.getDefault().postSticky(event);
    }

    public static void removeStickyEvent(EventBean event) {
        EventBus.getDefault().removeStickyEvent(event);
    }
}

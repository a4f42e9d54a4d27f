/*
 * Base of the screens that import numbers (text, area code, contacts, empty-number details,
 * company numbers). afterTelInput hands what was picked to the screen that asked for it as an
 * event and closes the import screen: without an event code the numbers go to the dial list
 * (event 7, which MainActivity saves), otherwise to the code the caller passed in the extras
 * (e.g. 38 for a group task).
 */
package com.quavoro.dxb.listener;

import com.quavoro.dxb.activity.MainActivity;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.MContactInfo;
import com.quavoro.dxb.bean.TelDataBean;
import com.quavoro.dxb.helper.EventBusHelper;

import java.util.ArrayList;

public abstract class AfterInputTel extends BaseCommenActivity {
    private static final int EVENT_IMPORT_TEL = 7;

    /**
     * Adds the numbers to the dial list; MainActivity.sIsEventBus marks the import as under way.
     */
    protected void afterTelInput(TelDataBean telDataBean) {
        MainActivity.sIsEventBus = true;
        send(EVENT_IMPORT_TEL, telDataBean);
    }

    protected void afterTelInput(TelDataBean telDataBean, int eventCode) {
        send(eventCode, telDataBean);
    }

    /**
     * Hands over whole contacts (name and number) instead of numbers.
     */
    protected void afterTelInput(ArrayList<MContactInfo> contacts, int eventCode) {
        send(eventCode, contacts);
    }

    private <T> void send(int eventCode, T data) {
        EventBean<T> event = new EventBean<>(eventCode);
        event.setData(data);
        EventBusHelper.sendEvent(event);
        finish();
    }
}

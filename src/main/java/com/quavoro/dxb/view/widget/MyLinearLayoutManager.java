/*
 * The vertical list layout manager that the app's lists share; it lays items out as
 * LinearLayoutManager does, top to bottom.
 */
package com.quavoro.dxb.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}

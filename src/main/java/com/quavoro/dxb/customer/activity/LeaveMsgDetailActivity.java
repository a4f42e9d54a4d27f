/*
 * Declares an activity on BaseCustomerActivity whose bindLayout returns 0 as its layout id and
 * whose initView leaves the supplied views untouched.
 */
package com.quavoro.dxb.customer.activity;

import android.os.Bundle;
import android.view.View;

import com.quavoro.dxb.customer.base.BaseCustomerActivity;

public class LeaveMsgDetailActivity extends BaseCustomerActivity {

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

    }
}

/*
 * Keeps the user's reminder clocks (ClockBean rows in the main database).
 */
package com.quavoro.dxb.dao;

import android.content.Context;

import com.quavoro.dxb.bean.ClockBean;

import java.util.List;

public class MyClockDao extends BaseDao<ClockBean> {

    public MyClockDao(Context context) {
        super(context, true);
    }

    /**
     * Every stored clock, in table order; empty when there is none.
     */
    public List<ClockBean> getList() {
        return findAll(ClockBean.class);
    }
}

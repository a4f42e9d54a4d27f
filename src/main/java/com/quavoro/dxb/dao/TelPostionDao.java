/*
 * Keeps the number segments of the user's area (TelPositionModel rows in the main database), by
 * which TelDao tells local numbers from others, together with the version and area of that data
 * under keys of the caller's choosing.
 */
package com.quavoro.dxb.dao;

import android.content.Context;

import com.quavoro.dxb.bean.TelPositionModel;

import java.util.List;

public class TelPostionDao extends BaseDao<TelPositionModel> {

    public TelPostionDao(Context context) {
        super(context, true);
    }

    /**
     * Replaces every stored segment with models, reporting each written row to listener. False
     * when either step fails; the old rows are gone by then if only the write failed.
     */
    public boolean updateTelPosition(List<TelPositionModel> models, AsyncOptionListener listener) {
        return deleteAll(TelPositionModel.class) && saveOrUpdate(models, listener);
    }
}

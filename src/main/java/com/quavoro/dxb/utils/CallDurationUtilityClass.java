/*
 * Reads the phone's call log for the call-length check: getDataList turns a CallLog.Calls cursor
 * into records of the outgoing calls, in the cursor's order (newest first with the default sort).
 */
package com.quavoro.dxb.utils;

import android.database.Cursor;
import android.provider.CallLog;

import com.quavoro.dxb.bean.RecordEntity;

import java.util.ArrayList;
import java.util.List;

public class CallDurationUtilityClass {

    /**
     * The cursor needs the columns NUMBER, TYPE, DATE and DURATION; it is read from its current
     * position and not closed.
     */
    public static List<RecordEntity> getDataList(Cursor cursor) {
        List<RecordEntity> list = new ArrayList<>();
        int number = cursor.getColumnIndex(CallLog.Calls.NUMBER);
        int type = cursor.getColumnIndex(CallLog.Calls.TYPE);
        int date = cursor.getColumnIndex(CallLog.Calls.DATE);
        int duration = cursor.getColumnIndex(CallLog.Calls.DURATION);
        while (cursor.moveToNext()) {
            if (cursor.getInt(type) != CallLog.Calls.OUTGOING_TYPE) {
                continue;
            }
            RecordEntity entity = new RecordEntity();
            entity.setNumber(cursor.getString(number));
            entity.setlDate(cursor.getLong(date));
            entity.setDuration(cursor.getLong(duration));
            list.add(entity);
        }
        return list;
    }
}

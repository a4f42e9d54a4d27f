package com.quavoro.dxb.group.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog;

import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.fragment.BaseCallFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Removing the safe call just made: the newest outgoing call-log row of the dialled number only. */
@RunWith(AppTestRunner.class)
public class DelCallHisHelperTest {

    @Test
    public void deletesTheNewestOutgoingCallToTheDialledNumber() throws InterruptedException {
        CallLogProvider log = Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        for (Object[] row : new Object[][]{{"13800000001", 2}, {"13800000001", 1}, {"13800000001", 2}, {"13800000002", 2}}) {
            ContentValues v = new ContentValues();
            v.put(CallLog.Calls.NUMBER, (String) row[0]);
            v.put(CallLog.Calls.TYPE, (Integer) row[1]);
            log.insert(CallLog.Calls.CONTENT_URI, v);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALL_LOG);
        BaseCallFragment.sPhoneNum = "13800000001";
        DelCallHisHelper helper = new DelCallHisHelper();
        helper.start();
        helper.join();
        assertEquals(Arrays.asList(1L, 2L, 4L), log.ids());
        assertNull(BaseCallFragment.sPhoneNum);
    }

    /** The phone's call log. */
    public static class CallLogProvider extends ContentProvider {
        private SQLiteDatabase mDb;

        @Override
        public boolean onCreate() {
            mDb = SQLiteDatabase.create(null);
            mDb.execSQL("create table calls (_id integer primary key, number text, type integer)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return mDb.query("calls", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            mDb.insert("calls", null, values);
            return uri;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return mDb.delete("calls", selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        List<Long> ids() {
            List<Long> ids = new ArrayList<>();
            try (Cursor c = mDb.query("calls", new String[]{"_id"}, null, null, null, null, "_id")) {
                while (c.moveToNext()) {
                    ids.add(c.getLong(0));
                }
            }
            return ids;
        }
    }
}

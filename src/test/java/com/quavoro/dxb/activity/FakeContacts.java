package com.quavoro.dxb.activity;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/**
 * The phone's address book for the tests (Robolectric has none): raw contacts, their data rows
 * and groups in SQLite. Data and Phone rows are read with their contact id and the contact's name.
 */
public class FakeContacts extends ContentProvider {
    private SQLiteDatabase mDb;

    /** Puts a new, empty address book in place for this test. */
    public static void install() {
        Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        mDb = SQLiteDatabase.create(null);
        mDb.execSQL("CREATE TABLE raw_contacts(_id INTEGER PRIMARY KEY)");
        mDb.execSQL("CREATE TABLE groups(_id INTEGER PRIMARY KEY, title TEXT, deleted INTEGER DEFAULT 0)");
        mDb.execSQL("CREATE TABLE data(_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 TEXT)");
        mDb.execSQL("CREATE VIEW rows AS SELECT d.*, d.raw_contact_id AS contact_id, (SELECT IFNULL(n.data1, n.data2) FROM data n "
                + "WHERE n.raw_contact_id = d.raw_contact_id AND n.mimetype = 'vnd.android.cursor.item/name') AS display_name FROM data d");
        return true;
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().get(0);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        if (!"data".equals(table(uri))) {
            return mDb.query(table(uri), projection, selection, args, null, null, order);
        }
        if (uri.getPathSegments().size() > 1) {
            selection = "mimetype = 'vnd.android.cursor.item/phone_v2'" + (selection == null ? "" : " AND (" + selection + ")");
        }
        return mDb.query("rows", projection, selection, args, null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, mDb.insert(table(uri), "_id", values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        mDb.delete("data", "raw_contact_id IN (SELECT _id FROM raw_contacts WHERE " + selection + ")", args);
        return mDb.delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}

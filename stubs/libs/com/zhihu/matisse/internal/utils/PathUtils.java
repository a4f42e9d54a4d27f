/*
 * Stand-in for Matisse's PathUtils: the file path of a file:// or content:// URI.
 */
package com.zhihu.matisse.internal.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class PathUtils {
    private PathUtils() {
    }

    /**
     * The path of a file URI, the _data column of a content URI, otherwise null.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equals(uri.getScheme())) {
            return null;
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}

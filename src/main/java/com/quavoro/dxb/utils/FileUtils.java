/*
 * Files on external storage: the app keeps its exports under getRootPath() + "/DXB/", call
 * recordings in getRecordPath(), and shares files with other apps (camera, crop, installer)
 * through content URIs of the FileProvider "<package>.fileprovider".
 */
package com.quavoro.dxb.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * The external storage directory, without a trailing slash.
     */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Folder of call recordings, ending in "/" so a file name can be appended; it is created when
     * missing.
     */
    public static String getRecordPath() {
        File dir = new File(getRootPath() + "/DXB/Record/");
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    /**
     * Null for a blank path.
     */
    public static File getFileByPath(String path) {
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    /**
     * Deletes the file at path; true when it is gone (also when it never existed).
     */
    public static boolean deleteFile(String path) {
        File file = getFileByPath(path);
        return file != null && (!file.exists() || file.delete());
    }

    /**
     * Makes an empty file at path, deleting any old one and creating missing folders; true on
     * success.
     */
    public static boolean createFileByDeleteOldFile(String path) {
        File file = getFileByPath(path);
        if (file == null || !deleteFile(path)) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A URI other apps may open: a FileProvider content URI from Android 7 on, a file URI before.
     */
    public static Uri getUriForFile(File file) {
        Context context = Utils.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}

/*
 * Stand-in for OkGo's FileConvert under its obfuscated name: writes the reply body to
 * folder/fileName (folder defaults to the external storage directory plus a) and posts the
 * fraction received to the callback's downloadProgress on the main thread, at most every 100 ms
 * and once at the end.
 */
package com.b.a.d;

import android.os.Environment;

import com.b.a.b_2;
import com.b.a.j.e;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class c_2 implements b<File> {
    /** The default download folder under the external storage directory. */
    public static final String a = File.separator + "download" + File.separator;

    private final String mFolder;
    private final String mFileName;
    private final com.b.a.c.a<File> mCallback;

    public c_2(String folder, String fileName, com.b.a.c.a<File> callback) {
        mFolder = folder;
        mFileName = fileName;
        mCallback = callback;
    }

    @Override
    public File a(Response response) throws Throwable {
        File dir = new File(mFolder != null ? mFolder : Environment.getExternalStorageDirectory() + a);
        dir.mkdirs();
        File file = new File(dir, mFileName);
        ResponseBody body = response.body();
        long total = body.contentLength();
        long done = 0;
        long lastReport = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                long now = System.currentTimeMillis();
                if (total > 0 && now - lastReport >= 100) {
                    lastReport = now;
                    report((float) done / total);
                }
            }
        }
        report(1f);
        return file;
    }

    private void report(float fraction) {
        final e progress = new e();
        progress.A = fraction;
        b_2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCallback.downloadProgress(progress);
            }
        });
    }
}

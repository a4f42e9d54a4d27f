/*
 * Stand-in for OkGo's FileCallback under its obfuscated name: saves the reply body to a file
 * (folder, or by default the external storage's download folder, com.b.a.d.c_2.a) and reports
 * progress through downloadProgress.
 */
package com.b.a.c;

import com.b.a.d.c_2;

import java.io.File;

import okhttp3.Response;

public abstract class d_2 extends a<File> {
    private final String mFolder;
    private final String mFileName;

    public d_2(String fileName) {
        this(null, fileName);
    }

    public d_2(String folder, String fileName) {
        mFolder = folder;
        mFileName = fileName;
    }

    @Override
    public File a(Response response) throws Throwable {
        return new c_2(mFolder, mFileName, this).a(response);
    }
}

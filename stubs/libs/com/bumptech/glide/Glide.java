/*
 * Stand-in for Glide 4: with(context).load(model).apply(options).into(imageView). A drawable
 * resource id is set at once; a URL (fetched with OkHttp), a content/file URI or a file path is
 * read and decoded on a background thread and set on the main thread, unless the view has been
 * given another load since. The placeholder shows meanwhile, the error image on failure.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Glide {
    private static final OkHttpClient sClient = new OkHttpClient();
    private static final ExecutorService sExecutor = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "glide-load");
            thread.setDaemon(true);
            return thread;
        }
    });
    /**
     * The latest load given to each view; touched on the main thread only.
     */
    private static final Map<ImageView, Glide> sPending = new WeakHashMap<>();

    private final Context mContext;
    private Object mModel;
    private RequestOptions mOptions = new RequestOptions();

    private Glide(Context context) {
        mContext = context.getApplicationContext();
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    /**
     * A String (URL, URI or file path), an Integer drawable resource id, a File or a Uri.
     */
    public Glide load(Object model) {
        mModel = model;
        return this;
    }

    public Glide apply(RequestOptions options) {
        mOptions = options;
        return this;
    }

    public void into(final ImageView view) {
        sPending.put(view, this);
        if (mOptions.mPlaceholder != 0) {
            view.setImageResource(mOptions.mPlaceholder);
        } else {
            view.setImageDrawable(null);
        }
        if (mModel instanceof Integer) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), (Integer) mModel);
            if (bitmap == null || mOptions.mTransformation == null) {
                view.setImageResource((Integer) mModel);
            } else {
                view.setImageBitmap(mOptions.mTransformation.transform(bitmap));
            }
            return;
        }
        if (mModel == null || "".equals(mModel.toString())) {
            fail(view);
            return;
        }
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    byte[] bytes = read();
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap != null && mOptions.mTransformation != null) {
                        bitmap = mOptions.mTransformation.transform(bitmap);
                    }
                } catch (IOException | RuntimeException e) {
                    bitmap = null;
                }
                final Bitmap result = bitmap;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (sPending.get(view) != Glide.this) {
                            return;
                        }
                        sPending.remove(view);
                        if (result != null) {
                            view.setImageBitmap(result);
                        } else {
                            fail(view);
                        }
                    }
                });
            }
        });
    }

    private void fail(ImageView view) {
        sPending.remove(view);
        if (mOptions.mError != 0) {
            view.setImageResource(mOptions.mError);
        }
    }

    private byte[] read() throws IOException {
        String model = mModel.toString();
        if (!model.startsWith("http://") && !model.startsWith("https://")) {
            InputStream in = mModel instanceof File || !model.contains("://")
                    ? new FileInputStream(model)
                    : mContext.getContentResolver().openInputStream(Uri.parse(model));
            return readAll(in);
        }
        File cached = null;
        if (mOptions.mDiskCacheStrategy != null) {
            File dir = new File(mContext.getCacheDir(), "glide");
            dir.mkdirs();
            cached = new File(dir, Integer.toHexString(model.hashCode()) + "_" + model.length());
            if (cached.exists()) {
                return readAll(new FileInputStream(cached));
            }
        }
        try (Response response = sClient.newCall(new Request.Builder().url(model).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + model);
            }
            byte[] bytes = response.body().bytes();
            if (cached != null) {
                try (FileOutputStream out = new FileOutputStream(cached)) {
                    out.write(bytes);
                }
            }
            return bytes;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            throw new IOException("no stream");
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}

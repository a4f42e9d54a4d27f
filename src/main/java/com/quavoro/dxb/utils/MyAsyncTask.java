/*
 * Background work for screens, set up in a chain: new MyAsyncTask().init(host).build(listener)
 * .execute(). doInBackground runs on a pool thread; onPreExecute, onProgressUpdate and
 * onPostExecute run on the main thread, and the last two are skipped once the host activity is
 * finishing or the host fragment is detached, so they never touch a screen that is gone. cancle
 * stops the task; its onPostExecute then never runs.
 */
package com.quavoro.dxb.utils;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;

import java.lang.ref.WeakReference;

public class MyAsyncTask {
    private WeakReference<Object> mHost;
    private MyAsyncTaskListener mListener;
    private Task mTask;

    /**
     * The work and its main-thread steps. Only doInBackground has to be written.
     */
    public abstract static class MyAsyncTaskListener<Params, Progress, Result> {
        public void onPreExecute() {
        }

        public abstract Result doInBackground(Params[] params);

        public void onProgressUpdate(Progress[] values) {
        }

        public void onPostExecute(Result result) {
        }
    }

    /**
     * host is the Activity or Fragment whose views the callbacks touch.
     */
    public MyAsyncTask init(Object host) {
        mHost = new WeakReference<>(host);
        return this;
    }

    public MyAsyncTask build(MyAsyncTaskListener listener) {
        mListener = listener;
        return this;
    }

    public void execute() {
        mTask = new Task();
        mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Called from doInBackground; the values reach onProgressUpdate on the main thread.
     */
    public void onPublishProgress(Object... values) {
        if (mTask != null) {
            mTask.publish(values);
        }
    }

    public void cancle() {
        if (mTask != null) {
            mTask.cancel(true);
        }
    }

    private boolean isHostAlive() {
        Object host = mHost == null ? null : mHost.get();
        if (host instanceof Activity) {
            return !((Activity) host).isFinishing();
        }
        if (host instanceof Fragment) {
            return ((Fragment) host).isAdded();
        }
        return host != null;
    }

    @SuppressWarnings("unchecked")
    private class Task extends AsyncTask<Object, Object, Object> {

        void publish(Object[] values) {
            publishProgress(values);
        }

        @Override
        protected void onPreExecute() {
            mListener.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return mListener.doInBackground(params);
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            if (isHostAlive()) {
                mListener.onProgressUpdate(values);
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            if (isHostAlive()) {
                mListener.onPostExecute(result);
            }
        }
    }
}

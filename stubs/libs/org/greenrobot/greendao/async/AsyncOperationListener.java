/*
 * Stand-in for greenDAO's AsyncOperationListener: told on the worker thread when a queued
 * operation has finished.
 */
package org.greenrobot.greendao.async;

public interface AsyncOperationListener {
    void onAsyncOperationCompleted(AsyncOperation operation);
}

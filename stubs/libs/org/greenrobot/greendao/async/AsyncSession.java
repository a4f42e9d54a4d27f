/*
 * Stand-in for greenDAO's AsyncSession: queues database work for one background thread, shared by
 * all async sessions so operations run one at a time in the order queued, and tells the listener
 * when each has finished (failed or not).
 */
package org.greenrobot.greendao.async;

import android.util.Log;

import org.greenrobot.greendao.AbstractDaoSession;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class AsyncSession {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "greenDAO-async");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final AbstractDaoSession mSession;
    private volatile AsyncOperationListener mListener;

    public AsyncSession(AbstractDaoSession session) {
        mSession = session;
    }

    /**
     * setListener.
     */
    public void b(AsyncOperationListener listener) {
        mListener = listener;
    }

    /**
     * Queues the block to run in one transaction and returns at once.
     */
    public void runInTx(Runnable runnable) {
        final AsyncOperation operation = new AsyncOperation(mSession, runnable);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    operation.run();
                } catch (RuntimeException e) {
                    Log.e("greenDAO", "Async operation failed", e);
                }
                AsyncOperationListener listener = mListener;
                if (listener != null) {
                    listener.onAsyncOperationCompleted(operation);
                }
            }
        });
    }
}

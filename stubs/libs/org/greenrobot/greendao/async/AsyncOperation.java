/*
 * Stand-in for greenDAO's AsyncOperation: one block of database work queued on an AsyncSession,
 * run in a transaction of the session it came from.
 */
package org.greenrobot.greendao.async;

import org.greenrobot.greendao.AbstractDaoSession;

public class AsyncOperation {
    private final AbstractDaoSession mSession;
    private final Runnable mRunnable;

    AsyncOperation(AbstractDaoSession session, Runnable runnable) {
        mSession = session;
        mRunnable = runnable;
    }

    void run() {
        mSession.runInTx(mRunnable);
    }
}

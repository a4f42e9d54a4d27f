/*
 * Stand-in for greenDAO's AsyncOperation: one block of database work queued on an AsyncSession,
 * run in a transaction of the session it came from. It is also the obfuscated org.greenrobot.a.b.b_2.
 */
package org.greenrobot.greendao.async;

import org.greenrobot.a.b.b_2;
import org.greenrobot.greendao.AbstractDaoSession;

public class AsyncOperation extends b_2 {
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

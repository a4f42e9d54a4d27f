/*
 * Stand-in for WorkManager's Worker: a worker whose doWork WorkManager runs on its background
 * thread.
 */
package androidx.work;

import android.content.Context;

public abstract class Worker extends ListenableWorker {

    public Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public abstract Result doWork();
}

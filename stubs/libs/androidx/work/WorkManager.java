/*
 * Stand-in for WorkManager: runs each enqueued request at once on one background thread, in the
 * order enqueued, without waiting for its constraints. The worker is made with its
 * (Context, WorkerParameters) constructor, given the application and the request's input Data.
 */
package androidx.work;

import android.app.ActivityThread;
import android.content.Context;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class WorkManager {
    private static final WorkManager INSTANCE = new WorkManager();

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "WorkManager");
            thread.setDaemon(true);
            return thread;
        }
    });

    private WorkManager() {
    }

    public static WorkManager getInstance() {
        return INSTANCE;
    }

    public void enqueue(final OneTimeWorkRequest request) {
        final Context context = ActivityThread.currentApplication();
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Worker worker = (Worker) request.mWorkerClass
                            .getConstructor(Context.class, WorkerParameters.class)
                            .newInstance(context, new WorkerParameters(request.mInputData));
                    worker.doWork();
                } catch (Exception e) {
                    Log.e("WorkManager", "Work " + request.mWorkerClass.getName() + " failed", e);
                }
            }
        });
    }
}

/*
 * Stand-in for WorkManager's ListenableWorker: the base of every worker, holding its input Data,
 * and the Result a worker ends with.
 */
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final WorkerParameters mWorkerParams;

    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
        mWorkerParams = workerParams;
    }

    public final Data getInputData() {
        return mWorkerParams.mInputData;
    }

    public static final class Result {
        private static final Result SUCCESS = new Result();
        private static final Result FAILURE = new Result();

        private Result() {
        }

        public static Result success() {
            return SUCCESS;
        }

        public static Result failure() {
            return FAILURE;
        }
    }
}

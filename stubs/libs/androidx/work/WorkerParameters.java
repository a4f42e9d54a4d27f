/*
 * Stand-in for WorkManager's WorkerParameters: what WorkManager hands a worker it creates (here,
 * the request's input Data).
 */
package androidx.work;

public final class WorkerParameters {
    final Data mInputData;

    WorkerParameters(Data inputData) {
        mInputData = inputData;
    }
}

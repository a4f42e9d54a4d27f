/*
 * Stand-in for the TableStore SDK's AsyncClient. It hands each request on to a SyncClient (the
 * in-memory store), runs it before returning, tells the callback (when there is one) and returns a
 * finished Future that holds the response or the failure.
 */
package com.alicloud.openservices.tablestore;

import com.alicloud.openservices.tablestore.model.BatchWriteRowRequest;
import com.alicloud.openservices.tablestore.model.BatchWriteRowResponse;
import com.alicloud.openservices.tablestore.model.UpdateRowRequest;
import com.alicloud.openservices.tablestore.model.UpdateRowResponse;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class AsyncClient {
    private final SyncClient mClient;

    public AsyncClient(String endpoint, String accessKeyId, String accessKeySecret, String instanceName) {
        mClient = new SyncClient(endpoint, accessKeyId, accessKeySecret, instanceName);
    }

    public Future<UpdateRowResponse> updateRow(final UpdateRowRequest request,
                                               TableStoreCallback<UpdateRowRequest, UpdateRowResponse> callback) {
        return run(request, callback, new Callable<UpdateRowResponse>() {
            @Override
            public UpdateRowResponse call() {
                return mClient.updateRow(request);
            }
        });
    }

    public Future<BatchWriteRowResponse> batchWriteRow(final BatchWriteRowRequest request,
                                                       TableStoreCallback<BatchWriteRowRequest, BatchWriteRowResponse> callback) {
        return run(request, callback, new Callable<BatchWriteRowResponse>() {
            @Override
            public BatchWriteRowResponse call() {
                return mClient.batchWriteRow(request);
            }
        });
    }

    public void shutdown() {
        mClient.shutdown();
    }

    private static <Q, R> Future<R> run(Q request, TableStoreCallback<Q, R> callback, Callable<R> work) {
        FutureTask<R> task = new FutureTask<R>(work);
        task.run();
        if (callback != null) {
            try {
                callback.onCompleted(request, task.get());
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                callback.onFailed(request, cause instanceof Exception ? (Exception) cause : e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                callback.onFailed(request, e);
            }
        }
        return task;
    }
}

/*
 * Holds the app's two TableStore clients: the synchronous one for reads and single writes and the
 * asynchronous one for batch writes and fire-and-forget updates. Each is made on first use with
 * the instance's endpoint, access key and instance name and then shared. The connection settings
 * are placeholders, like the app's other service keys.
 */
package com.quavoro.dxb.helper;

import com.alicloud.openservices.tablestore.AsyncClient;
import com.alicloud.openservices.tablestore.SyncClient;

public class TableStoreManager {
    private static final String END_POINT = "YOUR_OTS_END_POINT";
    private static final String ACCESS_KEY_ID = "YOUR_OTS_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "YOUR_OTS_ACCESS_KEY_SECRET";
    private static final String INSTANCE_NAME = "YOUR_OTS_INSTANCE_NAME";

    private static SyncClient sSyncClient;
    private static AsyncClient sAsyncClient;

    public static synchronized SyncClient getSyncClient() {
        if (sSyncClient == null) {
            sSyncClient = new SyncClient(END_POINT, ACCESS_KEY_ID, ACCESS_KEY_SECRET, INSTANCE_NAME);
        }
        return sSyncClient;
    }

    public static synchronized AsyncClient getAsyncClient() {
        if (sAsyncClient == null) {
            sAsyncClient = new AsyncClient(END_POINT, ACCESS_KEY_ID, ACCESS_KEY_SECRET, INSTANCE_NAME);
        }
        return sAsyncClient;
    }
}

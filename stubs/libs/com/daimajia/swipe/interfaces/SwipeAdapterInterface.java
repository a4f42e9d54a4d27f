/*
 * Stand-in for AndroidSwipeLayout's SwipeAdapterInterface: what an adapter with swipe rows tells
 * its item manager.
 */
package com.daimajia.swipe.interfaces;

public interface SwipeAdapterInterface {
    /**
     * Id of the SwipeLayout inside the row at position.
     */
    int getSwipeLayoutResourceId(int position);

    void notifyDatasetChanged();
}

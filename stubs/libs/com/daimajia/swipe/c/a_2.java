/*
 * Stand-in for AndroidSwipeLayout's SwipeAdapterInterface under its obfuscated name `c.a_2`: what
 * an adapter with swipe rows tells its item manager.
 */
package com.daimajia.swipe.c;

public interface a_2 {
    /**
     * Id of the SwipeLayout inside the row at position.
     */
    int getSwipeLayoutResourceId(int position);

    void notifyDatasetChanged();
}

/*
 * Stand-in for AndroidSwipeLayout's SimpleSwipeListener: the callbacks of a SwipeLayout, each
 * doing nothing until overridden.
 */
package com.daimajia.swipe;

public class SimpleSwipeListener {
    /**
     * The surface left its closed place.
     */
    public void onStartOpen(SwipeLayout layout) {
    }

    /**
     * The surface settled fully open.
     */
    public void onOpen(SwipeLayout layout) {
    }

    /**
     * The surface settled closed again.
     */
    public void onClose(SwipeLayout layout) {
    }

    /**
     * The finger left after a drag; velocities in pixels per second.
     */
    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
    }
}

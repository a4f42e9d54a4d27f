/*
 * Stand-in for greenrobot EventBus's ThreadMode: on which thread a subscriber method is called.
 */
package org.greenrobot.eventbus;

public enum ThreadMode {
    /** On the thread that posted the event. */
    POSTING,
    /** On the main thread: directly when posted there, otherwise through its looper. */
    MAIN,
    /** On a background thread: directly when posted off the main thread, otherwise on a pool thread. */
    BACKGROUND,
    /** Always on a pool thread. */
    ASYNC
}

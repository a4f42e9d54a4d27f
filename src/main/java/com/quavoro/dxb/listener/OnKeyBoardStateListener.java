/*
 * Told by KeyboardUtils.addOnSoftKeyBoardVisibleListener each time the soft keyboard comes up or
 * goes down.
 */
package com.quavoro.dxb.listener;

public interface OnKeyBoardStateListener {
    /**
     * @param visible whether the keyboard is now up
     * @param height  its height in pixels, 0 when it is down
     */
    void onSoftKeyBoardState(boolean visible, int height);
}

/*
 * Told which picture of a Banner was tapped, counting from 0 in the order of its image list.
 */
package com.quavoro.dxb.view.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

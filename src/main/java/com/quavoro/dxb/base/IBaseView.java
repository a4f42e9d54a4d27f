/*
 * The three steps that BaseActivity and BaseFragment run for each screen: getInitData reads the
 * launch extras or arguments, bindLayout names the layout to inflate, and initView sets up the
 * inflated views.
 */
package com.quavoro.dxb.base;

import android.os.Bundle;
import android.view.View;

public interface IBaseView {

    /**
     * Layout resource of the screen's own content.
     */
    int bindLayout();

    /**
     * Called once the content view exists and the shared fields of the base class are set.
     */
    void initView(Bundle savedInstanceState, View contentView);

    /**
     * Receives the launch data (never null in BaseActivity) before the layout is inflated.
     */
    void getInitData(Bundle bundle);
}

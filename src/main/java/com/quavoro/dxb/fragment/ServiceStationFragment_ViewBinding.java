/*
 * Binds the service-station fragment's banner and list from the inflated view by id, and clears
 * both fields on unbind.
 */
package com.quavoro.dxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;
import com.quavoro.dxb.view.banner.Banner;

public class ServiceStationFragment_ViewBinding implements Unbinder {
  private ServiceStationFragment target;

  @UiThread
  public ServiceStationFragment_ViewBinding(ServiceStationFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'banner'", Banner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceStationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.mRecyclerView = null;
  }
}

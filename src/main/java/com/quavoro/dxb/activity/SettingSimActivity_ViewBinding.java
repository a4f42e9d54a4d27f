/*
 * Connects SettingSimActivity's layout to its fields and click handler. The constructor stores the
 * three option TextViews in the activity and gives each of five views a click listener whose
 * doClick forwards to onViewClicked. It keeps each of those views in its own field so unbind can
 * detach the listeners later. unbind clears everything and may run only once.
 */
package com.quavoro.dxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;

public class SettingSimActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private SettingSimActivity target;

    private View view2131296408;
    private View view2131297040;
    private View view2131297041;
    private View view2131297042;
    private View view2131296409;

    @UiThread
    public SettingSimActivity_ViewBinding(SettingSimActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingSimActivity_ViewBinding(final SettingSimActivity target, View source) {
        this.target = target;

        View view;
        // Each option view is both assigned to an activity field and given a listener. The same
        // View object is also kept here so its listener can be removed in unbind.
        view = Utils.findRequiredView(source, R.id.rb_sim1, "field 'mRbSim1' and method 'onViewClicked'");
        target.mRbSim1 = Utils.castView(view, R.id.rb_sim1, "field 'mRbSim1'", TextView.class);
        view2131297040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_sim2, "field 'mRbSim2' and method 'onViewClicked'");
        target.mRbSim2 = Utils.castView(view, R.id.rb_sim2, "field 'mRbSim2'", TextView.class);
        view2131297041 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_sim3, "field 'mRbSim3' and method 'onViewClicked'");
        target.mRbSim3 = Utils.castView(view, R.id.rb_sim3, "field 'mRbSim3'", TextView.class);
        view2131297042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btn_navi and btn_next have no field in the activity; they are held only by this class's
        // View fields.
        view = Utils.findRequiredView(source, R.id.btn_navi, "method 'onViewClicked'");
        view2131296408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        view2131296409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingSimActivity target = this.target;
        // A second unbind throws instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's option fields are null, so resetData must not run once
        // bindings are cleared.
        target.mRbSim1 = null;
        target.mRbSim2 = null;
        target.mRbSim3 = null;

        // Removing the listeners stops the views from calling back into an activity that is going
        // away.
        view2131297040.setOnClickListener(null);
        view2131297040 = null;
        view2131297041.setOnClickListener(null);
        view2131297041 = null;
        view2131297042.setOnClickListener(null);
        view2131297042 = null;
        view2131296408.setOnClickListener(null);
        view2131296408 = null;
        view2131296409.setOnClickListener(null);
        view2131296409 = null;
    }
}

/*
 * Connects RechargePublicActivity's fields to views in its layout and routes clicks on tv_pay,
 * cb_zfb, rl_wx and rl_zfb to onViewClick. The constructor assigns each field and keeps the
 * clickable views, so unbind can detach their listeners. unbind nulls everything and may run only
 * once.
 */
package com.quavoro.dxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;

public class RechargePublicActivity_ViewBinding implements Unbinder {

    /**
     * Stays non-null until unbind, and its null value is what marks the bindings as cleared.
     */
    private RechargePublicActivity target;

    /**
     * The clickable views are held here so unbind can remove their listeners even after the
     * activity's fields are nulled.
     */
    private View viewTvPay;
    private View viewCbZfb;
    private View viewRlWx;
    private View viewRlZfb;

    @UiThread
    public RechargePublicActivity_ViewBinding(RechargePublicActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargePublicActivity_ViewBinding(final RechargePublicActivity target, View source){
        this.target = target;
        View view;
        // The same view instance is stored in tv_pay, kept in viewTvPay and given the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onViewClick'");
        target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", Button.class);

        this.viewTvPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.cb_zfb, "field 'cb_zfb' and method 'onViewClick'");
        target.cb_zfb = Utils.castView(view, R.id.cb_zfb, "field 'cb_zfb'", CheckedTextView.class);

        this.viewCbZfb = view;
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        // cb_wx and etAcount are bound as fields only, so unbind has no listener to remove for
        // them.
        target.cb_wx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'cb_wx'", CheckedTextView.class);
        target.etAcount = Utils.findRequiredViewAsType(source, R.id.et_acount, "field 'etAcount'", TextView.class);


        view = Utils.findRequiredView(source, R.id.rl_wx, "field 'mWxpayView' and method 'onViewClick'");
        target.mWxpayView = view;

        this.viewRlWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'mAlipayView' and method 'onViewClick'");
        target.mAlipayView = view;
        this.viewRlZfb = view;

        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onViewClick(p0);
            }

        });

    }

    @CallSuper
    public void unbind(){
        RechargePublicActivity activity = this.target;
        if(activity == null){
            // A second call throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }else{
            this.target = null;
            // Nulls the activity's view fields so it holds no views after unbinding, then detaches
            // each listener so the views stop calling back into the activity.
            activity.tv_pay = null;
            activity.cb_zfb = null;
            activity.cb_wx = null;
            activity.etAcount = null;

            activity.mWxpayView = null;
            activity.mAlipayView = null;


            this.viewTvPay.setOnClickListener(null);
            this.viewTvPay = null;

            this.viewCbZfb.setOnClickListener(null);
            this.viewCbZfb = null;

            this.viewRlWx.setOnClickListener(null);
            this.viewRlWx = null;

            this.viewRlZfb.setOnClickListener(null);
            this.viewRlZfb = null;

        }
    }
}

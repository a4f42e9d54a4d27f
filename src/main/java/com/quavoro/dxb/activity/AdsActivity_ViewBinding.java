/*
 * Connects AdsActivity's annotated fields and its onItemClick handler to the views of its layout.
 * The constructor fills the six view fields from the given root. It sets click listeners on image,
 * image1 and skip_ads that forward the clicked view to onItemClick, while image2 and the two text
 * views get no listener. unbind reverses all of this and may be called only once.
 */
package com.quavoro.dxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;

public class AdsActivity_ViewBinding implements Unbinder {
    private AdsActivity target;

    /**
     * Kept so that unbind can still detach the listeners after the target's fields are cleared.
     */
    private View clickableImage;
    private View clickableImage1;
    private View clickableSkipAds;

    @UiThread
    public AdsActivity_ViewBinding(AdsActivity activity) {
        // Uses the window's decor view as the root, so every id is looked up in the whole activity
        // layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AdsActivity_ViewBinding(final AdsActivity target, View view) {
        this.target = target;


        View view1 = Utils.findRequiredView(view, R.id.image, "field 'image' and method 'onItemClick'");
        target.image = Utils.castView(view1, R.id.image,
                "field 'image'", ImageView.class);
        clickableImage = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });

        View view2 = Utils.findRequiredView(view, R.id.image1, "field 'image1' and method 'onItemClick'");
        target.image1 = Utils.castView(view2, R.id.image1,
                "field 'image1'", ImageView.class);
        clickableImage1 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });


        target.image2 = Utils.findRequiredViewAsType(view, R.id.image2,
                "field 'image2'", ImageView.class);


        View view3 = Utils.findRequiredView(view, R.id.skip_ads, "field 'skipAds' and method 'onItemClick'");
        target.skipAds = view3;
        clickableSkipAds = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });


        target.skipAdsTv = Utils.findRequiredViewAsType(view, R.id.skip_ads_tv,
                "field 'skipAdsTv'", TextView.class);
        target.skipAdsTileTv = Utils.findRequiredViewAsType(view, R.id.skip_ads_title_tv,
                "field 'skipAdsTileTv'", TextView.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        AdsActivity target = this.target;
        // A second unbind throws instead of running again on fields that are already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.image = null;
        target.image1 = null;
        target.image2 = null;
        target.skipAds = null;
        target.skipAdsTv = null;
        target.skipAdsTileTv = null;
        // Removing the listeners drops their references to the target, so the views no longer call
        // into the activity.
        clickableImage.setOnClickListener(null);
        clickableImage = null;
        clickableImage1.setOnClickListener(null);
        clickableImage1 = null;
        clickableSkipAds.setOnClickListener(null);
        clickableSkipAds = null;
    }
}

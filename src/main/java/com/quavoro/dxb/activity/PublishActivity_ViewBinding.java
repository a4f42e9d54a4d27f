/*
 * Connects PublishActivity's view fields to the views in its layout, and sends clicks on the
 * area-selection row and the publish button to the activity's onViewClicked. Both click views are
 * also kept in fields of this class, so unbind can reach them after it has nulled the activity's
 * own fields. unbind clears target first, so a second call throws. It then nulls every view field
 * on the activity and detaches both click listeners.
 */
package com.quavoro.dxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;
import com.quavoro.dxb.view.imageWatcher.ImageWatcher;
import com.quavoro.dxb.view.widget.BGASortableNinePhotoLayout;
import com.quavoro.dxb.view.widget.TitlebarView;
import com.nex3z.flowlayout.FlowLayout;

public class PublishActivity_ViewBinding implements Unbinder {
    private PublishActivity target;
    /**
     * Holds the area-selection row's view so that unbind can remove its click listener after
     * target.mLlSelectArea has been set to null.
     */
    private View llSelectAreaView;
    private View btnPublishView;

    @UiThread
    public PublishActivity_ViewBinding(PublishActivity target) {
        // Uses the window's decor view as the root for every lookup, so ids anywhere in the
        // window's hierarchy can be bound.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishActivity_ViewBinding(final PublishActivity target, View source) {
        this.target = target;
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TitlebarView.class);
        target.mScPublishTop = Utils.findRequiredViewAsType(source, R.id.sc_publish_top, "field 'mScPublishTop'", SwitchCompat.class);
        target.mTvTopTimeBegin = Utils.findRequiredViewAsType(source, R.id.tv_top_time_begin, "field 'mTvTopTimeBegin'", TextView.class);
        target.mTvTopTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_top_time_end, "field 'mTvTopTimeEnd'", TextView.class);
        target.mSpDays = Utils.findRequiredViewAsType(source, R.id.sp_days, "field 'mSpDays'", Spinner.class);
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        target.mEtPublishContent = Utils.findRequiredViewAsType(source, R.id.et_publish_content, "field 'mEtPublishContent'", EditText.class);
        target.mLlPictures = Utils.findRequiredViewAsType(source, R.id.ll_pictures, "field 'mLlPictures'", BGASortableNinePhotoLayout.class);
        target.mFlAreaSelceted = Utils.findRequiredViewAsType(source, R.id.fl_area_selceted, "field 'mFlAreaSelceted'", FlowLayout.class);
        View view;
        // This id serves two bindings, the mLlSelectArea field and the click method, so it is
        // looked up once here. The result is then typed into the field and also kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_select_area, "field 'mLlSelectArea' and method 'onViewClicked'");
        target.mLlSelectArea = Utils.castView(view, R.id.ll_select_area, "field 'mLlSelectArea'", LinearLayout.class);
        llSelectAreaView = view;
        // The clicked view is passed on unchanged, so onViewClicked must tell this row from the
        // publish button by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvPayMoneyDetail = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_detail, "field 'mTvPayMoneyDetail'", TextView.class);
        View publishView;
        // Same pattern as the area row: one lookup feeds the typed mBtnPublish field, the stored
        // view used by unbind, and a listener sharing onViewClicked.
        publishView = Utils.findRequiredView(source, R.id.btn_publish, "field 'mBtnPublish' and method 'onViewClicked'");
        target.mBtnPublish = Utils.castView(publishView, R.id.btn_publish, "field 'mBtnPublish'", Button.class);
        btnPublishView = publishView;
        publishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mImageWatcher = Utils.findRequiredViewAsType(source, R.id.image_watcher, "field 'mImageWatcher'", ImageWatcher.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishActivity target = this.target;
        // Makes unbind single-use: a second call, or any call after clearing, throws instead of
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field resets, so the guard above trips on any later call even if the
        // rest of this method fails.
        this.target = null;

        target.mTopBar = null;
        target.mScPublishTop = null;
        target.mTvTopTimeBegin = null;
        target.mTvTopTimeEnd = null;
        target.mSpDays = null;
        target.mLlTop = null;
        target.mEtPublishContent = null;
        target.mLlPictures = null;
        target.mFlAreaSelceted = null;
        target.mLlSelectArea = null;
        target.mTvPayMoneyDetail = null;
        target.mBtnPublish = null;
        target.mImageWatcher = null;

        // Each anonymous listener captures the activity through the final target parameter, so
        // removing them stops the views from holding a reference to it.
        llSelectAreaView.setOnClickListener(null);
        llSelectAreaView = null;
        btnPublishView.setOnClickListener(null);
        btnPublishView = null;
    }
}

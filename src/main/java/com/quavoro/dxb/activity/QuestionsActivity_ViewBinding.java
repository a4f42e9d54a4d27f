/*
 * Connects the four help entries of QuestionsActivity to its onItemClick handler; no view fields
 * on the activity are bound. Each entry's view is kept in its own field so unbind can remove that
 * listener later. unbind clears target first, so a second call throws, then detaches and drops
 * each stored view.
 */
package com.quavoro.dxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;

public class QuestionsActivity_ViewBinding implements Unbinder {
    private QuestionsActivity target;
    private View tvImportView;
    private View tvCallView;
    private View tvFlagView;
    private View tvIndexView;

    @UiThread
    public QuestionsActivity_ViewBinding(QuestionsActivity target) {
        // The decor view is the lookup root, so all four entry ids are searched across the whole
        // window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionsActivity_ViewBinding(final QuestionsActivity target, View source) {
        this.target = target;
        // One local is reused for all four lookups; only the per-id fields keep references after
        // the constructor returns.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_import, "method 'onItemClick'");
        tvImportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through unchanged, so onItemClick can branch on its
                // id.
                target.onItemClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call, "method 'onItemClick'");
        tvCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onItemClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_flag, "method 'onItemClick'");
        tvFlagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onItemClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_index, "method 'onItemClick'");
        tvIndexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onItemClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Makes unbind single-use: a repeated call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;


        // Each anonymous listener captures the activity, so removing the listeners lets the views
        // stop referencing it.
        tvImportView.setOnClickListener(null);
        tvImportView = null;
        tvCallView.setOnClickListener(null);
        tvCallView = null;
        tvFlagView.setOnClickListener(null);
        tvFlagView = null;
        tvIndexView.setOnClickListener(null);
        tvIndexView = null;
    }
}

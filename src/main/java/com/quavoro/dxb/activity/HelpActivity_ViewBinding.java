/*
 * Connects HelpActivity's seven menu views to its onClick method and later disconnects them. The
 * constructor finds each required view by id under a root view, keeps it in a field and attaches a
 * debouncing listener that forwards the clicked view to target.onClick. unbind reverses this and
 * may run only once per binding.
 */
package com.quavoro.dxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;

public class HelpActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound; null after unbind, which also marks the binding as cleared.
   */
  private HelpActivity target;

  private View emailView;

  private View instructionsView;

  private View phoneModelView;

  private View questionsView;

  private View zifeiView;

  private View jiangliView;

  private View userAgreementView;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Uses the window's decor view as the root, so all seven ids must be present in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, naming "method 'onClick'" in the
    // message; each block below repeats this lookup, field store and listener set.
    view = Utils.findRequiredView(source, R.id.tv_email, "method 'onClick'");
    emailView = view;
    // DebouncingOnClickListener drops clicks that arrive before a previous click has finished
    // dispatching, so a fast double tap starts one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_instructions, "method 'onClick'");
    instructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_model, "method 'onClick'");
    phoneModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_questions, "method 'onClick'");
    questionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zifei, "method 'onClick'");
    zifeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiangli, "method 'onClick'");
    jiangliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call fails here instead of hitting the already-nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it alive.
    emailView.setOnClickListener(null);
    emailView = null;
    instructionsView.setOnClickListener(null);
    instructionsView = null;
    phoneModelView.setOnClickListener(null);
    phoneModelView = null;
    questionsView.setOnClickListener(null);
    questionsView = null;
    zifeiView.setOnClickListener(null);
    zifeiView = null;
    jiangliView.setOnClickListener(null);
    jiangliView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}

/*
 * Connects ValidateActivity's three views and its back-button click, and undoes both on unbind.
 * The back view is also kept in ivBackView, so unbind can remove its click listener after the
 * activity's fields are cleared.
 */
package com.torsabex.order.me.validate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsabex.order.R;

/**
 * Binds the net-code screen's views and routes back-button clicks to onViewClicked.
 */
public class ValidateActivity_ViewBinding implements Unbinder {
  private ValidateActivity target;

  private View ivBackView;

  @UiThread
  public ValidateActivity_ViewBinding(final ValidateActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names both the field and the method, so a missing iv_back reports what
    // needed it; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a tap that arrives too soon after another, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.tvNetCode = Utils.findRequiredViewAsType(source, R.id.tv_net_code, "field 'tvNetCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.tvNetCode = null;

    // The anonymous listener holds the activity through target, so clearing it stops the view from
    // keeping the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

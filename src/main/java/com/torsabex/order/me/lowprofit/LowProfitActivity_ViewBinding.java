/*
 * Connects a LowProfitActivity to its layout. The constructor looks up each required view in the
 * given root, stores it in the activity's fields and wires the back and search views to the
 * activity's onClick. The two clickable views are also kept in their own fields, so unbind can
 * detach their listeners after clearing the activity's fields. unbind works once; a second call
 * throws.
 */
package com.torsabex.order.me.lowprofit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;

public class LowProfitActivity_ViewBinding implements Unbinder {
  private LowProfitActivity target;

  private View view2131230871;

  private View view2131231026;

  @UiThread
  public LowProfitActivity_ViewBinding(final LowProfitActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the view is not found in the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230871 = view;
    // The listener is debounced, so a repeated tap that arrives before it re-enables is dropped
    // instead of reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    // The search view is not stored in the activity; it is kept here only so its listener can be
    // detached later.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LowProfitActivity target = this.target;
    // Because target is cleared before the fields, any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.etNumber = null;

    view2131230871.setOnClickListener(null);
    view2131230871 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
  }
}

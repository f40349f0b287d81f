/*
 * Binds the order-center activity's toolbar title, list, refresh layout and back button, and
 * routes back-button clicks to the activity's onClick. The back view is kept in clickView so
 * unbind can detach its listener. unbind nulls every bound field and throws if called twice.
 */
package com.torsabex.order.me.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;

public class OrderCenterActivity_ViewBinding implements Unbinder {

  private OrderCenterActivity target;

  private View clickView;

  @UiThread public OrderCenterActivity_ViewBinding(final OrderCenterActivity target, View source) {
    this.target = target;

    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title,
        "field 'tvToolTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target,
        "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source,
        R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // One lookup serves both the ivBack field and the click method, so the error text names both.
    clickView = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method "
        + "'onClick'");
    target.ivBack = Utils.castView(clickView, R.id.iv_back, "field 'ivBack'",
        ImageView.class);
    // Debouncing drops a rapid repeat click, so one double tap does not fire onBackPressed twice.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @CallSuper @Override public void unbind() {
    OrderCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivBack = null;

    // Removing the listener drops its reference to the activity.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}

/*
 * Binds the four TextViews of a return order row holder to views in the row layout and releases
 * them again. The constructor stores each looked-up view in the holder's fields, and unbind drops
 * them and may run only once.
 */
package com.torsabex.order.me.rebackh6.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torsabex.order.R;

import butterknife.internal.Utils;

public class RebackOrderDetailAdapter$OrderDetailHolder_ViewBinding implements Unbinder {
  private RebackOrderDetailAdapter.OrderDetailHolder target;

  @UiThread
  public RebackOrderDetailAdapter$OrderDetailHolder_ViewBinding(RebackOrderDetailAdapter.OrderDetailHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent from source or
    // the view is not a TextView, so a row layout lacking any of these ids fails here.
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderCount = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'orderCount'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebackOrderDetailAdapter.OrderDetailHolder target = this.target;
    // Clearing target first makes a second unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderName = null;
    target.orderCount = null;
    target.orderPrice = null;
    target.orderStatus = null;
  }
}

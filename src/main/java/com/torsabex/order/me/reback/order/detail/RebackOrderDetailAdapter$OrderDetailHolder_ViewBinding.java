/*
 * Finds the name, count, price and state views of one detail row and stores them in the holder's
 * fields, and unbind sets them back to null. Each lookup fails at once if the id is missing from
 * the row layout or has another view type, and the error names the field. The stored holder is
 * dropped on the first unbind.
 */
package com.torsabex.order.me.reback.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.torsabex.order.R;

public class RebackOrderDetailAdapter$OrderDetailHolder_ViewBinding implements Unbinder {
  private RebackOrderDetailAdapter.OrderDetailHolder target;

  @UiThread
  public RebackOrderDetailAdapter$OrderDetailHolder_ViewBinding(
      RebackOrderDetailAdapter.OrderDetailHolder target, View source) {
    this.target = target;

    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderCount = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'orderCount'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebackOrderDetailAdapter.OrderDetailHolder target = this.target;
    // The target is cleared on the first call, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderName = null;
    target.orderCount = null;
    target.orderPrice = null;
    target.orderStatus = null;
  }
}

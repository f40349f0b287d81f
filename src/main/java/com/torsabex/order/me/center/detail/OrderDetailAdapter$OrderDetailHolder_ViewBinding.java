/*
 * Fills an OrderDetailHolder's five view fields from one inflated row and clears them on unbind.
 * It uses the same row ids as the order-list holder because the detail adapter inflates the same
 * item layout. Any id missing from that layout makes construction fail with the quoted field name.
 */
package com.torsabex.order.me.center.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class OrderDetailAdapter$OrderDetailHolder_ViewBinding implements Unbinder {

  private OrderDetailAdapter.OrderDetailHolder target;

  @UiThread public OrderDetailAdapter$OrderDetailHolder_ViewBinding(
      OrderDetailAdapter.OrderDetailHolder target, View source) {
    this.target = target;

    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code,
        "field 'orderCode'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time,
        "field 'orderTime'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status,
        "field 'orderStatus'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price,
        "field 'orderPrice'", TextView.class);
    target.llOrder =
        Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'",
            LinearLayout.class);
  }

  @CallSuper @Override public void unbind() {
    OrderDetailAdapter.OrderDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderCode = null;
    target.orderTime = null;
    target.orderStatus = null;
    target.orderPrice = null;
    target.llOrder = null;
  }
}

/*
 * Wires an OrderHolder's view fields to the child views of one inflated order row and clears them
 * again on unbind. Each lookup goes through Butter Knife's Utils, which fails at once when an id
 * is absent or its view has another type.
 */
package com.torsabex.order.me.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class OrderAdapter$OrderHolder_ViewBinding implements Unbinder {

  private OrderAdapter.OrderHolder target;

  /**
   * The message strings name the field, so a missing or mistyped view in the row layout is
   * reported against that field.
   */
  @UiThread public OrderAdapter$OrderHolder_ViewBinding(OrderAdapter.OrderHolder target,
      View source) {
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
    OrderAdapter.OrderHolder target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderCode = null;
    target.orderTime = null;
    target.orderStatus = null;
    target.orderPrice = null;
    target.llOrder = null;
  }
}

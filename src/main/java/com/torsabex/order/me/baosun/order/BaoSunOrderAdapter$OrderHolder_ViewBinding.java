/*
 * Looks up the five views of an order row by id and assigns them to the matching OrderHolder
 * fields. unbind sets those fields back to null.
 */
package com.torsabex.order.me.baosun.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.torsabex.order.R;

public class BaoSunOrderAdapter$OrderHolder_ViewBinding implements Unbinder {
  private BaoSunOrderAdapter.OrderHolder target;

  @UiThread
  public BaoSunOrderAdapter$OrderHolder_ViewBinding(BaoSunOrderAdapter.OrderHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is missing or
    // the view has another type, so the row layout must contain all five views.
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoSunOrderAdapter.OrderHolder target = this.target;
    // A second unbind fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTime = null;
    target.orderPrice = null;
    target.orderType = null;
    target.orderStatus = null;
    target.llOrder = null;
  }
}

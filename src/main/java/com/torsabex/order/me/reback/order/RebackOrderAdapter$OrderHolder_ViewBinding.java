/*
 * Looks up the five views of one return-order list row inside the inflated row and stores them in
 * the holder's fields, then clears those fields again on unbind. Utils.findRequiredViewAsType
 * fails at bind time if a view is missing or has another type, and the quoted field name appears
 * in that error. The binding keeps the holder until unbind, which may run only once.
 */
package com.torsabex.order.me.reback.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.torsabex.order.R;

public class RebackOrderAdapter$OrderHolder_ViewBinding implements Unbinder {
  private RebackOrderAdapter.OrderHolder target;

  @UiThread
  public RebackOrderAdapter$OrderHolder_ViewBinding(RebackOrderAdapter.OrderHolder target,
      View source) {
    this.target = target;

    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebackOrderAdapter.OrderHolder target = this.target;
    // The target is nulled on the first unbind, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTime = null;
    target.orderPrice = null;
    target.orderType = null;
    target.orderStatus = null;
    target.llOrder = null;
  }
}

/*
 * Looks up the name, quantity, price and state views of one order-detail row by id and stores them
 * into the holder, and nulls them on unbind. Each ButterKnife lookup throws if the id is missing
 * or the view has another class, so the row layout must provide all four views.
 */
package com.torsabex.order.me.recall.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class RecallOrderDetailAdapter$OrderDetailHolder_ViewBinding implements Unbinder {
  private RecallOrderDetailAdapter.OrderDetailHolder target;

  @UiThread
  public RecallOrderDetailAdapter$OrderDetailHolder_ViewBinding(
      RecallOrderDetailAdapter.OrderDetailHolder target, View source) {
    this.target = target;

    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderCount = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'orderCount'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecallOrderDetailAdapter.OrderDetailHolder target = this.target;
    // The target is nulled just below, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderName = null;
    target.orderCount = null;
    target.orderPrice = null;
    target.orderStatus = null;
  }
}

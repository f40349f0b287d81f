/*
 * Looks up the four TextViews of one detail row in the item view and stores them in the holder's
 * fields. unbind clears those fields and may run only once.
 */
package com.torsabex.order.me.baosun.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.torsabex.order.R;

public class BaoSunOrderDetailAdapter$OrderDetailHolder_ViewBinding implements Unbinder {
  private BaoSunOrderDetailAdapter.OrderDetailHolder target;

  @UiThread
  public BaoSunOrderDetailAdapter$OrderDetailHolder_ViewBinding(
      BaoSunOrderDetailAdapter.OrderDetailHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and checks that it is a TextView. Otherwise it
    // throws, with the field name in the message.
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderCount = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'orderCount'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoSunOrderDetailAdapter.OrderDetailHolder target = this.target;
    // target is nulled right after this check, so a repeated unbind reaches the check with null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderName = null;
    target.orderCount = null;
    target.orderPrice = null;
    target.orderStatus = null;
  }
}

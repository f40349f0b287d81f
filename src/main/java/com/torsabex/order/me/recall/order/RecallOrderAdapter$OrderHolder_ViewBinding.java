/*
 * Looks up the five views of one recall-order row by resource id and stores them in the holder's
 * fields, and clears those fields again on unbind. ButterKnife's Utils lookups throw if an id is
 * missing from the row or the view is not of the expected class, so a layout change surfaces as
 * soon as a holder is built.
 */
package com.torsabex.order.me.recall.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class RecallOrderAdapter$OrderHolder_ViewBinding implements Unbinder {
  private RecallOrderAdapter.OrderHolder target;

  @UiThread
  public RecallOrderAdapter$OrderHolder_ViewBinding(RecallOrderAdapter.OrderHolder target,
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
    RecallOrderAdapter.OrderHolder target = this.target;
    // The target is nulled just below, so a second unbind always ends here with an exception
    // rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTime = null;
    target.orderPrice = null;
    target.orderType = null;
    target.orderStatus = null;
    target.llOrder = null;
  }
}

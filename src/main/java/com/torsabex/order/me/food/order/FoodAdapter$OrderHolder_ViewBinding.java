/*
 * Wires the five row views of a FoodAdapter.OrderHolder and later releases them. The constructor
 * looks each id up in source and assigns the result to the holder field of the same name. unbind
 * nulls those fields and drops the holder reference, so it can succeed only once.
 */
package com.torsabex.order.me.food.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class FoodAdapter$OrderHolder_ViewBinding implements Unbinder {
  private FoodAdapter.OrderHolder target;

  @UiThread
  public FoodAdapter$OrderHolder_ViewBinding(FoodAdapter.OrderHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodAdapter.OrderHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderCode = null;
    target.orderTime = null;
    target.orderStatus = null;
    target.orderPrice = null;
    target.llOrder = null;
  }
}

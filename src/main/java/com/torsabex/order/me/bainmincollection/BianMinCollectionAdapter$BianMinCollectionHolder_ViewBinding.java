/*
 * Looks up the four row views of a plain collection row by id in the inflated row, stores them in
 * the holder's fields, and clears them again on unbind. The holder's own ButterKnife.bind call is
 * what creates one of these for each row.
 */
package com.torsabex.order.me.bainmincollection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class BianMinCollectionAdapter$BianMinCollectionHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. It is both the holder to clear and the sign that clearing has already
   * happened.
   */
  private BianMinCollectionAdapter.BianMinCollectionHolder target;

  @UiThread
  public BianMinCollectionAdapter$BianMinCollectionHolder_ViewBinding(
      BianMinCollectionAdapter.BianMinCollectionHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that message.
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
    target.tvRealTotal = Utils.findRequiredViewAsType(source, R.id.tv_real_total, "field 'tvRealTotal'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BianMinCollectionAdapter.BianMinCollectionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBusiness = null;
    target.tvOrderTotal = null;
    target.tvRealTotal = null;
    target.llItem = null;
  }
}

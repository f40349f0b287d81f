/*
 * Does the same id lookup as the plain row binding, plus the time view shown only on the dated
 * first row of each day. It fills the info holder's five fields and clears them on unbind.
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

public class BianMinCollectionAdapter$BianMinCollectionInfoHolder_ViewBinding implements Unbinder {
  private BianMinCollectionAdapter.BianMinCollectionInfoHolder target;

  @UiThread
  public BianMinCollectionAdapter$BianMinCollectionInfoHolder_ViewBinding(
      BianMinCollectionAdapter.BianMinCollectionInfoHolder target, View source) {
    this.target = target;

    // tvTime is the one field the plain row lacks, so item_bianmin_collection_info must hold a
    // TextView with id tv_time or this lookup throws.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
    target.tvRealTotal = Utils.findRequiredViewAsType(source, R.id.tv_real_total, "field 'tvRealTotal'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BianMinCollectionAdapter.BianMinCollectionInfoHolder target = this.target;
    // A second unbind finds target already null and fails here, before any field is nulled again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvBusiness = null;
    target.tvOrderTotal = null;
    target.tvRealTotal = null;
    target.llItem = null;
  }
}

/*
 * Wires one fund detail row's holder to its views and later detaches them. The constructor
 * resolves each TextView by id from the row view and stores it in the holder field of the same
 * name; unbind clears those fields and drops its own reference. Create it only after the row is
 * inflated, and call unbind at most once.
 */
package com.torsabex.order.me.bianmindetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;

/**
 * Looks up the six TextViews of one fund detail row and assigns them to the holder.
 */
public class BianMinDetailAdapter$BianMinDetailHolder_ViewBinding implements Unbinder {
  private BianMinDetailAdapter.BianMinDetailHolder target;

  @UiThread
  public BianMinDetailAdapter$BianMinDetailHolder_ViewBinding(BianMinDetailAdapter.BianMinDetailHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row layout or the view is not a
    // TextView; the quoted text names the field in that error.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.tvFlowno = Utils.findRequiredViewAsType(source, R.id.tv_flowno, "field 'tvFlowno'", TextView.class);
    target.tvRealTotal = Utils.findRequiredViewAsType(source, R.id.tv_real_total, "field 'tvRealTotal'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BianMinDetailAdapter.BianMinDetailHolder target = this.target;
    // A second unbind finds target already null and fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvBusiness = null;
    target.tvFlowno = null;
    target.tvRealTotal = null;
    target.tvBalance = null;
    target.tvRemark = null;
  }
}

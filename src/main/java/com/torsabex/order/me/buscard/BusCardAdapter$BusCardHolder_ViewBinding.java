/*
 * Binds the seven text views of one list row into a BusCardAdapter.BusCardHolder, and releases
 * them again. The constructor finds each id under the row view and assigns the holder's
 * package-private field of the same name. unbind drops the holder reference, nulls those fields,
 * and throws if it is called twice.
 */
package com.torsabex.order.me.buscard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class BusCardAdapter$BusCardHolder_ViewBinding implements Unbinder {
  private BusCardAdapter.BusCardHolder target;

  @UiThread
  public BusCardAdapter$BusCardHolder_ViewBinding(BusCardAdapter.BusCardHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the row layout lacks the id or the view is not a
    // TextView.
    target.tvBuscardName = Utils.findRequiredViewAsType(source, R.id.tv_buscard_name, "field 'tvBuscardName'", TextView.class);
    target.tvBuscardType = Utils.findRequiredViewAsType(source, R.id.tv_buscard_type, "field 'tvBuscardType'", TextView.class);
    target.tvBuscardApplynum = Utils.findRequiredViewAsType(source, R.id.tv_buscard_applynum, "field 'tvBuscardApplynum'", TextView.class);
    target.tvBuscardApplydate = Utils.findRequiredViewAsType(source, R.id.tv_buscard_applydate, "field 'tvBuscardApplydate'", TextView.class);
    target.tvBuscardState = Utils.findRequiredViewAsType(source, R.id.tv_buscard_state, "field 'tvBuscardState'", TextView.class);
    target.tvBuscardCheckQty = Utils.findRequiredViewAsType(source, R.id.tv_buscard_checkQty, "field 'tvBuscardCheckQty'", TextView.class);
    target.tvBuscardDealdate = Utils.findRequiredViewAsType(source, R.id.tv_buscard_dealdate, "field 'tvBuscardDealdate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusCardAdapter.BusCardHolder target = this.target;
    // The first unbind clears target, so any later call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuscardName = null;
    target.tvBuscardType = null;
    target.tvBuscardApplynum = null;
    target.tvBuscardApplydate = null;
    target.tvBuscardState = null;
    target.tvBuscardCheckQty = null;
    target.tvBuscardDealdate = null;
  }
}

/*
 * Fills the two text fields of BankAdapter's row holder from the row view and clears them again in
 * unbind. Both ids are required, so a row layout that lacks either one fails when the holder is
 * built. No click listeners are set here, because BankAdapter attaches the row click itself.
 */
package com.torsabex.order.me.tixian.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torsabex.order.R;

import butterknife.internal.Utils;

public class BankAdapter$LowProfitHolder_ViewBinding implements Unbinder {
  private BankAdapter.LowProfitHolder target;

  @UiThread
  public BankAdapter$LowProfitHolder_ViewBinding(BankAdapter.LowProfitHolder target,
      View source) {
    this.target = target;

    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tvGoodsCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankAdapter.LowProfitHolder target = this.target;
    // Nulling target first makes a repeated unbind throw rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.tvGoodsCode = null;
  }
}

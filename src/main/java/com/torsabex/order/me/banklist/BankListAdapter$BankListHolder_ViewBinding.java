/*
 * Finds a bank row's card number text, phone text and checkable select icon by id, stores them in
 * the holder, and clears them on unbind.
 */
package com.torsabex.order.me.banklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;
import com.torsabex.order.view.CheckableImageView;

public class BankListAdapter$BankListHolder_ViewBinding implements Unbinder {
  private BankListAdapter.BankListHolder target;

  @UiThread
  public BankListAdapter$BankListHolder_ViewBinding(BankListAdapter.BankListHolder target,
      View source) {
    this.target = target;

    target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'tvBankCode'", TextView.class);
    target.tvBankPhone = Utils.findRequiredViewAsType(source, R.id.tv_bank_phone, "field 'tvBankPhone'", TextView.class);
    // The field name differs from the id. iv_bank_select must be a CheckableImageView in
    // item_bank_list, or the type check in this lookup throws.
    target.checkableImageView = Utils.findRequiredViewAsType(source, R.id.iv_bank_select, "field 'checkableImageView'", CheckableImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListAdapter.BankListHolder target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankCode = null;
    target.tvBankPhone = null;
    target.checkableImageView = null;
  }
}

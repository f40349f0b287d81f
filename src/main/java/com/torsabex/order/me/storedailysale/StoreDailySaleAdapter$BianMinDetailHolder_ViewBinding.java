/*
 * Fills the seven TextView fields of a StoreDailySaleAdapter.BianMinDetailHolder from its item
 * view and clears them again on unbind. No listeners are set, so unbinding only nulls fields. A
 * second unbind throws because target is already null.
 */
package com.torsabex.order.me.storedailysale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class StoreDailySaleAdapter$BianMinDetailHolder_ViewBinding implements Unbinder {
  private StoreDailySaleAdapter.BianMinDetailHolder target;

  @UiThread
  public StoreDailySaleAdapter$BianMinDetailHolder_ViewBinding(StoreDailySaleAdapter.BianMinDetailHolder target,
      View source) {
    // The holder is kept so that unbind can reach its fields later.
    this.target = target;

    // Each lookup throws if the id is absent from the item layout or the view is not a TextView,
    // naming the field in the message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_sale_money, "field 'tvSaleMoney'", TextView.class);
    target.tvSaleCost = Utils.findRequiredViewAsType(source, R.id.tv_sale_cost, "field 'tvSaleCost'", TextView.class);
    target.tvProfitNum = Utils.findRequiredViewAsType(source, R.id.tv_profit_num, "field 'tvProfitNum'", TextView.class);
    target.tvNotBianminProfit = Utils.findRequiredViewAsType(source, R.id.tv_not_bianmin_profit, "field 'tvNotBianminProfit'", TextView.class);
    target.tvCustomerNum = Utils.findRequiredViewAsType(source, R.id.tv_customer_num, "field 'tvCustomerNum'", TextView.class);
    target.tvSingleCustomerPrice = Utils.findRequiredViewAsType(source, R.id.tv_single_customer_price, "field 'tvSingleCustomerPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDailySaleAdapter.BianMinDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvSaleMoney = null;
    target.tvSaleCost = null;
    target.tvProfitNum = null;
    target.tvNotBianminProfit = null;
    target.tvCustomerNum = null;
    target.tvSingleCustomerPrice = null;
  }
}

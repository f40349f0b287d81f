/*
 * Wires each @BindView field of TiXianActivity to its view inside the inflated layout and clears
 * them again on unbind. The constructor looks every id up under source with Butterknife's
 * findRequiredViewAsType, which fails naming the field text if a view is missing or has the wrong
 * type; unbind then nulls the same fields so the activity no longer holds its views.
 */
package com.torsabex.order.me.tixian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;
import com.torsabex.order.view.LoginEditText;

public class TiXianActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; its null state marks the bindings as cleared.
   */
  private TiXianActivity target;

  @UiThread
  public TiXianActivity_ViewBinding(TiXianActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.tvTxType = Utils.findRequiredViewAsType(source, R.id.tv_tx_type, "field 'tvTxType'", TextView.class);
    target.etTxNum = Utils.findRequiredViewAsType(source, R.id.et_tx_num, "field 'etTxNum'", LoginEditText.class);
    target.tvTxApply = Utils.findRequiredViewAsType(source, R.id.tv_tx_apply, "field 'tvTxApply'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvUserCard = Utils.findRequiredViewAsType(source, R.id.tv_user_card, "field 'tvUserCard'", TextView.class);
    target.tvBankValue = Utils.findRequiredViewAsType(source, R.id.tv_bank_value, "field 'tvBankValue'", TextView.class);
    target.tvTongchengValue = Utils.findRequiredViewAsType(source, R.id.tv_tongcheng_value, "field 'tvTongchengValue'", TextView.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", LoginEditText.class);
    target.rvBankInfo = Utils.findRequiredViewAsType(source, R.id.rv_bank_info, "field 'rvBankInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.tvTxType = null;
    target.etTxNum = null;
    target.tvTxApply = null;
    target.toolbar = null;
    target.tvUserCard = null;
    target.tvBankValue = null;
    target.tvTongchengValue = null;
    target.etCity = null;
    target.rvBankInfo = null;
  }
}

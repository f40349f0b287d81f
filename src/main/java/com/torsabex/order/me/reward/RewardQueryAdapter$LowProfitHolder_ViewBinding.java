/*
 * Butter Knife binding for a row holder of RewardQueryAdapter. It fills the holder's name and code
 * TextViews from the row view and sets no listeners. unbind nulls both fields and throws on a
 * repeated call.
 */
package com.torsabex.order.me.reward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class RewardQueryAdapter$LowProfitHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses the null to refuse a second call.
   */
  private RewardQueryAdapter.LowProfitHolder target;

  @UiThread
  public RewardQueryAdapter$LowProfitHolder_ViewBinding(RewardQueryAdapter.LowProfitHolder target,
      View source) {
    this.target = target;

    // Both views are required; a row layout missing either id makes the lookup throw.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tvGoodsCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardQueryAdapter.LowProfitHolder target = this.target;
    // Repeated unbinding throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.tvGoodsCode = null;
  }
}

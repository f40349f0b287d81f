/*
 * Fills the view fields of a goods row holder from its item view and clears them in unbind; the
 * holder's constructor starts it through ButterKnife.bind.
 */
package com.torsabex.order.me.baosun.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;
import com.torsabex.order.view.AmountView;

public class BaoSunGoodsAdapter$GoodsHolder_ViewBinding implements Unbinder {
  private BaoSunGoodsAdapter.GoodsHolder target;

  @UiThread
  public BaoSunGoodsAdapter$GoodsHolder_ViewBinding(BaoSunGoodsAdapter.GoodsHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws with the field's name when the row layout lacks the id or holds
    // a different view type, so the row layout and the holder fields must change together.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_order_price, "field 'tvGoodsOrderPrice'", TextView.class);
    target.tvGoodsBaseSize = Utils.findRequiredViewAsType(source, R.id.tv_goods_base_size, "field 'tvGoodsBaseSize'", TextView.class);
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
    target.tsGoodsCartCount = Utils.findRequiredViewAsType(source, R.id.ts_goods_cart_count, "field 'tsGoodsCartCount'", TextSwitcher.class);
    target.tvGoodsLifetime = Utils.findRequiredViewAsType(source, R.id.tv_goods_lifetime, "field 'tvGoodsLifetime'", TextView.class);
    target.tvCuxiaoInfo = Utils.findRequiredViewAsType(source, R.id.tv_cuxiao_info, "field 'tvCuxiaoInfo'", TextView.class);
    target.tvGoodsLift = Utils.findRequiredViewAsType(source, R.id.tv_goods_lift, "field 'tvGoodsLift'", TextView.class);
    target.llCuxiao = Utils.findRequiredViewAsType(source, R.id.ll_cuxiao, "field 'llCuxiao'", LinearLayout.class);
    // amountView is the control whose edits the adapter's listener turns into callbacks to the
    // fragment.
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before nulling the field lets the method both detect a repeated
    // unbind, which throws, and still clear every field.
    BaoSunGoodsAdapter.GoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; the holder's goods field is left as it is.
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsOrderPrice = null;
    target.tvGoodsBaseSize = null;
    target.rlGoods = null;
    target.tsGoodsCartCount = null;
    target.tvGoodsLifetime = null;
    target.tvCuxiaoInfo = null;
    target.tvGoodsLift = null;
    target.llCuxiao = null;
    target.amountView = null;
  }
}

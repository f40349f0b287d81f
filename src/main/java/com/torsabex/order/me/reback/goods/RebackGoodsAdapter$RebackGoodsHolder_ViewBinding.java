/*
 * Looks up the return-goods row's views by id and stores them in a RebackGoodsHolder's fields,
 * then clears those fields again on unbind. The constructor has to run with the inflated row view
 * before the holder reads any field. ButterKnife's findRequiredViewAsType throws if an id is
 * missing from the layout or the view has another type. The target field marks whether bindings
 * are live, so unbind can run only once.
 */
package com.torsabex.order.me.reback.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torsabex.order.R;
import com.torsabex.order.view.AmountView;

public class RebackGoodsAdapter$RebackGoodsHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value means the bindings were already
   * cleared.
   */
  private RebackGoodsAdapter.RebackGoodsHolder target;

  @UiThread
  public RebackGoodsAdapter$RebackGoodsHolder_ViewBinding(RebackGoodsAdapter.RebackGoodsHolder target,
      View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when the view is missing.
    target.ivGoods = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tvGoodsCode'", TextView.class);
    target.tvGoodsOrderPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_goods_order_price, "field 'tvGoodsOrderPrice'", TextView.class);
    target.tsGoodsCartCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ts_goods_cart_count, "field 'tsGoodsCartCount'", TextSwitcher.class);
    target.amountView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
    target.tvGoodsOrderStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_goods_order_status, "field 'tvGoodsOrderStatus'", TextView.class);
    target.tvRebackType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_reback_type, "field 'tvRebackType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is copied to a local and the field is nulled before the views are cleared, so a
    // second call hits the check above.
    RebackGoodsAdapter.RebackGoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so bind must not run on this holder again.
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsCode = null;
    target.tvGoodsOrderPrice = null;
    target.tsGoodsCartCount = null;
    target.amountView = null;
    target.tvGoodsOrderStatus = null;
    target.tvRebackType = null;
  }
}

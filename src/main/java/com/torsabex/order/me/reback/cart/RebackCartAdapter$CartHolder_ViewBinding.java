/*
 * Binds the nine views of one return-cart row into a RebackCartAdapter.CartHolder. The constructor
 * resolves each id under the row view and assigns the holder's package-private fields, which
 * bindData and the adapter's listeners then use. unbind nulls those fields again and can run only
 * once per binding.
 */
package com.torsabex.order.me.reback.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.torsabex.order.R;
import com.torsabex.order.view.AmountView;
import com.torsabex.order.view.CheckableImageView;

public class RebackCartAdapter$CartHolder_ViewBinding implements Unbinder {
    private RebackCartAdapter.CartHolder target;

    @UiThread
    public RebackCartAdapter$CartHolder_ViewBinding(RebackCartAdapter.CartHolder target,
                                                    View source) {
        // Every lookup is required: if an id is absent from the row layout, or its view has
        // another type, construction fails with a message naming the field. The row layout and
        // these ids must therefore stay in step.
        this.target = target;

        target.ivCartGoodsSelect = Utils.findRequiredViewAsType(source, R.id.iv_cart_goods_select, "field 'ivCartGoodsSelect'", CheckableImageView.class);
        target.tvCartGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_name, "field 'tvCartGoodsName'", TextView.class);
        target.tvCartGoodsBasePrice = Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_base_price, "field 'tvCartGoodsBasePrice'", TextView.class);
        target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
        target.tvCartGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_price, "field 'tvCartGoodsPrice'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.tvCartGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_code, "field 'tvCartGoodsCode'", TextView.class);
        target.tvGoodsOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_goods_order_status, "field 'tvGoodsOrderStatus'", TextView.class);
        target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RebackCartAdapter.CartHolder target = this.target;
        // Target is cleared before the fields, so a second unbind finds null and throws instead of
        // quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCartGoodsSelect = null;
        target.tvCartGoodsName = null;
        target.tvCartGoodsBasePrice = null;
        target.amountView = null;
        target.tvCartGoodsPrice = null;
        target.tvDelete = null;
        target.tvCartGoodsCode = null;
        target.tvGoodsOrderStatus = null;
        target.tvUpload = null;
    }
}

/*
 * Fills the nine view fields of a RebackCartAdapter.CartHolder from its row view and empties them
 * again in unbind. The CartHolder constructor triggers this binding through ButterKnife.bind, so
 * every field is set before bind or the adapter's click wiring uses it. unbind may be called once;
 * a second call throws.
 */
package com.torsabex.order.me.rebackh6.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torsabex.order.R;
import com.torsabex.order.view.AmountView;
import com.torsabex.order.view.CheckableImageView;

import butterknife.internal.Utils;

public class RebackCartAdapter$CartHolder_ViewBinding implements Unbinder {

    private RebackCartAdapter.CartHolder target;

    @UiThread
    public RebackCartAdapter$CartHolder_ViewBinding(RebackCartAdapter.CartHolder target, View source) {
        this.target = target;

        // Each lookup searches the row view by id and checks the field's type, throwing if the
        // view is absent or of another class, so a row layout lacking any of these ids fails as
        // soon as the holder is created.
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
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the check above.
        this.target = null;

        // Drops the holder's references to each of its row views.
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

/*
 * Copies view references from an inflated row into a GoodsAdapter.GoodsHolder and clears them
 * again. The constructor looks up each id under source and assigns the matching holder field. The
 * first twenty fields are required. The fourteen stock-related ones, from tvStockDown onward, are
 * optional. unbind nulls the same fields and drops the binding's own reference to the holder, so
 * it can run once per binding. The constructor must run on the UI thread before the holder's views
 * are read.
 */
package com.torsabex.order.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torsabex.order.R;
import com.torsabex.order.view.AmountView;

import butterknife.internal.Utils;

/**
 * Keeps the bound holder so unbind can reach it; a null holder field marks the binding as already
 * cleared.
 */
public class GoodsAdapter$GoodsHolder_ViewBinding implements Unbinder {
  private GoodsAdapter.GoodsHolder holder;

  @UiThread
  public GoodsAdapter$GoodsHolder_ViewBinding(GoodsAdapter.GoodsHolder holder, View source) {
    // Stored before the lookups so that unbind later clears exactly this holder.
    this.holder = holder;

    // Required lookups throw an IllegalStateException naming the quoted field when the id is
    // missing under source or has another view type, so a layout lacking any of these twenty views
    // fails when the holder is created rather than later in bind.
    holder.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    holder.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    holder.tvGoodsOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_order_price, "field 'tvGoodsOrderPrice'", TextView.class);
    holder.tvGoodsOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_goods_order_status, "field 'tvGoodsOrderStatus'", TextView.class);
    holder.tvGoodsBaseSize = Utils.findRequiredViewAsType(source, R.id.tv_goods_base_size, "field 'tvGoodsBaseSize'", TextView.class);
    holder.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
    holder.tsGoodsCartCount = Utils.findRequiredViewAsType(source, R.id.ts_goods_cart_count, "field 'tsGoodsCartCount'", TextSwitcher.class);
    holder.tvGoodsSalesPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_sales_price, "field 'tvGoodsSalesPrice'", TextView.class);
    holder.tvGoodsPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_unit, "field 'tvGoodsPriceUnit'", TextView.class);
    holder.tvGoodsLifetime = Utils.findRequiredViewAsType(source, R.id.tv_goods_lifetime, "field 'tvGoodsLifetime'", TextView.class);
    holder.tvGoodsHouse = Utils.findRequiredViewAsType(source, R.id.tv_goods_house, "field 'tvGoodsHouse'", TextView.class);
    holder.tvGoodsLimit = Utils.findRequiredViewAsType(source, R.id.tv_goods_limit, "field 'tvGoodsLimit'", TextView.class);
    holder.tvSuggestionPrice = Utils.findRequiredViewAsType(source, R.id.tv_suggestion_price, "field 'tvSuggestionPrice'", TextView.class);
    holder.tvLocalStorePrice = Utils.findRequiredViewAsType(source, R.id.tv_local_store_price, "field 'tvLocalStorePrice'", TextView.class);
    holder.tvSevenSales = Utils.findRequiredViewAsType(source, R.id.tv_seven_sales, "field 'tvSevenSales'", TextView.class);
    holder.tvMaolilv = Utils.findRequiredViewAsType(source, R.id.tv_maolilv, "field 'tvMaolilv'", TextView.class);
    holder.tvCuxiaoInfo = Utils.findRequiredViewAsType(source, R.id.tv_cuxiao_info, "field 'tvCuxiaoInfo'", TextView.class);
    holder.llCuxiao = Utils.findRequiredViewAsType(source, R.id.ll_cuxiao, "field 'llCuxiao'", LinearLayout.class);
    holder.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
    holder.tvEmptyGoods = Utils.findRequiredViewAsType(source, R.id.tv_empty_goods, "field 'tvEmptyGoods'", TextView.class);
    // Optional lookups return null when the id is absent. In a layout without the stock controls
    // these fourteen fields stay null, and GoodsHolder.bind and bindListeners run into that null
    // inside try blocks that swallow the exception.
    holder.tvStockDown = Utils.findOptionalViewAsType(source, R.id.tv_stock_down, "field 'tvStockDown'", TextView.class);
    holder.tvStockDownState = Utils.findOptionalViewAsType(source, R.id.tv_stock_down_state, "field 'tvStockDownState'", TextView.class);
    holder.tvStockUp = Utils.findOptionalViewAsType(source, R.id.tv_stock_up, "field 'tvStockUp'", TextView.class);
    holder.tvStockUpState = Utils.findOptionalViewAsType(source, R.id.tv_stock_up_state, "field 'tvStockUpState'", TextView.class);
    holder.tvStockCurrent = Utils.findOptionalViewAsType(source, R.id.tv_stock_current, "field 'tvStockCurrent'", TextView.class);
    holder.tvStockCurrentState = Utils.findOptionalViewAsType(source, R.id.tv_stock_current_state, "field 'tvStockCurrentState'", TextView.class);
    holder.tvStockSuggestion = Utils.findOptionalViewAsType(source, R.id.tv_stock_suggestion, "field 'tvStockSuggestion'", TextView.class);
    holder.etStockDown = Utils.findOptionalViewAsType(source, R.id.et_stock_down, "field 'etStockDown'", EditText.class);
    holder.etStockUp = Utils.findOptionalViewAsType(source, R.id.et_stock_up, "field 'etStockUp'", EditText.class);
    holder.etStockReal = Utils.findOptionalViewAsType(source, R.id.et_stock_real, "field 'etStockReal'", EditText.class);
    holder.btStockAdjust = Utils.findOptionalViewAsType(source, R.id.bt_stock_adjust, "field 'btStockAdjust'", Button.class);
    holder.tvNewDown = Utils.findOptionalViewAsType(source, R.id.tv_new_down, "field 'tvNewDown'", TextView.class);
    holder.tvNewUp = Utils.findOptionalViewAsType(source, R.id.tv_new_up, "field 'tvNewUp'", TextView.class);
    holder.tvNewStock = Utils.findOptionalViewAsType(source, R.id.tv_new_stock, "field 'tvNewStock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is read into a local and this.holder is nulled before the fields are cleared,
    // so a second call hits the null check and throws instead of clearing an already cleared
    // holder.
    GoodsAdapter.GoodsHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulls each field the constructor set, optional ones included, one for one with the lookups
    // above, so the holder keeps no references to views of the released row.
    holder.ivGoods = null;
    holder.tvGoodsName = null;
    holder.tvGoodsOrderPrice = null;
    holder.tvGoodsOrderStatus = null;
    holder.tvGoodsBaseSize = null;
    holder.rlGoods = null;
    holder.tsGoodsCartCount = null;
    holder.tvGoodsSalesPrice = null;
    holder.tvGoodsPriceUnit = null;
    holder.tvGoodsLifetime = null;
    holder.tvGoodsHouse = null;
    holder.tvGoodsLimit = null;
    holder.tvSuggestionPrice = null;
    holder.tvLocalStorePrice = null;
    holder.tvSevenSales = null;
    holder.tvMaolilv = null;
    holder.tvCuxiaoInfo = null;
    holder.llCuxiao = null;
    holder.amountView = null;
    holder.tvEmptyGoods = null;
    holder.tvStockDown = null;
    holder.tvStockDownState = null;
    holder.tvStockUp = null;
    holder.tvStockUpState = null;
    holder.tvStockCurrent = null;
    holder.tvStockCurrentState = null;
    holder.tvStockSuggestion = null;
    holder.etStockDown = null;
    holder.etStockUp = null;
    holder.etStockReal = null;
    holder.btStockAdjust = null;
    holder.tvNewDown = null;
    holder.tvNewUp = null;
    holder.tvNewStock = null;
  }
}

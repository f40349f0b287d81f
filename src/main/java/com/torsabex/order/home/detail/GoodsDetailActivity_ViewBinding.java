/*
 * Connects a GoodsDetailActivity to its layout. The constructor looks up every required view by id
 * into the activity's fields. For the back button, six print fields and two click-only controls,
 * it also attaches a debounced click listener that forwards to the activity's onClick. unbind
 * clears the fields and listeners; it works once, and a second call throws IllegalStateException.
 * Views that are only clicked and never read are held only in this binding's own fields.
 */
package com.torsabex.order.home.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsabex.order.R;
import com.torsabex.order.view.AmountView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null here marks a binding already
   * cleared.
   */
  private GoodsDetailActivity target;

  /**
   * Each view* field keeps a clicked view so unbind can remove its listener. For most of them the
   * activity holds the same view in a typed field, but the print-label and image-code views are
   * held only here.
   */
  private View viewIvBack;

  private View viewPrintGoodsName;

  private View viewPrintGoodsSize;

  private View viewPrintGoodsMunit;

  private View viewPrintGoodsEightCode;

  private View viewPrintGoodsCode;

  private View viewPrintGoodsPrice;

  private View viewBtPrintLabel;

  private View viewPrintImageCode;

  /**
   * Lookups run in a fixed order, and a missing id throws at once, leaving the later fields unset,
   * so the layout must contain every id listed here.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    // The target parameter is final because each listener below captures it.
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where one view needs both a typed field and a
    // click listener. The untyped reference is kept for the listener and the cast one goes to the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Every listener forwards to the same onClick, which has to tell the views apart by the View
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a click handler use findRequiredViewAsType, which finds and casts in one
    // step.
    target.ivGoodsDetail = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail, "field 'ivGoodsDetail'", ImageView.class);
    target.tvGoodsDetailName = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_name, "field 'tvGoodsDetailName'", TextView.class);
    target.tvGoodsDetailOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_order_count, "field 'tvGoodsDetailOrderCount'", TextView.class);
    target.tvGoodsDetailAllCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_all_count, "field 'tvGoodsDetailAllCount'", TextView.class);
    target.tvGoodsDetailOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_order_price, "field 'tvGoodsDetailOrderPrice'", TextView.class);
    target.tvGoodsDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_price, "field 'tvGoodsDetailPrice'", TextView.class);
    target.tvGoodsDetailCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_code, "field 'tvGoodsDetailCode'", TextView.class);
    target.tvGoodsDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_status, "field 'tvGoodsDetailStatus'", TextView.class);
    target.tvGoodsDetailBaseSize = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_base_size, "field 'tvGoodsDetailBaseSize'", TextView.class);
    // The cart count is a TextSwitcher, the same widget type the list rows use for their animated
    // count.
    target.tsGoodsCartCount = Utils.findRequiredViewAsType(source, R.id.ts_goods_cart_count, "field 'tsGoodsCartCount'", TextSwitcher.class);
    target.tvGoodsLifetime = Utils.findRequiredViewAsType(source, R.id.tv_goods_lifetime, "field 'tvGoodsLifetime'", TextView.class);
    target.tvGoodsHouse = Utils.findRequiredViewAsType(source, R.id.tv_goods_house, "field 'tvGoodsHouse'", TextView.class);
    target.tvLocalStorePrice = Utils.findRequiredViewAsType(source, R.id.tv_local_store_price, "field 'tvLocalStorePrice'", TextView.class);
    target.tvSevenSales = Utils.findRequiredViewAsType(source, R.id.tv_seven_sales, "field 'tvSevenSales'", TextView.class);
    target.tvMaolilv = Utils.findRequiredViewAsType(source, R.id.tv_maolilv, "field 'tvMaolilv'", TextView.class);
    target.tvGoodsDetailCxdz = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_cxdz, "field 'tvGoodsDetailCxdz'", TextView.class);
    target.tvStockDown = Utils.findRequiredViewAsType(source, R.id.tv_stock_down, "field 'tvStockDown'", TextView.class);
    target.tvStockUp = Utils.findRequiredViewAsType(source, R.id.tv_stock_up, "field 'tvStockUp'", TextView.class);
    target.tvStockCurrent = Utils.findRequiredViewAsType(source, R.id.tv_stock_current, "field 'tvStockCurrent'", TextView.class);
    target.tvStockSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_stock_suggestion, "field 'tvStockSuggestion'", TextView.class);
    // etStockDown, etStockUp and etStockReal are the only EditText fields bound here.
    target.etStockDown = Utils.findRequiredViewAsType(source, R.id.et_stock_down, "field 'etStockDown'", EditText.class);
    target.etStockUp = Utils.findRequiredViewAsType(source, R.id.et_stock_up, "field 'etStockUp'", EditText.class);
    target.etStockReal = Utils.findRequiredViewAsType(source, R.id.et_stock_real, "field 'etStockReal'", EditText.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
    // scrollContent is bound as a ScrollView, so a different scroll container at this id throws at
    // bind time.
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollContent'", ScrollView.class);
    target.tvStockDownState = Utils.findRequiredViewAsType(source, R.id.tv_stock_down_state, "field 'tvStockDownState'", TextView.class);
    target.tvStockUpState = Utils.findRequiredViewAsType(source, R.id.tv_stock_up_state, "field 'tvStockUpState'", TextView.class);
    target.tvStockCurrentState = Utils.findRequiredViewAsType(source, R.id.tv_stock_current_state, "field 'tvStockCurrentState'", TextView.class);
    target.tvEmptyGoods = Utils.findRequiredViewAsType(source, R.id.tv_empty_goods, "field 'tvEmptyGoods'", TextView.class);
    target.llSingleAdjSub = Utils.findRequiredViewAsType(source, R.id.ll_SingleAdjSub, "field 'llSingleAdjSub'", LinearLayout.class);
    // spaceSingle is bound as a plain View with no cast, so any view type is accepted at that id.
    target.spaceSingle = Utils.findRequiredView(source, R.id.space_single, "field 'spaceSingle'");
    target.tvNewDown = Utils.findRequiredViewAsType(source, R.id.tv_new_down, "field 'tvNewDown'", TextView.class);
    target.tvNewUp = Utils.findRequiredViewAsType(source, R.id.tv_new_up, "field 'tvNewUp'", TextView.class);
    target.tvNewStock = Utils.findRequiredViewAsType(source, R.id.tv_new_stock, "field 'tvNewStock'", TextView.class);
    // From here on, the print_* text views are both read by the activity and clickable.
    view = Utils.findRequiredView(source, R.id.print_goods_name, "field 'printGoodsName' and method 'onClick'");
    target.printGoodsName = Utils.castView(view, R.id.print_goods_name, "field 'printGoodsName'", TextView.class);
    viewPrintGoodsName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.print_goods_size, "field 'printGoodsSize' and method 'onClick'");
    target.printGoodsSize = Utils.castView(view, R.id.print_goods_size, "field 'printGoodsSize'", TextView.class);
    viewPrintGoodsSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.print_goods_munit, "field 'printGoodsMunit' and method 'onClick'");
    target.printGoodsMunit = Utils.castView(view, R.id.print_goods_munit, "field 'printGoodsMunit'", TextView.class);
    viewPrintGoodsMunit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.print_goods_eight_code, "field 'printGoodsEightCode' and method 'onClick'");
    target.printGoodsEightCode = Utils.castView(view, R.id.print_goods_eight_code, "field 'printGoodsEightCode'", TextView.class);
    viewPrintGoodsEightCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // printGoodsStoreCode sits among the clickable print fields but gets no listener, so clicks on
    // it never reach onClick.
    target.printGoodsStoreCode = Utils.findRequiredViewAsType(source, R.id.print_goods_store_code, "field 'printGoodsStoreCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.print_goods_code, "field 'printGoodsCode' and method 'onClick'");
    target.printGoodsCode = Utils.castView(view, R.id.print_goods_code, "field 'printGoodsCode'", TextView.class);
    viewPrintGoodsCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.print_goods_price, "field 'printGoodsPrice' and method 'onClick'");
    target.printGoodsPrice = Utils.castView(view, R.id.print_goods_price, "field 'printGoodsPrice'", TextView.class);
    viewPrintGoodsPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btStockAdjust gets no listener from this binding.
    target.btStockAdjust = Utils.findRequiredViewAsType(source, R.id.bt_stock_adjust, "field 'btStockAdjust'", Button.class);
    // The print-label button and the image-code view are bound only for clicks, and the activity
    // receives no field for them.
    view = Utils.findRequiredView(source, R.id.bt_print_label, "method 'onClick'");
    viewBtPrintLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // print_image_code is bound as a plain View, so any widget type works there.
    view = Utils.findRequiredView(source, R.id.print_image_code, "method 'onClick'");
    viewPrintImageCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // The check runs before anything is cleared, so a second unbind changes nothing before it
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once the field is null, the only other reference to the activity is the copy captured by the
    // listeners, and that goes when the listeners are removed below.
    this.target = null;

    // Clearing these fields drops the activity's references to the views; reading any of them
    // after unbind gives null.
    target.ivBack = null;
    target.ivGoodsDetail = null;
    target.tvGoodsDetailName = null;
    target.tvGoodsDetailOrderCount = null;
    target.tvGoodsDetailAllCount = null;
    target.tvGoodsDetailOrderPrice = null;
    target.tvGoodsDetailPrice = null;
    target.tvGoodsDetailCode = null;
    target.tvGoodsDetailStatus = null;
    target.tvGoodsDetailBaseSize = null;
    target.tsGoodsCartCount = null;
    target.tvGoodsLifetime = null;
    target.tvGoodsHouse = null;
    target.tvLocalStorePrice = null;
    target.tvSevenSales = null;
    target.tvMaolilv = null;
    target.tvGoodsDetailCxdz = null;
    target.tvStockDown = null;
    target.tvStockUp = null;
    target.tvStockCurrent = null;
    target.tvStockSuggestion = null;
    target.etStockDown = null;
    target.etStockUp = null;
    target.etStockReal = null;
    target.amountView = null;
    target.scrollContent = null;
    target.tvStockDownState = null;
    target.tvStockUpState = null;
    target.tvStockCurrentState = null;
    target.tvEmptyGoods = null;
    target.llSingleAdjSub = null;
    target.spaceSingle = null;
    target.tvNewDown = null;
    target.tvNewUp = null;
    target.tvNewStock = null;
    target.printGoodsName = null;
    target.printGoodsSize = null;
    target.printGoodsMunit = null;
    target.printGoodsEightCode = null;
    target.printGoodsStoreCode = null;
    target.printGoodsCode = null;
    target.printGoodsPrice = null;
    target.btStockAdjust = null;

    // Listeners are removed as well as references, because each listener captures the activity and
    // would keep it reachable from a view that outlives the binding.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewPrintGoodsName.setOnClickListener(null);
    viewPrintGoodsName = null;
    viewPrintGoodsSize.setOnClickListener(null);
    viewPrintGoodsSize = null;
    viewPrintGoodsMunit.setOnClickListener(null);
    viewPrintGoodsMunit = null;
    viewPrintGoodsEightCode.setOnClickListener(null);
    viewPrintGoodsEightCode = null;
    viewPrintGoodsCode.setOnClickListener(null);
    viewPrintGoodsCode = null;
    viewPrintGoodsPrice.setOnClickListener(null);
    viewPrintGoodsPrice = null;
    // The click-only views are released here as well, after the activity's fields, since the
    // activity never held them.
    viewBtPrintLabel.setOnClickListener(null);
    viewBtPrintLabel = null;
    viewPrintImageCode.setOnClickListener(null);
    viewPrintImageCode = null;
  }
}

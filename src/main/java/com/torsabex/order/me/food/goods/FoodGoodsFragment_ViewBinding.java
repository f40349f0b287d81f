/*
 * Connects FoodGoodsFragment's view fields to the views of its layout and sends clicks on the
 * category label to onViewClicked. The constructor looks each view up by id under the fragment's
 * root view. unbind nulls all the fields and removes the click listener, and it can run only once
 * per binding.
 */
package com.torsabex.order.me.food.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class FoodGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; nulled in unbind to mark the binding as released.
   */
  private FoodGoodsFragment target;

  /**
   * The category label is kept here as well so that unbind can remove its click listener.
   */
  private View foodTypeView;

  @UiThread
  public FoodGoodsFragment_ViewBinding(final FoodGoodsFragment target, View source) {
    this.target = target;

    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The view is looked up once and then used both as a field and as the click source. The
    // message names both uses in case it is missing.
    foodTypeView = Utils.findRequiredView(source, R.id.tv_food_type, "field 'tvFoodType' and method 'onViewClicked'");
    // Fails with an error if the view found under tv_food_type is not a TextView.
    target.tvFoodType = Utils.castView(foodTypeView, R.id.tv_food_type, "field 'tvFoodType'", TextView.class);
    // The debouncing listener drops quick repeat taps, so a double tap opens one category dialog
    // instead of two.
    foodTypeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    target.ivFoodImage = Utils.findRequiredViewAsType(source, R.id.iv_food_image, "field 'ivFoodImage'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvFoodInPrice = Utils.findRequiredViewAsType(source, R.id.tv_food_in_price, "field 'tvFoodInPrice'", TextView.class);
    target.tvFoodSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_food_sale_price, "field 'tvFoodSalePrice'", TextView.class);
    target.tvFoodProfit = Utils.findRequiredViewAsType(source, R.id.tv_food_profit, "field 'tvFoodProfit'", TextView.class);
    target.tvFoodCode = Utils.findRequiredViewAsType(source, R.id.tv_food_code, "field 'tvFoodCode'", TextView.class);
    target.tvFoodOut = Utils.findRequiredViewAsType(source, R.id.tv_food_out, "field 'tvFoodOut'", TextView.class);
    target.tvFoodCount = Utils.findRequiredViewAsType(source, R.id.tv_food_count, "field 'tvFoodCount'", TextView.class);
    target.tvFoodTime = Utils.findRequiredViewAsType(source, R.id.tv_food_time, "field 'tvFoodTime'", TextView.class);
    target.tvFoodInfo = Utils.findRequiredViewAsType(source, R.id.tv_food_info, "field 'tvFoodInfo'", TextView.class);
    target.rgFlag = Utils.findRequiredViewAsType(source, R.id.rg_flag, "field 'rgFlag'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodGoodsFragment target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.tvFoodType = null;
    target.ivFoodImage = null;
    target.tvDate = null;
    target.tvFoodInPrice = null;
    target.tvFoodSalePrice = null;
    target.tvFoodProfit = null;
    target.tvFoodCode = null;
    target.tvFoodOut = null;
    target.tvFoodCount = null;
    target.tvFoodTime = null;
    target.tvFoodInfo = null;
    target.rgFlag = null;

    // The listener refers to the fragment, so it is removed here together with the field
    // references.
    foodTypeView.setOnClickListener(null);
    foodTypeView = null;
  }
}

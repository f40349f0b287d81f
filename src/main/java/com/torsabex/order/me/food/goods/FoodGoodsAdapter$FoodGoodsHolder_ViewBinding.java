/*
 * Attaches the six views of one food row to a FoodGoodsHolder and detaches them again. The
 * constructor finds each view by id under the row's root and stores it in the holder's field.
 * unbind clears the same fields and works once per binding.
 */
package com.torsabex.order.me.food.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torsabex.order.R;

import butterknife.internal.Utils;

public class FoodGoodsAdapter$FoodGoodsHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; set to null by unbind, which marks this binding as released.
   */
  private FoodGoodsAdapter.FoodGoodsHolder target;

  @UiThread
  public FoodGoodsAdapter$FoodGoodsHolder_ViewBinding(FoodGoodsAdapter.FoodGoodsHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming the field if the row layout lacks this id or the view has another
    // type.
    target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'tvFoodName'", TextView.class);
    target.tvFoodXiao = Utils.findRequiredViewAsType(source, R.id.tv_food_xiao, "field 'tvFoodXiao'", TextView.class);
    target.tvFoodPing = Utils.findRequiredViewAsType(source, R.id.tv_food_ping, "field 'tvFoodPing'", TextView.class);
    target.tvFoodJia = Utils.findRequiredViewAsType(source, R.id.tv_food_jia, "field 'tvFoodJia'", TextView.class);
    target.llFoodGoods = Utils.findRequiredViewAsType(source, R.id.ll_food_goods, "field 'llFoodGoods'", LinearLayout.class);
    target.tvFoodOrder = Utils.findRequiredViewAsType(source, R.id.tv_food_order, "field 'tvFoodOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodGoodsAdapter.FoodGoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind hits the check above instead of running
    // again.
    this.target = null;

    target.tvFoodName = null;
    target.tvFoodXiao = null;
    target.tvFoodPing = null;
    target.tvFoodJia = null;
    target.llFoodGoods = null;
    target.tvFoodOrder = null;
  }
}

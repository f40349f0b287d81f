/*
 * Binds the order-detail activity's back button, title and line list, and sends back clicks
 * through a debouncing listener to the activity's onClick. The back view is held in clickView so
 * unbind can remove that listener after nulling the fields. A second unbind throws.
 */
package com.torsabex.order.me.center.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {

  private OrderDetailActivity target;

  private View clickView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Back is looked up first, as one view serving both the ivBack field and the click method. A
    // missing view, or one that is not an ImageView, fails with that description.
    clickView = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method "
        + "'onClick'");
    target.ivBack = Utils.castView(clickView, R.id.iv_back, "field 'ivBack'",
        ImageView.class);
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title,
        "field 'tvToolTitle'", TextView.class);
    target.rvOrderDetailList = Utils.findRequiredViewAsType(source,
        R.id.rv_order_detail_list, "field 'rvOrderDetailList'", RecyclerView.class);
  }

  @CallSuper @Override public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.rvOrderDetailList = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}

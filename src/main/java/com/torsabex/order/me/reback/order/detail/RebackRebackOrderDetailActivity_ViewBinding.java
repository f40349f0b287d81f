/*
 * Binds the back icon, the title and the detail list of the activity's layout to its fields, and
 * routes taps on the back icon to the activity's onClick. Taps go through
 * DebouncingOnClickListener, which drops repeated taps arriving before the first one is handled.
 * The back view is kept in its own field so unbind can remove its listener after the activity's
 * fields are cleared. A repeat unbind throws.
 */
package com.torsabex.order.me.reback.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torsabex.order.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RebackRebackOrderDetailActivity_ViewBinding implements Unbinder {
  private RebackRebackOrderDetailActivity target;

  private View backView;

  @UiThread
  public RebackRebackOrderDetailActivity_ViewBinding(RebackRebackOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Found as a plain View first, because the same view serves both as the ivBack field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can still reach this view after the target's fields are nulled.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.rvOrderDetailList = Utils.findRequiredViewAsType(source, R.id.rv_order_detail_list, "field 'rvOrderDetailList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebackRebackOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.rvOrderDetailList = null;

    // Removing the listener stops a later tap from calling onClick on an activity that is no
    // longer bound.
    backView.setOnClickListener(null);
    backView = null;
  }
}

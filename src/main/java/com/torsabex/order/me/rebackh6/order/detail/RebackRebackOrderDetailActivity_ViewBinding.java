/*
 * Connects the detail screen's back button, title and list fields to views in its layout, and
 * routes back button clicks to onClick. unbind clears the fields and the click listener. It can
 * run once only, because a second call finds target null and throws.
 */
package com.torsabex.order.me.rebackh6.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torsabex.order.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class RebackRebackOrderDetailActivity_ViewBinding implements Unbinder {
  private RebackRebackOrderDetailActivity target;

  private View clickView;

  @UiThread
  public RebackRebackOrderDetailActivity_ViewBinding(RebackRebackOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can remove the click listener from this same view.
    clickView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before its re-enable step runs
    // on the main thread, so a fast double tap calls onClick once.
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

    clickView.setOnClickListener(null);
    clickView = null;
  }
}

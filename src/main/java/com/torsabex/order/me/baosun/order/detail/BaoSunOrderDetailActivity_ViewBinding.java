/*
 * Wires the detail activity to its layout. The constructor looks up the back arrow, title and list
 * views in source, stores them in the activity's fields and routes back-arrow clicks to onClick.
 * unbind reverses this once, nulling the fields and detaching the listener.
 */
package com.torsabex.order.me.baosun.order.detail;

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

public class BaoSunOrderDetailActivity_ViewBinding implements Unbinder {
  private BaoSunOrderDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View viewIvBack;

  @UiThread
  public BaoSunOrderDetailActivity_ViewBinding(final BaoSunOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this ID, and the message names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not call onClick twice.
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
    BaoSunOrderDetailActivity target = this.target;
    // target is nulled below, so a second unbind call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.rvOrderDetailList = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

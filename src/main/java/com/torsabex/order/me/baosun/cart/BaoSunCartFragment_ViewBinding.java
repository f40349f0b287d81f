/*
 * Binds the cart page's title, list, total and submit views to the fragment's fields by id, and
 * routes clicks on the submit view to the fragment's onClick. unbind clears the fields and removes
 * that click listener. Each required lookup throws if its view is missing or has the wrong type.
 */
package com.torsabex.order.me.baosun.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class BaoSunCartFragment_ViewBinding implements Unbinder {
  private BaoSunCartFragment target;

  private View clickView;

  @UiThread
  public BaoSunCartFragment_ViewBinding(final BaoSunCartFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    // The submit view is looked up untyped first because it serves both the field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_commit_order, "field 'tvCommitOrder' and method 'onClick'");
    target.tvCommitOrder = Utils.castView(view, R.id.tv_commit_order, "field 'tvCommitOrder'", TextView.class);
    // Kept so unbind can detach the listener from this exact view.
    clickView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before it re-enables
    // itself, so a quick double tap opens one submit dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View result) {
        target.onClick(result);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoSunCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolTitle = null;
    target.rvCart = null;
    target.tvAllPrice = null;
    target.tvCommitOrder = null;

    // Detaching the listener stops later clicks from reaching a fragment whose fields are now
    // null.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}

/*
 * Connects BankListActivity's views and two clicks to the layout. It fills four view fields by id,
 * routes the back icon to onClick and the bt_add button to onAddBankCode, and on unbind nulls the
 * fields and removes both listeners.
 */
package com.torsabex.order.me.banklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;

public class BankListActivity_ViewBinding implements Unbinder {
  private BankListActivity target;

  /**
   * The clicked views are kept here only so unbind can detach their listeners. The bt_add view has
   * no field on the activity.
   */
  private View ivBackView;

  private View addBankButton;

  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target, View source) {
    this.target = target;

    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    View iv_backView = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(iv_backView, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = iv_backView;
    // DebouncingOnClickListener drops clicks that follow the first one too quickly, so a quick
    // double tap runs onClick only once.
    iv_backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    View addBankButton = Utils.findRequiredView(source, R.id.bt_add, "method 'onAddBankCode'");
    this.addBankButton = addBankButton;
    addBankButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddBankCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListActivity target = this.target;
    // Calling unbind twice throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivBack = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    addBankButton.setOnClickListener(null);
    addBankButton = null;
  }
}

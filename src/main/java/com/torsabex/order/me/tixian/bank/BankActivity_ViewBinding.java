/*
 * Connects BankActivity's annotated fields to the views in its layout and sends clicks on the back
 * icon and the search button to BankActivity.onClick. The constructor looks up each required view
 * by id, casts it to the field's type and keeps the two clickable views so that unbind can detach
 * their listeners. unbind then nulls every field and can run only once.
 */
package com.torsabex.order.me.tixian.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class BankActivity_ViewBinding implements Unbinder {
  private BankActivity target;

  /**
   * Held apart from target.ivBack so its listener can still be removed after unbind has nulled
   * that field.
   */
  private View viewIvBack;

  private View viewTvSearch;

  @UiThread
  public BankActivity_ViewBinding(final BankActivity target, View source) {
    this.target = target;

    View view;
    // When the id is missing, findRequiredView throws, and the description string names the field
    // and method in its message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.etBigBank = Utils.findRequiredViewAsType(source, R.id.et_big_bank, "field 'etBigBank'", EditText.class);
    target.etSmallBank = Utils.findRequiredViewAsType(source, R.id.et_small_bank, "field 'etSmallBank'", EditText.class);
    // tv_search has a click handler but no field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewTvSearch = view;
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
    BankActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of running on a null
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.etBigBank = null;
    target.etSmallBank = null;

    // The listeners are removed before the references are dropped, so the views no longer hold
    // listeners that point back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}

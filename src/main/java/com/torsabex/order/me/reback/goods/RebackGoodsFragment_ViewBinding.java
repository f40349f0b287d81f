/*
 * Binds the fragment's toolbar title, search box, list and swipe layout by id, and sends clicks on
 * the scan icon and the search label to onViewClicked. Both clickable views are kept in fields so
 * unbind can take their listeners off. The target field records whether bindings are live, so
 * unbind may run only once. ButterKnife's findRequiredView and findRequiredViewAsType throw if an
 * id is missing from the layout.
 */
package com.torsabex.order.me.reback.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import com.torsabex.order.R;
import com.torsabex.order.view.LoginEditText;

public class RebackGoodsFragment_ViewBinding implements Unbinder {
  private RebackGoodsFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View scanView;

  private View searchView;

  @UiThread
  public RebackGoodsFragment_ViewBinding(final RebackGoodsFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.etSearch = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", LoginEditText.class);
    target.swipeTarget = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    scanView = view;
    // ButterKnife's debouncing listener drops a rapid repeat click, so one tap cannot start two
    // scans or two searches.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views call the same method, which tells them apart by view id.
        target.onViewClicked(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RebackGoodsFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null; late handlers must check them, as the bus
    // handlers do for swipeToLoadLayout.
    target.tvToolTitle = null;
    target.etSearch = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    // Listeners are removed so the views no longer hold a reference to the fragment.
    scanView.setOnClickListener(null);
    scanView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}

/*
 * Binds the fragment's search box, both lists and the swipe layout from the inflated view, and
 * routes clicks on the search button to doSearch; unbind undoes all of it.
 */
package com.torsabex.order.me.baosun.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.view.LoginEditText;

public class BaoSunFragment_ViewBinding implements Unbinder {
  private BaoSunFragment target;

  private View viewSearch;

  @UiThread
  public BaoSunFragment_ViewBinding(final BaoSunFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, naming the field
    // or method in the message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", LoginEditText.class);
    target.rvGoodsBigType = Utils.findRequiredViewAsType(source, R.id.rv_goods_big_type, "field 'rvGoodsBigType'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvGoods'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'doSearch'");
    viewSearch = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap runs
    // doSearch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoSunFragment target = this.target;
    // Since target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvGoodsBigType = null;
    target.rvGoods = null;
    target.swipeToLoadLayout = null;

    // Detaching the listener drops its hold on the fragment through target.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}

/*
 * Connects a HomeFragment to its layout. The constructor looks up two views into the fragment's
 * fields and routes clicks on three more views to the fragment's onClick, and unbind reverses all
 * of it. unbind works once per binding; a second call throws IllegalStateException.
 */
package com.torsabex.order.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsabex.order.R;
import com.torsabex.order.view.DropDownMenu;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The scan, search and notice views have no field on the fragment, so the binding keeps them
   * itself in order to detach their listeners in unbind.
   */
  private View viewIvScan;

  private View viewTvSearch;

  private View viewIvNotice;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the view has another type, so the layout and
    // these ids must stay in step.
    target.rvGoodsBigType = Utils.findRequiredViewAsType(source, R.id.rv_goods_big_type, "field 'rvGoodsBigType'", RecyclerView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    viewIvScan = view;
    // DebouncingOnClickListener drops a click that comes right after another, so one quick double
    // tap cannot fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onClick'");
    viewIvNotice = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, which is what makes a repeat call fail the check above.
    this.target = null;

    target.rvGoodsBigType = null;
    target.dropDownMenu = null;

    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvNotice.setOnClickListener(null);
    viewIvNotice = null;
  }
}

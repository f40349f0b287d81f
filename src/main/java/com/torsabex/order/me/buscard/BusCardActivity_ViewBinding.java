/*
 * Connects BusCardActivity's view fields to the views in a layout, and later releases them. The
 * constructor looks up each id under the given root view and stores the result in the activity
 * field of the same name. Those fields are package-private so this class can assign them. unbind
 * drops the stored activity first and then nulls every field that was set, so no views are held
 * after teardown. A second call to unbind throws because the reference is already gone.
 */
package com.torsabex.order.me.buscard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;

public class BusCardActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and held only until unbind, after which it is null.
   */
  private BusCardActivity target;

  @UiThread
  public BusCardActivity_ViewBinding(BusCardActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type. timeSpace and line are looked up as plain View, with no type check.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.tvBuscardType = Utils.findRequiredViewAsType(source, R.id.tv_buscard_type, "field 'tvBuscardType'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    target.tvDateName = Utils.findRequiredViewAsType(source, R.id.tv_date_name, "field 'tvDateName'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.timeSpace = Utils.findRequiredView(source, R.id.time_space, "field 'timeSpace'");
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvRechargeName = Utils.findRequiredViewAsType(source, R.id.tv_recharge_name, "field 'tvRechargeName'", TextView.class);
    target.tvRechargeState = Utils.findRequiredViewAsType(source, R.id.tv_recharge_state, "field 'tvRechargeState'", TextView.class);
    target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tvPayName'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBuscardinfoState = Utils.findRequiredViewAsType(source, R.id.tv_buscardinfo_state, "field 'tvBuscardinfoState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusCardActivity target = this.target;
    // Guards against a double unbind: the next line nulls the reference, so only the first call
    // gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. Keep both lists matching when the
    // activity gains or loses a bound view.
    target.ivBack = null;
    target.tvToolTitle = null;
    target.tvBuscardType = null;
    target.etNumber = null;
    target.tvApply = null;
    target.tvDateName = null;
    target.tvStartDate = null;
    target.timeSpace = null;
    target.tvEndDate = null;
    target.tvRechargeName = null;
    target.tvRechargeState = null;
    target.tvPayName = null;
    target.tvSearch = null;
    target.line = null;
    target.ivArrow = null;
    target.tvRefresh = null;
    target.swipeTarget = null;
    target.progressbar = null;
    target.ivSuccess = null;
    target.tvLoadMore = null;
    target.swipeToLoadLayout = null;
    target.toolbar = null;
    target.tvBuscardinfoState = null;
  }
}

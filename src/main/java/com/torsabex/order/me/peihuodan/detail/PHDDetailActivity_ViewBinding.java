/*
 * Binds the activity's views for Butter Knife: the constructor looks up each id in the source
 * view, checks its type and stores it in the matching field of the target, and routes clicks on
 * the back icon to target.onClick. unbind reverses this by clearing every field and the click
 * listener. A second unbind call throws, because target is already null.
 */
package com.torsabex.order.me.peihuodan.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.torsabex.order.R;

public class PHDDetailActivity_ViewBinding implements Unbinder {
  private PHDDetailActivity target;

  /**
   * Kept so unbind can still detach the back icon's listener after the field has been cleared.
   */
  private View backView;

  @UiThread
  public PHDDetailActivity_ViewBinding(final PHDDetailActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups here throw if the id is absent from the layout; the description names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores clicks until its posted reset runs, so a quick double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.rvOrderDetailList = Utils.findRequiredViewAsType(source, R.id.rv_order_detail_list, "field 'rvOrderDetailList'", RecyclerView.class);
    target.btPhdCommit = Utils.findRequiredViewAsType(source, R.id.bt_phd_commit, "field 'btPhdCommit'", Button.class);
    target.tvRealNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_real_num_title, "field 'tvRealNumTitle'", TextView.class);
    target.rgFlag = Utils.findRequiredViewAsType(source, R.id.rg_flag, "field 'rgFlag'", RadioGroup.class);
    target.rbDiff = Utils.findRequiredViewAsType(source, R.id.rb_diff, "field 'rbDiff'", RadioButton.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PHDDetailActivity target = this.target;
    // target is set to null just below, so a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.rvOrderDetailList = null;
    target.btPhdCommit = null;
    target.tvRealNumTitle = null;
    target.rgFlag = null;
    target.rbDiff = null;
    target.rbAll = null;
    target.toolbar = null;

    // The listener is removed through the kept view reference, since target.ivBack is already null
    // at this point.
    backView.setOnClickListener(null);
    backView = null;
  }
}

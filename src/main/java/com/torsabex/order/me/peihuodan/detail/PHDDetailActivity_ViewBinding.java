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

import b.a_2;
import b.b_2;

import butterknife.Unbinder;

import com.torsabex.order.R;

/**
 * Binds the activity's views and the back-button click for one lifetime; unbind must be called
 * once.
 */
public class PHDDetailActivity_ViewBinding implements Unbinder {
  private PHDDetailActivity target;

  private View backView;

  @UiThread
  public PHDDetailActivity_ViewBinding(final PHDDetailActivity target, View source) {
    this.target = target;

    View view;
    // The back view is kept so its click listener can be removed in unbind.
    view = b_2.c(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = b_2.a(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        // The back click runs the activity's onClick, which finishes the screen.
        target.onClick();
      }
    });
    target.tvToolTitle = b_2.d(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.rvOrderDetailList = b_2.d(source, R.id.rv_order_detail_list, "field 'rvOrderDetailList'", RecyclerView.class);
    target.btPhdCommit = b_2.d(source, R.id.bt_phd_commit, "field 'btPhdCommit'", Button.class);
    target.tvRealNumTitle = b_2.d(source, R.id.tv_real_num_title, "field 'tvRealNumTitle'", TextView.class);
    target.rgFlag = b_2.d(source, R.id.rg_flag, "field 'rgFlag'", RadioGroup.class);
    target.rbDiff = b_2.d(source, R.id.rb_diff, "field 'rbDiff'", RadioButton.class);
    target.rbAll = b_2.d(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.toolbar = b_2.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PHDDetailActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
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

    // The listener is removed so the view no longer refers back to the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
  }
}

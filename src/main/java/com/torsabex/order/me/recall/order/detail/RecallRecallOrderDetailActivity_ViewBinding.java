/*
 * Wires the detail screen's back icon, title and list views into the activity by id. The back icon
 * gets a ButterKnife DebouncingOnClickListener, which ignores clicks that come in quick
 * succession, so a double tap calls onClick once. The icon is kept in a field so unbind can detach
 * its listener, and the lookups throw if an id is missing or a view has the wrong class.
 */
package com.torsabex.order.me.recall.order.detail;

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

public class RecallRecallOrderDetailActivity_ViewBinding implements Unbinder {
  private RecallRecallOrderDetailActivity target;

  private View backView;

  @UiThread
  public RecallRecallOrderDetailActivity_ViewBinding(final RecallRecallOrderDetailActivity target,
      View source) {
    this.target = target;

    View backView;
    // Looked up without a cast first because the same view both fills ivBack and receives the
    // click handler.
    backView = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(backView, R.id.iv_back, "field 'ivBack'", ImageView.class);
    this.backView = backView;
    backView.setOnClickListener(new DebouncingOnClickListener() {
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
    RecallRecallOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.rvOrderDetailList = null;

    // Detaching the listener ensures the view no longer refers to the activity through the
    // anonymous handler.
    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Binds the return-cart screen's views to the fragment's fields and sends clicks on four of them
 * to the fragment's onClick. Each clickable view is looked up first and then cast, because it
 * serves as both a field and a click target. The binding keeps its own reference to each clickable
 * view so that unbind can remove the listeners after nulling the fragment's fields. As with the
 * row binding, unbind works once and throws on a second call.
 */
package com.torsabex.order.me.recall.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torsabex.order.R;
import com.torsabex.order.view.CheckableImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecallCartFragment_ViewBinding implements Unbinder {
  private RecallCartFragment target;

  /**
   * Kept here, apart from the fragment's fields, so unbind can still reach these views after
   * nulling those fields.
   */
  private View selectAllIconView;

  private View commitOrderView;

  private View selectAllTextView;

  private View deleteSelectedView;

  @UiThread
  public RecallCartFragment_ViewBinding(final RecallCartFragment target, View source) {
    this.target = target;

    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
    View view;
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onClick'");
    target.ivSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'ivSelectAll'", CheckableImageView.class);
    selectAllIconView = view;
    // ButterKnife's debouncing listener drops a tap that arrives while an earlier debounced click
    // is still pending, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_order, "field 'tvCommitOrder' and method 'onClick'");
    target.tvCommitOrder = Utils.castView(view, R.id.tv_commit_order, "field 'tvCommitOrder'", TextView.class);
    commitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    selectAllTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_selected, "field 'tvDeleteSelected' and method 'onClick'");
    target.tvDeleteSelected = Utils.castView(view, R.id.tv_delete_selected, "field 'tvDeleteSelected'", TextView.class);
    deleteSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecallCartFragment target = this.target;
    // A second unbind ends here, because the first one nulls this reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolTitle = null;
    target.rvCart = null;
    target.ivSelectAll = null;
    target.tvAllPrice = null;
    target.tvCommitOrder = null;
    target.tvSelectAll = null;
    target.tvDeleteSelected = null;

    // Removing the listeners breaks the link from each view back to the fragment, which the
    // anonymous listeners captured as target.
    selectAllIconView.setOnClickListener(null);
    selectAllIconView = null;
    commitOrderView.setOnClickListener(null);
    commitOrderView = null;
    selectAllTextView.setOnClickListener(null);
    selectAllTextView = null;
    deleteSelectedView.setOnClickListener(null);
    deleteSelectedView = null;
  }
}

/*
 * Wires the cart fragment's views and click handlers from its inflated layout and takes them down
 * again. Each required view is found by id and cast to its field's type. Four buttons go to
 * onClick(View), which switches on the view id, while the back button goes to the no-argument
 * onClick. The clickable views are also kept here so unbind can remove their listeners after
 * clearing the fragment's fields.
 */
package com.torsabex.order.me.instructor.detail;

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
import com.torsabex.order.view.CheckableImageView;

public class InstructorCartFragment_ViewBinding implements Unbinder {
  private InstructorCartFragment target;

  /**
   * Kept only so unbind can detach the listener; the fragment's own field is nulled separately.
   */
  private View ivSelectAllView;

  private View commitOrderView;

  private View backView;

  private View selectAllTextView;

  private View deleteSelectedView;

  @UiThread
  public InstructorCartFragment_ViewBinding(final InstructorCartFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched first as a plain View for the listener, then
    // cast into the fragment's typed field.
    View view;
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onClick'");
    target.ivSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'ivSelectAll'", CheckableImageView.class);
    ivSelectAllView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being debounced, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_order, "field 'tvCommitOrder' and method 'onClick'");
    target.tvCommitOrder = Utils.castView(view, R.id.tv_commit_order, "field 'tvCommitOrder'", TextView.class);
    commitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The back button uses the parameterless onClick, which finishes the activity.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    selectAllTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_selected, "field 'tvDeleteSelected' and method 'onClick'");
    target.tvDeleteSelected = Utils.castView(view, R.id.tv_delete_selected, "field 'tvDeleteSelected'", TextView.class);
    deleteSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructorCartFragment target = this.target;
    // Clearing target first makes a second unbind fail instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolTitle = null;
    target.rvCart = null;
    target.ivSelectAll = null;
    target.tvAllPrice = null;
    target.tvCommitOrder = null;
    target.ivBack = null;
    target.tvSelectAll = null;
    target.tvDeleteSelected = null;

    // The listeners are removed so the views no longer hold a reference to the fragment.
    ivSelectAllView.setOnClickListener(null);
    ivSelectAllView = null;
    commitOrderView.setOnClickListener(null);
    commitOrderView = null;
    backView.setOnClickListener(null);
    backView = null;
    selectAllTextView.setOnClickListener(null);
    selectAllTextView = null;
    deleteSelectedView.setOnClickListener(null);
    deleteSelectedView = null;
  }
}

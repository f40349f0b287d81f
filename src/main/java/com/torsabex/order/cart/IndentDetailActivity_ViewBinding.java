/*
 * Connects IndentDetailActivity's bound fields and its back-button handler to views under a given
 * root, and undoes this on unbind. The constructor looks up each id and throws if a required view
 * is missing or has the wrong class. It keeps the back view so that its listener can be removed
 * later. unbind may run only once, because the second call finds target already cleared and
 * throws.
 */
package com.torsabex.order.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torsabex.order.R;

public class IndentDetailActivity_ViewBinding implements Unbinder {
  private IndentDetailActivity target;

  /**
   * Kept only so that unbind can detach the click listener set in the constructor.
   */
  private View backView;

  @UiThread
  public IndentDetailActivity_ViewBinding(IndentDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the view is absent from source.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = butterknife.internal.Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // Clicks go to target.onClick through ButterKnife's debouncing listener, which suppresses
    // rapid repeat clicks.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvToolTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.tvIndentAllPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_indent_all_price, "field 'tvIndentAllPrice'", TextView.class);
    target.btConfirm = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    target.tvIndentInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_indent_info, "field 'tvIndentInfo'", TextView.class);
    target.tvIndentChangwen = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_indent_changwen, "field 'tvIndentChangwen'", TextView.class);
    target.tvIndentLenglian = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_indent_lenglian, "field 'tvIndentLenglian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndentDetailActivity target = this.target;
    // A null target marks a binding that was already released, so a double unbind fails loudly.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so a late access fails with
    // a NullPointerException.
    target.ivBack = null;
    target.tvToolTitle = null;
    target.tvIndentAllPrice = null;
    target.btConfirm = null;
    target.tvIndentInfo = null;
    target.tvIndentChangwen = null;
    target.tvIndentLenglian = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Binds the back button, title and list of PrintLabelActivity from its layout, and routes clicks
 * on the back and print-all views to the activity's onClick through debouncing listeners. unbind
 * reverses this once by clearing the activity's fields and both listeners; a second call throws
 * IllegalStateException.
 */
package com.torsabex.order.me.printlabel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torsabex.order.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PrintLabelActivity_ViewBinding implements Unbinder {
  private PrintLabelActivity target;

  private View viewIvBack;

  private View viewTvAllPrint;

  @UiThread
  public PrintLabelActivity_ViewBinding(final PrintLabelActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a layout without this id fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept only so that unbind can remove the listener.
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    // The print-all view gets a click listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_all_print, "method 'onClick'");
    viewTvAllPrint = view;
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
    PrintLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.swipeTarget = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvAllPrint.setOnClickListener(null);
    viewTvAllPrint = null;
  }
}

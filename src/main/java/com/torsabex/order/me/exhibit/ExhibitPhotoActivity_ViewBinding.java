/*
 * Connects ExhibitPhotoActivity's annotated view fields and click handlers to the views in its
 * layout. The constructor looks up each id in source and assigns the field. It also routes
 * back-arrow clicks to onClick and upload-button clicks to onUploadPhotoClicked. unbind reverses
 * this by nulling those fields and detaching both listeners.
 */
package com.torsabex.order.me.exhibit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.torsabex.order.R;

public class ExhibitPhotoActivity_ViewBinding implements Unbinder {
  private ExhibitPhotoActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View ivBackView;
  private View uploadButtonView;

  @UiThread
  public ExhibitPhotoActivity_ViewBinding(final ExhibitPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks the id, and its message names the field and
    // method involved.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener stops a rapid second tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.rvStandard = Utils.findRequiredViewAsType(source, R.id.rv_standard, "field 'rvStandard'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.bt_upload_photo, "method 'onUploadPhotoClicked'");
    uploadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUploadPhotoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitPhotoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.rvPhoto = null;
    target.rvStandard = null;
    target.toolbar = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    uploadButtonView.setOnClickListener(null);
    uploadButtonView = null;
  }
}

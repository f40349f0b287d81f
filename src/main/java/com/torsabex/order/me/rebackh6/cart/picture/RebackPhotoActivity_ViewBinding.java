/*
 * Connects RebackPhotoActivity's annotated fields to views found by id in the inflated layout.
 * Taps on the back icon and the upload button go to onClick and onUploadPhotoClicked through
 * debounced listeners. unbind undoes this by clearing the fields and listeners, and it may be
 * called only once.
 */
package com.torsabex.order.me.rebackh6.cart.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torsabex.order.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RebackPhotoActivity_ViewBinding implements Unbinder {
  private RebackPhotoActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View backClickView;

  private View uploadClickView;

  @UiThread
  public RebackPhotoActivity_ViewBinding(final RebackPhotoActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups make a missing id fail at bind time instead of leaving a null field; the
    // description strings name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.bt_upload_photo, "field 'btUploadPhoto' and method 'onUploadPhotoClicked'");
    target.btUploadPhoto = Utils.castView(view, R.id.bt_upload_photo, "field 'btUploadPhoto'", Button.class);
    uploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadPhotoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RebackPhotoActivity target = this.target;
    // Nulling target right after this check makes a second call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.rvPhoto = null;
    target.toolbar = null;
    target.btUploadPhoto = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    uploadClickView.setOnClickListener(null);
    uploadClickView = null;
  }
}

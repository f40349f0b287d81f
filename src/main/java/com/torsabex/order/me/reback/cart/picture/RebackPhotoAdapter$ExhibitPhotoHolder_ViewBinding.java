/*
 * Fills the three view fields of an ExhibitPhotoHolder from its item view and clears them in
 * unbind. No click handlers are attached here; RebackPhotoAdapter sets those itself in
 * onCreateViewHolder.
 */
package com.torsabex.order.me.reback.cart.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.torsabex.order.R;

public class RebackPhotoAdapter$ExhibitPhotoHolder_ViewBinding implements Unbinder {
  private RebackPhotoAdapter.ExhibitPhotoHolder target;

  @UiThread
  public RebackPhotoAdapter$ExhibitPhotoHolder_ViewBinding(RebackPhotoAdapter.ExhibitPhotoHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so an item layout missing any of these ids fails when the holder is
    // created.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvPhotoStatus = Utils.findRequiredViewAsType(source, R.id.tv_photo_status, "field 'tvPhotoStatus'", TextView.class);
    target.ivDeletePhoto = Utils.findRequiredViewAsType(source, R.id.iv_delete_photo, "field 'ivDeletePhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebackPhotoAdapter.ExhibitPhotoHolder target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvPhotoStatus = null;
    target.ivDeletePhoto = null;
  }
}

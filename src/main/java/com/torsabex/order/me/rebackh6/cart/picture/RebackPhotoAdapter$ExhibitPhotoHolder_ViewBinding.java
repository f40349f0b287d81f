/*
 * Fills the photo holder's image, status label and delete icon fields from its item view. unbind
 * clears them again and throws if the bindings were already cleared.
 */
package com.torsabex.order.me.rebackh6.cart.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torsabex.order.R;

import butterknife.internal.Utils;

public class RebackPhotoAdapter$ExhibitPhotoHolder_ViewBinding implements Unbinder {
  private RebackPhotoAdapter.ExhibitPhotoHolder target;

  @UiThread
  public RebackPhotoAdapter$ExhibitPhotoHolder_ViewBinding(RebackPhotoAdapter.ExhibitPhotoHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so an item layout that lacks one of these ids fails when the holder
    // is created.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvPhotoStatus = Utils.findRequiredViewAsType(source, R.id.tv_photo_status, "field 'tvPhotoStatus'", TextView.class);
    target.ivDeletePhoto = Utils.findRequiredViewAsType(source, R.id.iv_delete_photo, "field 'ivDeletePhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebackPhotoAdapter.ExhibitPhotoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind reaches the exception.
    this.target = null;

    target.ivPhoto = null;
    target.tvPhotoStatus = null;
    target.ivDeletePhoto = null;
  }
}

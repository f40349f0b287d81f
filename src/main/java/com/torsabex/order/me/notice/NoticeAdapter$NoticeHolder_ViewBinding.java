/*
 * Fills a NoticeHolder's title, time, item container and read marker from an inflated row, and
 * clears them on unbind, which throws if called again.
 */
package com.torsabex.order.me.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class NoticeAdapter$NoticeHolder_ViewBinding implements Unbinder {
  private NoticeAdapter.NoticeHolder target;

  @UiThread
  public NoticeAdapter$NoticeHolder_ViewBinding(NoticeAdapter.NoticeHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", RelativeLayout.class);
    // The marker is looked up without a cast, so any view type is accepted for this id.
    target.viewIsReaded = Utils.findRequiredView(source, R.id.view_is_readed, "field 'viewIsReaded'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAdapter.NoticeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.llItem = null;
    target.viewIsReaded = null;
  }
}

/*
 * Fills a LowProfitHolder's five text fields from an inflated row view and clears them again in
 * unbind. Every lookup is required and typed, so a row layout that lacks one of these ids, or
 * holds a non-TextView there, fails when the holder is built.
 */
package com.torsabex.order.me.chayidan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class ChayiDanAdapter$LowProfitHolder_ViewBinding implements Unbinder {
  private ChayiDanAdapter.LowProfitHolder holder;

  @UiThread
  public ChayiDanAdapter$LowProfitHolder_ViewBinding(ChayiDanAdapter.LowProfitHolder holder,
      View source) {
    this.holder = holder;

    holder.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'",
        TextView.class);
    holder.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    holder.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    holder.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'",
        TextView.class);
    holder.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'",
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChayiDanAdapter.LowProfitHolder holder = this.holder;
    // A holder can be unbound only once; the second call throws because the holder reference was
    // already set to null.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulls each field so the holder no longer points at the row's views.
    holder.tvCreateTime = null;
    holder.tvCode = null;
    holder.tvStatus = null;
    holder.tvEndTime = null;
    holder.tvRemark = null;
  }
}

/*
 * Looks up the five TextViews of a detail row for an OrderDetailHolder and nulls them in unbind.
 * Each lookup is required and type-checked, so the row layout must contain all five ids as
 * TextViews or holder creation fails.
 */
package com.torsabex.order.me.chayidan.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class CYDDetailAdapter$OrderDetailHolder_ViewBinding implements Unbinder {
  private CYDDetailAdapter.OrderDetailHolder holder;

  @UiThread
  public CYDDetailAdapter$OrderDetailHolder_ViewBinding(CYDDetailAdapter.OrderDetailHolder holder,
      View source) {
    this.holder = holder;

    holder.tvGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tvGoodsCode'",
        TextView.class);
    holder.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'",
        TextView.class);
    holder.tvPhs = Utils.findRequiredViewAsType(source, R.id.tv_phs, "field 'tvPhs'", TextView.class);
    holder.tvShs = Utils.findRequiredViewAsType(source, R.id.tv_shs, "field 'tvShs'", TextView.class);
    holder.tvCys = Utils.findRequiredViewAsType(source, R.id.tv_cys, "field 'tvCys'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CYDDetailAdapter.OrderDetailHolder holder = this.holder;
    // Only one unbind per binding; a second call throws because holder was already cleared.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // After this the holder no longer references the row's views.
    holder.tvGoodsCode = null;
    holder.tvGoodsName = null;
    holder.tvPhs = null;
    holder.tvShs = null;
    holder.tvCys = null;
  }
}

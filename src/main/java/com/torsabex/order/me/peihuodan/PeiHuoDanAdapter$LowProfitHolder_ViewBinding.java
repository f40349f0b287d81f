/*
 * Binds the five views of one list row into a LowProfitHolder by id, failing on any missing id.
 * unbind nulls them again and throws if it is called a second time.
 */
package com.torsabex.order.me.peihuodan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.torsabex.order.R;
import com.torsabex.order.view.CheckableImageView;

public class PeiHuoDanAdapter$LowProfitHolder_ViewBinding implements Unbinder {
    private PeiHuoDanAdapter.LowProfitHolder target;

    @UiThread
    public PeiHuoDanAdapter$LowProfitHolder_ViewBinding(PeiHuoDanAdapter.LowProfitHolder target, View source) {
        this.target = target;

        // Each lookup searches the row view that was passed in, so every recycled row holder gets
        // its own set of views.
        target.tvJSD = Utils.findRequiredViewAsType(source, R.id.tv_jsd, "field 'tvJSD'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivPHDSelect = Utils.findRequiredViewAsType(source, R.id.iv_phd_select, "field 'ivPHDSelect'", CheckableImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PeiHuoDanAdapter.LowProfitHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields is what makes a repeated unbind fail with the
        // exception.
        this.target = null;

        target.tvJSD = null;
        target.tvCode = null;
        target.tvStatus = null;
        target.tvTime = null;
        target.ivPHDSelect = null;
    }
}

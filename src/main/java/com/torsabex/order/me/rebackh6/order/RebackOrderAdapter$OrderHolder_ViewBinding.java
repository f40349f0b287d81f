/*
 * Wires the seven text views of one return-order row into an OrderHolder and later clears them.
 * The constructor looks each view up by id inside the row view and stores it in the matching
 * holder field. unbind nulls those fields and the kept holder reference, so it can run only once
 * per binding.
 */
package com.torsabex.order.me.rebackh6.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class RebackOrderAdapter$OrderHolder_ViewBinding implements Unbinder {
    private RebackOrderAdapter.OrderHolder holder;

    @UiThread
    public RebackOrderAdapter$OrderHolder_ViewBinding(RebackOrderAdapter.OrderHolder target, View source) {
        this.holder = target;

        // Each lookup throws when the row layout lacks that id or holds a view that is not a
        // TextView, and the quoted text names the field in that error.
        target.tvRebackh6Time = Utils.findRequiredViewAsType(source, R.id.tv_rebackh6_time, "field 'tvRebackh6Time'", TextView.class);
        target.tvRebackh6Cangku = Utils.findRequiredViewAsType(source, R.id.tv_rebackh6_cangku, "field 'tvRebackh6Cangku'", TextView.class);
        target.tvRebackh6RebackNo = Utils.findRequiredViewAsType(source, R.id.tv_rebackh6_reback_no, "field 'tvRebackh6RebackNo'", TextView.class);
        target.tvRebackh6HdNo = Utils.findRequiredViewAsType(source, R.id.tv_rebackh6_hd_no, "field 'tvRebackh6HdNo'", TextView.class);
        target.tvRebackh6Type = Utils.findRequiredViewAsType(source, R.id.tv_rebackh6_type, "field 'tvRebackh6Type'", TextView.class);
        target.tvRebackh6Money = Utils.findRequiredViewAsType(source, R.id.tv_rebackh6_money, "field 'tvRebackh6Money'", TextView.class);
        target.tvRebackh6Status = Utils.findRequiredViewAsType(source, R.id.tv_rebackh6_status, "field 'tvRebackh6Status'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RebackOrderAdapter.OrderHolder target = this.holder;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means a second unbind hits the check above.
        this.holder = null;

        target.tvRebackh6Time = null;
        target.tvRebackh6Cangku = null;
        target.tvRebackh6RebackNo = null;
        target.tvRebackh6HdNo = null;
        target.tvRebackh6Type = null;
        target.tvRebackh6Money = null;
        target.tvRebackh6Status = null;
    }
}

/*
 * Butterknife binding for one row holder of the query list, run from the holder's constructor
 * through ButterKnife.bind(this, itemView). It fills the six text fields from the row view by id
 * and clears them again on unbind.
 */
package com.torsabex.order.me.transit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class TransitQueryAdapter$TransitHolder_ViewBinding implements Unbinder {

    private TransitQueryAdapter.TransitHolder target;

    @UiThread
    public TransitQueryAdapter$TransitHolder_ViewBinding(TransitQueryAdapter.TransitHolder target, View source) {
        this.target = target;

        // Each lookup throws if item_transit lacks the id or the view is not a TextView.
        target.tvFlowno = Utils.findRequiredViewAsType(source, R.id.tv_flowno, "field 'tvFlowno'", TextView.class);
        target.tvGdno = Utils.findRequiredViewAsType(source, R.id.tv_gdno, "field 'tvGdno'", TextView.class);
        target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.fildate = Utils.findRequiredViewAsType(source, R.id.fildate, "field 'fildate'", TextView.class);
        target.tvRechargetotal = Utils.findRequiredViewAsType(source, R.id.tv_rechargetotal, "field 'tvRechargetotal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransitQueryAdapter.TransitHolder target = this.target;
        // Throws on a repeated call, because the target was already set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFlowno = null;
        target.tvGdno = null;
        target.tvRecharge = null;
        target.tvPay = null;
        target.fildate = null;
        target.tvRechargetotal = null;
    }
}

/*
 * Butterknife binding for the query activity. ButterKnife.bind(this) finds it by the activity's
 * class name, and its constructor looks up each view by id and writes it into the activity's
 * annotated fields. unbind nulls those fields and marks the binding as cleared, so it works once
 * per binding.
 */
package com.torsabex.order.me.transit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.view.LoginEditText;

public class TransitQueryActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private TransitQueryActivity target;

    @UiThread
    public TransitQueryActivity_ViewBinding(TransitQueryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type, and the quoted field name appears in that error.
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        // Declared as a plain View, so the view is found without a type cast.
        target.timeSpace = Utils.findRequiredView(source, R.id.time_space, "field 'timeSpace'");
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        target.tvRechargeState = Utils.findRequiredViewAsType(source, R.id.tv_recharge_state, "field 'tvRechargeState'", TextView.class);
        target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
        target.etTransitNo = Utils.findRequiredViewAsType(source, R.id.et_transit_no, "field 'etTransitNo'", LoginEditText.class);
        target.etJposNo = Utils.findRequiredViewAsType(source, R.id.et_jpos_no, "field 'etJposNo'", LoginEditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout,
                "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransitQueryActivity target = this.target;
        // A second call fails loudly instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the next unbind call reaches the guard
        // above.
        this.target = null;

        target.tvStartDate = null;
        target.timeSpace = null;
        target.tvEndDate = null;
        target.tvRechargeState = null;
        target.tvPayState = null;
        target.etTransitNo = null;
        target.etJposNo = null;
        target.tvSearch = null;
        target.swipeTarget = null;
        target.ivBack = null;
        target.tvToolTitle = null;
        target.swipeToLoadLayout = null;
    }
}

/*
 * Fills the four text fields of an EvaluateAdapter.EvaluateHolder from the row view passed in,
 * throwing if an id is missing or has the wrong type. unbind nulls those same four fields and is
 * allowed only once. No click handling is wired here, because the adapter attaches its own
 * listeners when it creates the holder.
 */
package com.torsabex.order.me.evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.torsabex.order.R;

public class EvaluateAdapter$EvaluateHolder_ViewBinding implements Unbinder {
    private EvaluateAdapter.EvaluateHolder target;

    @UiThread
    public EvaluateAdapter$EvaluateHolder_ViewBinding(EvaluateAdapter.EvaluateHolder target, View source) {
        this.target = target;

        target.tvEvaluateCode = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_code, "field 'tvEvaluateCode'", TextView.class);
        target.tvEvaluateDate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_date, "field 'tvEvaluateDate'", TextView.class);
        target.tvEvaluateHouse = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_house, "field 'tvEvaluateHouse'", TextView.class);
        target.tvEvaluateDetail = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_detail, "field 'tvEvaluateDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the target and then clearing the field means a repeated unbind finds null and
        // throws instead of running again.
        EvaluateAdapter.EvaluateHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEvaluateCode = null;
        target.tvEvaluateDate = null;
        target.tvEvaluateHouse = null;
        target.tvEvaluateDetail = null;
    }
}

/*
 * Connects EvaluateActivity's view fields to views found by id under a source view, and routes
 * back-button clicks to onViewClicked. Each lookup fails if the id is missing or the view has a
 * different type, and the quoted text names the field in that error. unbind reverses the work and
 * may run only once.
 */
package com.torsabex.order.me.evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
    private EvaluateActivity target;

    /**
     * The clicked view is kept here so unbind can still remove its listener after the target's own
     * field has been nulled.
     */
    private View ivBackView;

    @UiThread
    public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener filters rapid repeated taps, so finish is not triggered several
        // times by one burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateActivity target = this.target;
        // target is cleared right after this check, so a second unbind call fails here instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvToolTitle = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;

        // Dropping the listener removes the anonymous class's reference to the activity held
        // through the captured target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}

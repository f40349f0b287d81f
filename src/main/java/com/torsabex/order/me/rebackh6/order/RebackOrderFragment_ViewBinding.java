/*
 * Looks up the fragment's title, list and swipe layout by id in the root view and assigns them to
 * its fields. unbind nulls them again.
 */
package com.torsabex.order.me.rebackh6.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;

public class RebackOrderFragment_ViewBinding implements Unbinder {
    private RebackOrderFragment target;

    @UiThread
    public RebackOrderFragment_ViewBinding(RebackOrderFragment target, View source) {
        this.target = target;

        // A missing id, or a view of another type, throws an error that names the field given in
        // the quoted text.
        target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RebackOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first makes any later unbind fail on the check above.
        this.target = null;

        target.tvToolTitle = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
    }
}

/*
 * Connects the layout views of a ShoppingCartFragment to its fields and click handling. The
 * constructor looks up each view in source by id, casts it to the field's type and stores it on
 * the target. The four clickable views are also kept in private fields so that unbind can detach
 * their listeners. Clicks on any of them go to the single target.onClick, which receives the
 * clicked view. unbind can run once: it clears the target, all eight fields and the four
 * listeners.
 */
package com.torsabex.order.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsabex.order.R;
import com.torsabex.order.view.CheckableImageView;

public class ShoppingCartFragment_ViewBinding implements Unbinder {

    /**
     * This reference is held until unbind and is null afterwards, which is how a second unbind is
     * detected.
     */
    private ShoppingCartFragment target;

    @UiThread
    public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
        this.target = target;

        // If the id is missing from source or the view has another type, the lookup fails, and the
        // quoted text names the field in that error.
        target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
        // Clickable views are first found as plain View so that the same reference can be cast
        // into the field and kept for unbind.
        View ivSelectAllView = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onClick'");
        target.ivSelectAll = Utils.castView(ivSelectAllView, R.id
                .iv_select_all, "field 'ivSelectAll'", CheckableImageView.class);
        this.ivSelectAllView = ivSelectAllView;
        // The debouncing listener ignores clicks that arrive too soon after one it has handled, so
        // a quick double tap calls onClick once.
        ivSelectAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });

        View tvSelectAllView = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
        target.tvSelectAll = Utils.castView(tvSelectAllView, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        this.tvSelectAllView = tvSelectAllView;
        tvSelectAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });

        View tvDeleteSelectedView = Utils.findRequiredView(source, R.id.tv_delete_selected, "field 'tvDeleteSelected' and method 'onClick'");
        target.tvDeleteSelected = Utils.castView(tvDeleteSelectedView, R.id
                .tv_delete_selected, "field 'tvDeleteSelected'", TextView.class);
        this.tvDeleteSelectedView = tvDeleteSelectedView;
        tvDeleteSelectedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });

        // The price label is display-only, so it gets no listener and no private reference.
        target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
        View tvCommitOrderView = Utils.findRequiredView(source, R.id.tv_commit_order, "field 'tvCommitOrder' and method 'onClick'");
        target.tvCommitOrder = Utils.castView(tvCommitOrderView, R.id.tv_commit_order, "field 'tvCommitOrder'", TextView.class);
        this.tvCommitOrderView = tvCommitOrderView;
        tvCommitOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ShoppingCartFragment target = this.target;
        // A second unbind fails here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolTitle = null;
        target.toolbar = null;
        target.rvCart = null;
        target.ivSelectAll = null;
        target.tvSelectAll = null;
        target.tvDeleteSelected = null;
        target.tvAllPrice = null;
        target.tvCommitOrder = null;

        // Listeners are removed so the views no longer call into a fragment whose fields have been
        // cleared.
        ivSelectAllView.setOnClickListener(null);
        ivSelectAllView = null;

        tvSelectAllView.setOnClickListener(null);
        tvSelectAllView = null;

        tvDeleteSelectedView.setOnClickListener(null);
        tvDeleteSelectedView = null;

        tvCommitOrderView.setOnClickListener(null);
        tvCommitOrderView = null;
    }

    /**
     * These references are needed only by unbind, because the target's fields are nulled first and
     * can no longer reach these views.
     */
    private View ivSelectAllView;
    private View tvSelectAllView;
    private View tvDeleteSelectedView;
    private View tvCommitOrderView;
}

/*
 * Connects RebackCartFragment to its layout: seven view fields are found by id in the root view,
 * and the four clickable ones (the select-all mark and text, commit, delete-selected) get
 * listeners that forward to the fragment's onClick. It keeps those four views itself so unbind can
 * detach their listeners after clearing the fragment's fields. unbind works once; a second call
 * throws.
 */
package com.torsabex.order.me.rebackh6.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torsabex.order.R;
import com.torsabex.order.view.CheckableImageView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class RebackCartFragment_ViewBinding implements Unbinder {

    private RebackCartFragment target;

    /**
     * Held only so unbind can remove the click listeners set in the constructor.
     */
    private View ivSelectAllView;
    private View commitOrderView;
    private View selectAllView;
    private View deleteSelectedView;

    @UiThread
    public RebackCartFragment_ViewBinding(final RebackCartFragment target, View source) {
        this.target = target;

        target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
        target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
        // findRequiredView gets the view untyped so it can take the listener, and castView then
        // checks the field type; each throws if the view is missing or of the wrong class.
        ivSelectAllView = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onClick'");
        target.ivSelectAll = Utils.castView(ivSelectAllView, R.id.iv_select_all, "field 'ivSelectAll'", CheckableImageView.class);
        // DebouncingOnClickListener ignores further clicks until the next frame, shared across all
        // its instances, so a quick second tap on any of these views is dropped.
        ivSelectAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // Every clickable view routes to the same onClick, which tells them apart by view
                // id.
                target.onClick(p0);
            }
        });
        target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
        commitOrderView = Utils.findRequiredView(source, R.id.tv_commit_order, "field 'tvCommitOrder' and method 'onClick'");
        target.tvCommitOrder = Utils.castView(commitOrderView, R.id.tv_commit_order, "field 'tvCommitOrder'", TextView.class);
        commitOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        selectAllView = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
        target.tvSelectAll = Utils.castView(selectAllView, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        selectAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        deleteSelectedView = Utils.findRequiredView(source, R.id.tv_delete_selected, "field 'tvDeleteSelected' and method 'onClick'");
        target.tvDeleteSelected = Utils.castView(deleteSelectedView, R.id.tv_delete_selected, "field 'tvDeleteSelected'", TextView.class);
        deleteSelectedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RebackCartFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.tvToolTitle = null;
        target.rvCart = null;
        target.ivSelectAll = null;
        target.tvAllPrice = null;
        target.tvCommitOrder = null;
        target.tvSelectAll = null;
        target.tvDeleteSelected = null;

        // Removing each listener ends its hold on the fragment, and the view reference is released
        // right after.
        ivSelectAllView.setOnClickListener(null);
        ivSelectAllView = null;
        commitOrderView.setOnClickListener(null);
        commitOrderView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        deleteSelectedView.setOnClickListener(null);
        deleteSelectedView = null;
    }

}

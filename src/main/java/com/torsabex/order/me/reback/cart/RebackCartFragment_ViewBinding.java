/*
 * Binds RebackCartFragment's views and routes clicks on the select-all icon, the select-all text,
 * commit and delete-selected to the fragment's single onClick, which tells them apart by view id.
 * Those four views are also kept in fields here, so unbind can detach their listeners after
 * nulling the fragment's fields. The constructor must run on the UI thread after the layout is
 * inflated under source.
 */
package com.torsabex.order.me.reback.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.torsabex.order.R;
import com.torsabex.order.view.CheckableImageView;

public class RebackCartFragment_ViewBinding implements Unbinder {
    private RebackCartFragment target;

    /**
     * Held only so unbind can clear each click listener; the fragment's own fields are nulled
     * separately.
     */
    private View selectAllIconView;
    private View commitOrderView;
    private View selectAllTextView;
    private View deleteSelectedView;

    @UiThread
    public RebackCartFragment_ViewBinding(final RebackCartFragment target, View source) {
        this.target = target;

        target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
        target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onClick'");
        target.ivSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'ivSelectAll'", CheckableImageView.class);
        selectAllIconView = view;
        // DebouncingOnClickListener drops a click posted within the same frame as an earlier one,
        // so two taps landing in one frame run onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit_order, "field 'tvCommitOrder' and method 'onClick'");
        target.tvCommitOrder = Utils.castView(view, R.id.tv_commit_order, "field 'tvCommitOrder'", TextView.class);
        commitOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
        target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        selectAllTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_selected, "field 'tvDeleteSelected' and method 'onClick'");
        target.tvDeleteSelected = Utils.castView(view, R.id.tv_delete_selected, "field 'tvDeleteSelected'", TextView.class);
        deleteSelectedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RebackCartFragment target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolTitle = null;
        target.rvCart = null;
        target.ivSelectAll = null;
        target.tvAllPrice = null;
        target.tvCommitOrder = null;
        target.tvSelectAll = null;
        target.tvDeleteSelected = null;

        // Detaching the listeners releases the anonymous classes that hold the fragment as target.
        selectAllIconView.setOnClickListener(null);
        selectAllIconView = null;
        commitOrderView.setOnClickListener(null);
        commitOrderView = null;
        selectAllTextView.setOnClickListener(null);
        selectAllTextView = null;
        deleteSelectedView.setOnClickListener(null);
        deleteSelectedView = null;
    }
}

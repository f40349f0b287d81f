/*
 * Attaches FoodCartFragment's title, list, select-all, total and action views by id. Clicks on the
 * select-all icon and text, the commit button and the delete-selected button are routed to the
 * fragment's onClick. Each clickable view is kept in its own field so unbind can remove its
 * listener. unbind then works once, because clearing the target marks it done.
 */
package com.torsabex.order.me.food.cart;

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

public class FoodCartFragment_ViewBinding implements Unbinder {
    private FoodCartFragment target;

    /**
     * Kept only so unbind can detach the click listeners set on these views.
     */
    private View selectAllIconView;
    private View commitOrderView;
    private View selectAllTextView;
    private View deleteSelectedView;

    @UiThread
    public FoodCartFragment_ViewBinding(final FoodCartFragment target, View view) {
        this.target = target;
        target.tvToolTitle = Utils.findRequiredViewAsType(view, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
        target.rvCart = Utils.findRequiredViewAsType(view, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);

        // findRequiredView followed by castView lets one lookup serve both the field and the click
        // listener, and the message names both uses.
        View v = Utils.findRequiredView(view, R.id.iv_select_all, "field 'ivSelectAll' and method 'onClick'");
        target.ivSelectAll = Utils.castView(v, R.id.iv_select_all, "field 'ivSelectAll'", CheckableImageView.class);
        selectAllIconView = v;
        // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself on
        // the main thread, so a double tap does not toggle select-all twice or open two commit
        // dialogs.
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClick dispatches on the view id, so one forwarding body serves the four views.
                target.onClick(v);
            }
        });

        target.tvAllPrice = Utils.findRequiredViewAsType(view, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);

        v = Utils.findRequiredView(view, R.id.tv_commit_order, "field 'tvCommitOrder' and method 'onClick'");
        target.tvCommitOrder = Utils.castView(v, R.id.tv_commit_order, "field 'tvCommitOrder'", TextView.class);
        commitOrderView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        v = Utils.findRequiredView(view, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
        target.tvSelectAll = Utils.castView(v, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        selectAllTextView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        
        v = Utils.findRequiredView(view, R.id.tv_delete_selected, "field 'tvDeleteSelected' and method 'onClick'");
        target.tvDeleteSelected = Utils.castView(v, R.id.tv_delete_selected, "field 'tvDeleteSelected'", TextView.class);
        deleteSelectedView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodCartFragment target = this.target;
        if (target == null) {
            // A second call ends here, because the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvToolTitle = null;
        target.rvCart = null;
        target.ivSelectAll = null;
        target.tvAllPrice = null;
        target.tvCommitOrder = null;
        target.tvSelectAll = null;
        target.tvDeleteSelected = null;

        // Removing the listeners stops clicks on views that are still attached from reaching a
        // fragment whose fields are now null.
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

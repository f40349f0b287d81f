/*
 * Opens the realQty input dialog when a row's cell is tapped. It passes the bean currently bound
 * to that holder, plus a RealNumInputCallback that reads the adapter and holder back from this
 * listener.
 */
package com.torsabex.order.me.peihuodan.detail;

import android.view.View;
import android.view.ViewGroup;

import app.util.DialogHelper;

class RealNumClickListener implements View.OnClickListener {
    final PHDDetailAdapter adapter;
    private final ViewGroup parent;
    final PHDDetailAdapter.OrderDetailHolder holder;

    RealNumClickListener(PHDDetailAdapter adapter, ViewGroup parent, PHDDetailAdapter.OrderDetailHolder holder) {
        this.adapter = adapter;
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.showReceiveDialog(parent.getContext(), "请输入正确的实收数", holder.bean,
                new RealNumInputCallback(this));
    }

}

/*
 * Turns the dialog's confirm and modify actions into OnRealQtyChangeListener calls with the row's
 * current adapter position: submit is false for confirm and true for modify.
 */
package com.torsabex.order.me.peihuodan.detail;

import android.support.v7.widget.RecyclerView;

import app.util.DialogHelper;

class RealNumInputCallback implements DialogHelper.ReceiveCallback {
    private final RealNumClickListener clickListener;

    RealNumInputCallback(RealNumClickListener listener) {

        this.clickListener = listener;
    }

    @Override
    public void onConfirm(Double realQty) {
        // NO_POSITION means the holder no longer maps to an item, so the value is dropped rather
        // than reported against the wrong row.
        if (clickListener.holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        clickListener.adapter.listener.onRealQtyChanged(clickListener.holder.getAdapterPosition(), realQty, false);
    }

    @Override
    public void onModify(Double realQty) {
        if (clickListener.holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        clickListener.adapter.listener.onRealQtyChanged(clickListener.holder.getAdapterPosition(), realQty, true);
    }
}

/*
 * Displays PHDDetailBean lines in a RecyclerView, one row per bean showing line, goods code, goods
 * name, qty and realQty. When editable, tapping the realQty cell opens an input dialog through
 * RealNumClickListener, and RealNumInputCallback then reports the entered value to the
 * OnRealQtyChangeListener with the row's position. The adapter itself never edits the list.
 * setHideCompleted makes later binds collapse rows whose realQty equals qty.
 */
package com.torsabex.order.me.peihuodan.detail;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.PHDDetailBean;

import java.util.List;

public class PHDDetailAdapter extends RecyclerView.Adapter<PHDDetailAdapter.OrderDetailHolder> {

    /**
     * Held by reference, so changes made by its owner appear only after the adapter is notified.
     */
    private final List<PHDDetailBean> details;
    public final OnRealQtyChangeListener listener;

    /**
     * Fixed at construction and read in onCreateViewHolder, so it applies to every holder this
     * adapter creates.
     */
    private final boolean editable;
    private boolean hideCompleted;

    public PHDDetailAdapter(List<PHDDetailBean> details, OnRealQtyChangeListener listener, boolean editable) {
        this.details = details;
        this.listener = listener;
        this.editable = editable;
    }

    @Override
    public void onBindViewHolder(OrderDetailHolder holder, int position) {

        holder.bind(details.get(position));
        // Layout params are set on every bind, including the non-hiding branch, because holders
        // are recycled and a row collapsed earlier must get its height back.
        if (hideCompleted) {
            // Rows whose received quantity matches the ordered quantity collapse to zero height
            if (details.get(position).realQty == details.get(position).qty) {
                holder.itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0));
            } else {
                // 68.3dp is converted to pixels and rounded by adding 0.5 before truncating. At
                // density 2.0 that is 136.6 + 0.5 = 137.1, giving 137 px.
                int height = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        68.3f, holder.itemView.getResources().getDisplayMetrics()) + 0.5);
                holder.itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
            }
        } else {
            int height = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    68.3f, holder.itemView.getResources().getDisplayMetrics()) + 0.5);
            holder.itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
        }
    }

    @Override
    public OrderDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderDetailHolder holder = new OrderDetailHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_phd_detail, parent, false));
        if (editable) {
            // The listener keeps the holder rather than a position, so the row's current position
            // is read only when the dialog returns.
            holder.phdRealNum.setOnClickListener(new RealNumClickListener(this, parent, holder));
        } else {
            holder.phdRealNum.setVisibility(View.GONE);
        }
        return holder;
    }

    public void setHideCompleted(boolean hideCompleted) {
        // Does not notify the adapter, so existing rows collapse or expand only once they are
        // rebound.
        this.hideCompleted = hideCompleted;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    static class OrderDetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.phd_code)
        TextView phdCode;
        @BindView(R.id.phd_name)
        TextView phdName;
        @BindView(R.id.phd_num)
        TextView phdNum;
        @BindView(R.id.phd_real_num)
        TextView phdRealNum;
        @BindView(R.id.phd_line)
        TextView phdLine;

        PHDDetailBean bean;

        public OrderDetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(PHDDetailBean d) {

            this.bean = d;

            phdLine.setText(d.line + "");
            phdCode.setText(d.goodsCode);
            phdName.setText(d.goodsName);
            phdNum.setText(d.qty + "");
            // A realQty of -1 means no value has been entered and shows an empty cell.
            if (d.realQty == -1) {
                phdRealNum.setText("");
            } else {
                phdRealNum.setText(d.realQty + "");
            }

            // The equality test runs before the -1 test, so a bean with qty and realQty both -1
            // gets the match colour rather than white.
            if (d.qty == d.realQty) {
                phdRealNum.setBackgroundColor(phdRealNum.getContext().getResources().getColor(R.color.foodColorSelect));
            } else if (d.realQty == -1) {
                phdRealNum.setBackgroundColor(phdRealNum.getContext().getResources().getColor(R.color.white));
            } else {
                phdRealNum.setBackgroundColor(phdRealNum.getContext().getResources().getColor(R.color.exitColor));
            }
        }
    }

    interface OnRealQtyChangeListener {
        /**
         * position is the holder's adapter position when the dialog returns; submit is false from
         * onConfirm and true from onModify.
         */
        void onRealQtyChanged(int position, double realQty, boolean submit);
    }
}

/*
 * Shows each price label as a row with its name, barcode, pack size, price, type and time, plus a
 * print button whose look depends on whether the label has been printed. The list is the same
 * instance the activity fills, so item counts and binding always read its current contents. A
 * print tap is resolved to a label at click time and handed to the listener.
 */
package com.torsabex.order.me.printlabel;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.PrintLabelBean;

import java.util.List;

public class PrintLabelAdapter extends RecyclerView.Adapter<PrintLabelAdapter.LowProfitHolder> {
    private final List<PrintLabelBean> labels;
    private OnPrintClickListener listener;

    /**
     * Receives the label whose print button was tapped.
     */
    interface OnPrintClickListener {
        void onPrintClick(PrintLabelBean bean);
    }

    public PrintLabelAdapter(List<PrintLabelBean> labels, OnPrintClickListener listener) {
        this.labels = labels;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(LowProfitHolder holder, int position) {
        holder.bind(labels.get(position));
    }

    @Override
    public PrintLabelAdapter.LowProfitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_print_label, parent, false);
        final LowProfitHolder holder = new LowProfitHolder(v);
        // The listener is set once per holder, not on every bind. It looks up the label by the
        // holder's current position at tap time, so a recycled row reports the label it now shows.
        holder.tvPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION means the row is no longer tied to an item, for example while it is
                // being removed, so the tap is ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onPrintClick(labels.get(position));
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    static class LowProfitHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_goods_name) TextView tvGoodsName;
        @BindView(R.id.tv_goods_code) TextView tvGoodsCode;
        @BindView(R.id.tv_goods_size) TextView tvGoodsSize;
        @BindView(R.id.tv_goods_price) TextView tvGoodsPrice;
        @BindView(R.id.tv_goods_type) TextView tvGoodsType;
        @BindView(R.id.tv_print) TextView tvPrint;
        @BindView(R.id.tv_time) TextView tvTime;

        public LowProfitHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bind(PrintLabelBean bean) {
            this.tvGoodsName.setText(bean.name);
            this.tvGoodsCode.setText("条码：" + bean.barcode);
            this.tvGoodsSize.setText("规格：1*" + bean.qpc);
            this.tvGoodsPrice.setText("零售价：" + bean.price + "元");
            this.tvGoodsType.setText("类型：" + bean.type);
            this.tvTime.setText("发生时间：" + bean.createtime);

            // TextUtils.isEmpty treats null and an empty value alike, so only a non-empty print
            // field shows the row as already printed, with the muted style.
            if (TextUtils.isEmpty(bean.print)) {
                this.tvPrint.setText("打印");
                this.tvPrint.setTextColor(this.tvPrint.getContext().getResources().getColor(R.color.colorAccent));
                this.tvPrint.setBackground(this.tvPrint.getContext().getResources().getDrawable(R.drawable.goods_small_type_selected));
            } else {
                this.tvPrint.setText("已打印");
                this.tvPrint.setTextColor(this.tvPrint.getContext().getResources().getColor(R.color.textColor66));
                this.tvPrint.setBackground(this.tvPrint.getContext().getResources().getDrawable(R.drawable.goods_small_type_normal));
            }
        }
    }
}

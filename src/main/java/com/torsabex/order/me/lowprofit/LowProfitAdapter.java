/*
 * Displays low-profit goods in a RecyclerView, one inflated row per element of a list that the
 * caller owns and changes. Each row's holder binds its text views once when it is created and
 * refills them from the bean every time it is bound.
 */
package com.torsabex.order.me.lowprofit;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.LowProfitBean;

import java.util.List;

public class LowProfitAdapter extends RecyclerView.Adapter<LowProfitAdapter.LowProfitHolder> {

    /**
     * The caller's own list, not a copy, so the item count and the rows follow its changes once
     * the caller notifies the adapter.
     */
    private final List<LowProfitBean> items;

    public LowProfitAdapter(List<LowProfitBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(LowProfitHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public LowProfitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so the row gets layout parameters, but not attached, because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_low_profit, parent, false);
        return new LowProfitHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class LowProfitHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_goods_name) TextView tvGoodsName;
        @BindView(R.id.tv_goods_code) TextView tvGoodsCode;
        @BindView(R.id.tv_goods_low_price) TextView tvGoodsLowPrice;
        @BindView(R.id.tv_goods_high_price) TextView tvGoodsHighPrice;
        @BindView(R.id.tv_goods_profit) TextView tvGoodsProfit;

        public LowProfitHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both prices get a label and a currency suffix. The profit value is shown as received,
         * with no formatting.
         */
        public void bind(LowProfitBean item) {
            tvGoodsName.setText(item.gdname);
            tvGoodsCode.setText("商品条码：" + item.gdcode2);
            tvGoodsLowPrice.setText("存库价：" + item.inprice + "元");
            tvGoodsHighPrice.setText("零售价：" + item.price + "元");
            tvGoodsProfit.setText("毛利率：" + item.profit);
        }
    }
}

/*
 * Shows reward goods as rows of a name and a barcode. The adapter keeps the caller's list rather
 * than a copy, so the item count and contents follow whatever the caller puts in that list. The
 * caller then has to notify the adapter after each change. Each row holder binds its views once
 * with Butter Knife and only sets text when a row is bound.
 */
package com.torsabex.order.me.reward;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.RewardGoodsBean;

import java.util.List;

public class RewardQueryAdapter extends RecyclerView.Adapter<RewardQueryAdapter.LowProfitHolder> {

    /**
     * The list shared with RewardQueryActivity; changes made there must be followed by a notify
     * call to appear.
     */
    private final List<RewardGoodsBean> goods;

    public RewardQueryAdapter(List<RewardGoodsBean> goodsBeans) {
        this.goods = goodsBeans;
    }

    @Override public void onBindViewHolder(LowProfitHolder holder, int position) {
        holder.bind(goods.get(position));
    }

    @Override public LowProfitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward_goods, parent, false);
        return new LowProfitHolder(view);
    }

    @Override public int getItemCount() {
        return goods.size();
    }

    static class LowProfitHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_code)
        TextView tvGoodsCode;

        public LowProfitHolder(View itemView) {
            super(itemView);
            // Looks up both TextViews once per holder, so bind only sets text.
            ButterKnife.bind(this, itemView);
        }

        public void bind(RewardGoodsBean bean){
            tvGoodsName.setText(bean.goodsname);
            // The barcode is shown after a fixed label; if goodsCode is null, Java string
            // concatenation shows "null".
            tvGoodsCode.setText("条码：" + bean.goodsCode);
        }
    }
}

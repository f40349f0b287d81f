/*
 * Shows the goods rows of the fragment's list and reports amount edits back to it. It reads the
 * list it is given directly, so the owner changes the list and then calls the notify methods.
 * onCreateViewHolder attaches one amount listener per holder, which turns an edit into
 * onAmountChanged for a non-zero amount or onRemoveGoods when a row is dropped to zero. bind
 * writes every field of a row and sets the amount view from draftqty.
 */
package com.torsabex.order.me.baosun.goods;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.BaoSunGoods;
import com.torsabex.order.view.AmountView;

import java.util.List;

import app.util.ImageLoader;

public class BaoSunGoodsAdapter extends RecyclerView.Adapter<BaoSunGoodsAdapter.GoodsHolder> {
    private final List<BaoSunGoods> goods;
    private GoodsAmountListener listener;
    public boolean showAmount = false;

    public BaoSunGoodsAdapter(List<BaoSunGoods> goods, GoodsAmountListener listener) {
        this.goods = goods;
        this.listener = listener;
    }

    /**
     * 绑定商品数量加减按钮监听
     */
    private void bindAmountListener(final GoodsHolder holder) {
        holder.amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View amountView, int amount) {
                // A holder with no position, such as one being removed, is skipped so goods.get is
                // never called with -1.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Zero means removal only when the row had a draftqty: draftqty 3 set to 0 calls
                // onRemoveGoods, while a row at 0 reporting 0 calls nothing.
                if (amount != 0) {
                    listener.onAmountChanged(holder.getAdapterPosition(), amount);
                } else {
                    if (goods.get(holder.getAdapterPosition()).draftqty != 0 && amount == 0) {
                        listener.onRemoveGoods(holder.getAdapterPosition());
                    }
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        holder.bind(goods.get(position), showAmount);
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baosun_goods, parent, false);
        GoodsHolder holder = new GoodsHolder(view);
        // The listener is attached once per holder and reads the position at event time, so a
        // recycled holder reports its current row.
        bindAmountListener(holder);
        return holder;
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_order_price)
        TextView tvGoodsOrderPrice;
        @BindView(R.id.tv_goods_base_size)
        TextView tvGoodsBaseSize;
        @BindView(R.id.rl_goods)
        RelativeLayout rlGoods;
        @BindView(R.id.ts_goods_cart_count)
        TextSwitcher tsGoodsCartCount;

        @BindView(R.id.tv_goods_lifetime)
        TextView tvGoodsLifetime;
        @BindView(R.id.tv_cuxiao_info)
        TextView tvCuxiaoInfo;
        @BindView(R.id.tv_goods_lift)
        TextView tvGoodsLift;

        @BindView(R.id.ll_cuxiao)
        LinearLayout llCuxiao;
        @BindView(R.id.amount_view)
        AmountView amountView;
        BaoSunGoods goods;

        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(BaoSunGoods goods, boolean showAmount) {
            this.goods = goods;

            // Every view is set on every bind, including visibility in both branches, because
            // holders are reused across rows.
            ImageLoader.loadImage(goods.getImageUrl(), ivGoods);
            tvGoodsName.setText(goods.name);
            tvGoodsOrderPrice.setText("库存价：" + goods.invprc + "元");
            tvGoodsLifetime.setText("条/代码：" + goods.code + "\n保质期：" + goods.validperiod + "天");
            tvGoodsLift.setText("状态：" + goods.purrtn + "\n库存：" + goods.curKucun);
            // Rows with sort "17" hide the date line; its text is still set.
            if (goods.sort.contentEquals("17")) {
                tvCuxiaoInfo.setVisibility(View.GONE);
            } else {
                tvCuxiaoInfo.setVisibility(View.VISIBLE);
            }
            tvCuxiaoInfo.setText("生产日(包含)：" + goods.falsedate + "前，请下架");
            // INVISIBLE keeps the count's space, so the row layout does not shift as draftqty
            // moves between 0 and non-zero.
            if (goods.draftqty != 0) {
                tsGoodsCartCount.setVisibility(View.VISIBLE);
            } else {
                tsGoodsCartCount.setVisibility(View.INVISIBLE);
            }
            tsGoodsCartCount.setCurrentText(goods.draftqty + "");
            tvGoodsBaseSize.setText("1*");
            amountView.setGoodsInfo(goods.name, 1.0);
            // draftqty / 1.0 is draftqty itself, so the cast only truncates it: 2.7 shows as 2.
            if (goods.draftqty == 0) {
                amountView.setAmount(0);
            } else {
                amountView.setAmount((int) (goods.draftqty / 1.0));
            }
        }

    }

    /**
     * Implemented by the fragment; pos is the adapter position at the time of the edit.
     */
    public interface GoodsAmountListener {
        /**
         * 加减数量回调
         */
        void onAmountChanged(int pos, int amount);


        void onRemoveGoods(int pos);
    }
}

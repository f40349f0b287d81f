/*
 * Shows the recall goods list in a RecyclerView and reports quantity edits made in each row's
 * amount control. The adapter holds the fragment's own list instance and never changes it. The
 * fragment edits that list and then notifies the adapter. Each holder's bind fills its row from
 * one item. Amount changes go out through OnCartNumChangeListener with the row's current position.
 */
package com.torsabex.order.me.recall.goods;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torsabex.order.R;
import com.torsabex.order.bean.RecallGoodsBean;
import com.torsabex.order.view.AmountView;

import java.util.List;

import app.base.BaseViewHolder;

import app.util.ImageLoader;

public class RecallGoodsAdapter extends RecyclerView.Adapter<RecallGoodsAdapter.RebackGoodsHolder> {
    /**
     * This is the same list the caller passed in, and its size drives getItemCount. Every change
     * made to it must therefore be followed by a notify call.
     */
    private List<RecallGoodsBean> goodsList;
    private OnCartNumChangeListener listener;

    public interface OnCartNumChangeListener {
        void onCartNumChanged(int index, int number);
    }

    public RecallGoodsAdapter(List<RecallGoodsBean> goodsList, OnCartNumChangeListener listener) {
        this.goodsList = goodsList;
        this.listener = listener;
    }

    @Override
    public RebackGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RebackGoodsHolder holder = new RebackGoodsHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_recall_goods, parent, false));
        // The listener is attached once per created holder, not on every bind. So it has to read
        // the position when the event fires instead of capturing a position at creation, because
        // the holder is reused for other items.
        holder.amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int amount) {
                // A holder whose item was removed, or whose layout is still pending, reports
                // NO_POSITION (-1). Passing that on would make the fragment call
                // goodsList.get(-1), which throws.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listener.onCartNumChanged(holder.getAdapterPosition(), amount);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RebackGoodsHolder holder, int position) {
        holder.bind(goodsList.get(position));
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }


    static class RebackGoodsHolder extends BaseViewHolder {
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_code)
        TextView tvGoodsCode;
        @BindView(R.id.tv_goods_order_price)
        TextView tvGoodsOrderPrice;
        @BindView(R.id.amount_view)
        AmountView amountView;
        @BindView(R.id.tv_goods_note)
        TextView tvGoodsNote;
        @BindView(R.id.tv_goods_order_status)
        TextView tvGoodsOrderStatus;


        RecallGoodsBean goods;

        public RebackGoodsHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(Object data) {
            goods = (RecallGoodsBean) data;
            ImageLoader.loadImage(goods.getImageUrl(), ivGoods);
            tvGoodsName.setText(goods.goodsName);
            tvGoodsCode.setText("截止时间：" + goods.endDate);
            tvGoodsOrderPrice.setText(goods.price + "元");
            tvGoodsNote.setText("备注：" + goods.note);
            amountView.setGoodsInfo(goods.goodsName, 1.0);
            // The amount is set from the item's cartNum on every bind. This keeps a recycled row
            // from showing the previous item's count.
            amountView.setAmount(goods.cartNum);
        }
    }
}

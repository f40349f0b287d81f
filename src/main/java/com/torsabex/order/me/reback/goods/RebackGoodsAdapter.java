/*
 * Shows the fragment's RebackGoodsBean list as return-goods rows: name, barcode, unit price,
 * current count, return status and return reason. The items list is shared by reference with its
 * creator, which mutates it and then calls notify. Click and count listeners are attached once per
 * holder in onCreateViewHolder. They find their row at event time through getAdapterPosition, so
 * they stay correct after a holder is reused. Picking a reason stores its code on the bean, and an
 * AmountView change is forwarded with the row position to the OnCountChangeListener.
 */
package com.torsabex.order.me.reback.goods;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindView;

import com.torsabex.order.R;
import com.torsabex.order.bean.RebackGoodsBean;
import com.torsabex.order.view.AmountView;

import java.util.List;

import app.base.BaseViewHolder;

import app.util.ImageLoader;

public class RebackGoodsAdapter extends RecyclerView.Adapter<RebackGoodsAdapter.RebackGoodsHolder> {
    /**
     * The caller's list, not a copy; its size and contents change outside this class.
     */
    private List<RebackGoodsBean> items;
    /**
     * Receives every count change; it is not null-checked.
     */
    private OnCountChangeListener listener;

    public RebackGoodsAdapter(List<RebackGoodsBean> items, OnCountChangeListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RebackGoodsHolder holder, int position) {
        // Payload notifications land here too, since the payload overload is not overridden, so a
        // full rebind runs before the animator's count switch.
        holder.bind(items.get(position));
    }

    @Override
    public RebackGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reback_goods, parent, false);
        RebackGoodsHolder holder = new RebackGoodsHolder(v);
        holder.tvRebackType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION means the row was removed or a layout is pending; without this
                // return, items.get(-1) would throw.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The bean is captured at click time, so the dialog's callback can tell whether
                // the holder has since been rebound.
                final RebackGoodsBean item = items.get(holder.getAdapterPosition());
                final List<RebackGoodsBean.ReasonBean> reason = item.reason;
                // Assumes reason is non-null; an empty list gives a dialog with no choices.
                final String[] reasonNames = new String[reason.size()];
                for (int i = 0; i < reason.size(); i++)
                    reasonNames[i] = reason.get(i).rName;
                new AlertDialog.Builder(holder.tvRebackType.getContext())
                        .setTitle("选择退货原因")
                        .setSingleChoiceItems(reasonNames, -1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // If the holder was rebound while the dialog was open, the label
                                // is left alone, but the captured bean still stores the chosen
                                // code.
                                if (holder.bean == item)
                                    holder.tvRebackType.setText(reasonNames[which]);
                                // The "+ \"\"" turns the code into a string. For "W" rows the
                                // fragment requires this value before it accepts a count change.
                                item.currentRebackCode = reason.get(which).rCode + "";
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
        holder.amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int amount) {
                // The position is read at change time, because the holder may have moved since it
                // was created.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listener.onCartCountChanged(holder.getAdapterPosition(), amount);
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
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
        @BindView(R.id.ts_goods_cart_count)
        TextSwitcher tsGoodsCartCount;
        @BindView(R.id.amount_view)
        AmountView amountView;
        @BindView(R.id.tv_goods_order_status)
        TextView tvGoodsOrderStatus;
        @BindView(R.id.tv_reback_type)
        TextView tvRebackType;
        /**
         * The bean last bound; the reason dialog compares against it.
         */
        RebackGoodsBean bean;
        /**
         * Layout text captured at construction and restored when the bean has no reason name, so a
         * reused holder does not keep the previous row's reason.
         */
        CharSequence defaultRebackText;

        public RebackGoodsHolder(View itemView) {
            super(itemView);
            // tvRebackType must already be bound here, so the base constructor has to bind the
            // views.
            defaultRebackText = tvRebackType.getText();
        }

        @Override
        protected void bind(Object mItem) {
            bean = (RebackGoodsBean) mItem;
            ImageLoader.loadImage(bean.getImageUrl(), ivGoods);
            tvGoodsName.setText(bean.name);
            tvGoodsCode.setText("条码：" + bean.serialCode);
            tvGoodsOrderPrice.setText(bean.price + "元/" + bean.munit);
            // INVISIBLE rather than GONE keeps the count's space when num is 0.
            if (bean.num != 0)
                tsGoodsCartCount.setVisibility(View.VISIBLE);
            else
                tsGoodsCartCount.setVisibility(View.INVISIBLE);
            // setCurrentText changes the text without animating; the animated switch comes only
            // from CartCountItemAnimator.
            tsGoodsCartCount.setCurrentText((bean.num) + bean.munit);

            // purrtn "W" selects the first status label and shows the reason picker; any other
            // value hides it. purrtn must be non-null.
            tvGoodsOrderStatus.setText(bean.purrtn.contentEquals("W") ? "不可退" : "可退");
            tvRebackType.setVisibility(bean.purrtn.contentEquals("W") ? View.VISIBLE : View.INVISIBLE);
            String reasonName = bean.currentReasonName();
            tvRebackType.setText(reasonName != null ? reasonName : defaultRebackText);
            amountView.setGoodsInfo(bean.name, 1.0);
            amountView.setAmount(bean.num);
        }
    }

    /**
     * adapterPosition indexes the shared items list; count is the AmountView's new total.
     */
    public interface OnCountChangeListener {
        void onCartCountChanged(int adapterPosition, int count);
    }
}

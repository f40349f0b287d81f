/*
 * Shows a list of FoodBean rows, keeps at most one row selected and passes the user's row actions
 * to an OnFoodActionListener. The adapter holds the caller's list itself, and the fragment edits
 * that same list before calling the notify methods. A row tap moves the highlight, which is stored
 * both in selectedPosition and in each bean's isSelected flag, and reports the row. A tap on the
 * order count opens a quantity dialog. A new quantity goes to the listener without changing the
 * bean; the fragment updates the bean after the order is submitted.
 */
package com.torsabex.order.me.food.goods;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torsabex.order.R;
import com.torsabex.order.bean.FoodBean;

import java.util.List;

import app.base.BaseViewHolder;
import app.util.DialogHelper;

public class FoodGoodsAdapter extends RecyclerView.Adapter<FoodGoodsAdapter.FoodGoodsHolder> {

    private List<FoodBean> foods;
    /**
     * Index of the highlighted row, or -1 when none; the fragment resets it to -1 whenever it
     * replaces the list.
     */
    public int selectedPosition = -1;
    OnFoodActionListener listener;

    public FoodGoodsAdapter(List<FoodBean> foods, OnFoodActionListener listener) {
        this.foods = foods;
        this.listener = listener;
    }

    @Override
    public FoodGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_goods, parent, false);
        final FoodGoodsHolder holder = new FoodGoodsHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder may be bound to no row, for example while it is being removed, and
                // then the position cannot index the list.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Clears the previous highlight in both the bean and the row on screen, so only
                // one bean has isSelected set at a time.
                if (selectedPosition != -1 && selectedPosition != holder.getAdapterPosition()) {
                    foods.get(selectedPosition).isSelected = false;
                    notifyItemChanged(selectedPosition);
                }
                holder.food.isSelected = true;
                notifyItemChanged(holder.getAdapterPosition());
                selectedPosition = holder.getAdapterPosition();
                listener.onItemSelected(holder.getAdapterPosition());
            }
        });
        holder.tvFoodOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog starts from the current ordered count, cut to an int by the cast.
                DialogHelper.showAmountInputDialog(holder.tvFoodOrder.getContext(), holder.food.name, holder.food.psqpc, "" + (int) holder.food.psqty, true, new DialogHelper.QuantityCallback() {
                    @Override
                    public void onQuantity(final int quantity) {
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        // Only a real change is reported. With psqty 3.0, entering 3 does nothing
                        // and entering 5 calls onOrderCountChanged(position, 5).
                        if (quantity != (int) holder.food.psqty) {
                            listener.onOrderCountChanged(holder.getAdapterPosition(), quantity);
                        }
                    }
                });
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(FoodGoodsHolder holder, int position) {
        holder.bind(foods.get(position));
    }

    @Override
    public int getItemCount() {
        return foods.size();
    }

    public interface OnFoodActionListener {
        void onItemSelected(int position);
        void onOrderCountChanged(int position, int quantity);
    }

    static class FoodGoodsHolder extends BaseViewHolder {
        @BindView(R.id.tv_food_name)
        TextView tvFoodName;
        @BindView(R.id.tv_food_xiao)
        TextView tvFoodXiao;

        @BindView(R.id.tv_food_ping)
        TextView tvFoodPing;

        @BindView(R.id.tv_food_jia)
        TextView tvFoodJia;

        @BindView(R.id.ll_food_goods)
        LinearLayout llFoodGoods;

        @BindView(R.id.tv_food_order)
        TextView tvFoodOrder;

        FoodBean food;

        public FoodGoodsHolder(View itemView) {
            super(itemView);
        }

        /**
         * Stores the bean for the click handlers and fills the row. Both the highlight and the
         * count colour are set on every bind because holders are reused for other rows.
         */
        protected void bind(Object object) {
            food = (FoodBean) object;
            tvFoodName.setText(food.name);
            tvFoodXiao.setText("" + food.avgSale);
            tvFoodPing.setText("" + food.avgPrSale);
            tvFoodJia.setText("" + food.avgJrSale);
            tvFoodOrder.setText("" + (int) food.psqty);
            // isdzx 1 shows the count in the accent colour; any other value uses the price text
            // colour.
            tvFoodOrder.setTextColor(food.isdzx == 1 ? tvFoodOrder.getContext().getResources().getColor(R.color.colorAccent) : tvFoodOrder.getContext().getResources().getColor(R.color.textPriceColor));
            if (food.isSelected)
                llFoodGoods.setBackgroundResource(R.color.foodColorSelect);
            else {
                llFoodGoods.setBackgroundResource(R.color.white);
            }
        }
    }
}

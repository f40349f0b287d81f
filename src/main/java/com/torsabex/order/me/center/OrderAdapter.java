/*
 * Lists orders in a RecyclerView and keeps at most one row marked selected. The list is held by
 * reference, so the owning activity can refill it and call notifyDataSetChanged, and it must reset
 * selectedPosition when it does. A row click clears the old selection, marks the tapped bean,
 * redraws both rows and reports that order's uuid to the registered listener.
 */
package com.torsabex.order.me.center;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.OrderBean;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderHolder> {

  private final Context context;
  private final List<OrderBean> orders;
  /**
   * Index of the selected row, or -1 for none. It is package-visible so the activity can reset it
   * after reloading the data.
   */
  int selectedPosition = -1;
  private OrderSelectListener listener;

  public OrderAdapter(Context context, List<OrderBean> orders) {
    this.context = context;
    this.orders = orders;
  }

  @Override public void onBindViewHolder(OrderHolder holder, int position) {
    holder.bind(orders.get(position));
  }

  @Override public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final OrderHolder holder =
        new OrderHolder(LayoutInflater.from(context).inflate(R.layout.item_order, parent, false));

    holder.llOrder.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Example: with row 2 selected, tapping row 5 unmarks and redraws row 2, then marks row 5
        // and stores 5. Tapping row 2 again skips the unmarking step.
        if (selectedPosition != -1 && selectedPosition != holder.getAdapterPosition()) {
          orders.get(selectedPosition).isSelected = false;
          notifyItemChanged(selectedPosition);
        }
        holder.bean.isSelected = true;
        notifyItemChanged(holder.getAdapterPosition());
        selectedPosition = holder.getAdapterPosition();
        listener.onOrderClick(holder.bean.uuid);
      }
    });

    return holder;
  }

  public void setOnSelectListener(OrderSelectListener listener) {
    this.listener = listener;
  }

  @Override public int getItemCount() {
    return orders.size();
  }

  static class OrderHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.order_code) TextView orderCode;
    @BindView(R.id.order_time) TextView orderTime;
    @BindView(R.id.order_status) TextView orderStatus;
    @BindView(R.id.order_price) TextView orderPrice;
    @BindView(R.id.ll_order) LinearLayout llOrder;
    OrderBean bean;

    public OrderHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(OrderBean bean) {
      this.bean = bean;

      // Selection is kept in the bean so recycled holders redraw the right highlight.
      llOrder.setSelected(bean.isSelected);

      orderCode.setText(bean.indentcode);
      orderTime.setText(bean.fildate);
      orderStatus.setText(bean.state);
      // The total is formatted through the price string resource.
      orderPrice.setText(orderPrice.getContext().getString(R.string.price, bean.total));
    }
  }

  interface OrderSelectListener {
    void onOrderClick(String uuid);
  }
}

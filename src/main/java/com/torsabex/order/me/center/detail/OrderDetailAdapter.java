/*
 * Shows the lines of one order in a RecyclerView by reusing the order-list row layout. The list is
 * stored as given and rows are built on demand. There is no click handling or selection.
 */
package com.torsabex.order.me.center.detail;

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
import com.torsabex.order.bean.OrderDetailBean;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.OrderDetailHolder> {

  private final List<OrderDetailBean> details;
  private final Context  context;

  public OrderDetailAdapter(Context context, List<OrderDetailBean> details) {
    this.context = context;
    this.details = details;
  }

  @Override
  public void onBindViewHolder(OrderDetailHolder holder, int position) {
    holder.bind(details.get(position));
  }

  @Override
  public OrderDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Rows reuse item_order, so its slots named code, time, status and price carry line data, as
    // bind shows.
    return new OrderDetailHolder(LayoutInflater.from(context).inflate(R.layout.item_order, parent, false));
  }

  @Override
  public int getItemCount() {
    return details.size();
  }

  static class OrderDetailHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.order_code) TextView orderCode;
    @BindView(R.id.order_time) TextView orderTime;
    @BindView(R.id.order_status) TextView orderStatus;
    @BindView(R.id.order_price) TextView orderPrice;
    @BindView(R.id.ll_order) LinearLayout llOrder;

    public OrderDetailHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(OrderDetailBean bean) {
      // Slot mapping: the code view shows gdname, the time view pric and the price view total,
      // with the last two formatted by the price string resource; the status view shows qty with
      // munit.
      orderCode.setText(bean.gdname);
      orderTime.setText(orderTime.getContext().getString(R.string.price, bean.pric));
      orderStatus.setText(bean.qty + bean.munit);
      orderPrice.setText(orderPrice.getContext().getString(R.string.price, bean.total));
    }
  }
}

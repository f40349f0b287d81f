/*
 * Shows settlement records in a RecyclerView and tracks one selected row. Rows are drawn from a
 * list owned by the caller, and each holder keeps the record it last showed. A tap on a row moves
 * the selection flag to that record, redraws the affected rows and passes the record to the
 * listener, which must be set before the first tap.
 */
package com.torsabex.order.me.payment;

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
import com.torsabex.order.bean.PaymentBean;

import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentHolder> {

  /**
   * Index of the row whose record has isSelected set, or -1 when none is selected; the activity
   * resets it when the list is replaced.
   */
  int selectedPosition = -1;
  private OnPaymentSelectListener listener;
  private final List<PaymentBean> payments;
  private final Context context;

  public PaymentAdapter(Context context, List<PaymentBean> payments) {
    this.context = context;
    this.payments = payments;
  }

  @Override public void onBindViewHolder(PaymentHolder holder, int position) {
    holder.bind(payments.get(position));
  }

  @Override public PaymentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final PaymentHolder paymentHolder =
        new PaymentHolder(LayoutInflater.from(context).inflate(R.layout.item_payment, parent, false));
    // Set once per holder at creation rather than in onBindViewHolder, so recycled holders reuse
    // the same listener and read their current position when tapped.
    paymentHolder.llOrder.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Example: with row 2 selected, a tap on row 5 clears row 2's flag and redraws it, then
        // selects row 5. Tapping row 5 again skips this block and only reports the record again.
        if (selectedPosition != -1
            && selectedPosition != paymentHolder.getAdapterPosition()) {
          payments.get(selectedPosition).isSelected = false;
          notifyItemChanged(selectedPosition);
        }
        paymentHolder.payment.isSelected = true;
        notifyItemChanged(paymentHolder.getAdapterPosition());
        selectedPosition = paymentHolder.getAdapterPosition();
        listener.onPaymentSelected(paymentHolder.payment);
      }
    });
    return paymentHolder;
  }

  public void setListener(OnPaymentSelectListener listener) {
    this.listener = listener;
  }

  @Override public int getItemCount() {
    return payments.size();
  }

  static class PaymentHolder extends RecyclerView.ViewHolder {

    PaymentBean payment;

    @BindView(R.id.order_code) TextView orderCode;
    @BindView(R.id.order_time) TextView orderTime;
    @BindView(R.id.order_status) TextView orderStatus;
    @BindView(R.id.order_price) TextView orderPrice;
    @BindView(R.id.ll_order) LinearLayout llOrder;
    @BindView(R.id.order_payment) TextView orderPayment;

    public PaymentHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(PaymentBean payment) {
      this.payment = payment;
      // Mirrors the record's isSelected flag into the row's selected view state.
      llOrder.setSelected(payment.isSelected);
      orderCode.setText(payment.jsdnum);
      // Concatenating with an empty string turns the value into text before it is set.
      orderTime.setText(payment.jstotal + "");
      orderStatus.setText(payment.total + "");
      orderPrice.setText(payment.endtotal + "");
      // The status label reads "unpaid" for every record.
      orderPayment.setText("未缴款");
    }
  }

  interface OnPaymentSelectListener {
    void onPaymentSelected(PaymentBean payment);
  }
}

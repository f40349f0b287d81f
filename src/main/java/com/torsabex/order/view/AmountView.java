/*
 * A horizontal stepper built in code from three TextView cells, each with this view as its click
 * listener. onClick tells the cells apart by identity. Minus lowers the amount by one, plus raises
 * it by one, and the amount cell opens DialogHelper's amount dialog seeded with the current
 * amount. Every user change goes through change, which updates the text and then notifies the
 * listener.
 */
package com.torsabex.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DialogHelper;

/**
 * A quantity stepper: minus, the amount and plus. Tapping the amount opens the amount dialog for
 * the goods set with {@link #setGoodsInfo}. Each change the user makes reaches the listener.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {
    private final TextView minus;
    private final TextView amountText;
    private final TextView plus;
    /**
     * Starts at 0, matching the "0" first shown in the amount cell.
     */
    private int amount;
    private String goodsName = "";
    /**
     * Stays 1 until setGoodsInfo is called; it is only passed on to the amount dialog.
     */
    private double packSize = 1;
    private OnAmountChangeListener listener;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minus = addCell("－");
        amountText = addCell("0");
        plus = addCell("＋");
        amountText.setMinEms(2);
    }

    private TextView addCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        // 6dp converted to pixels, halved top and bottom: at density 2.0 this gives 12px left and
        // right and 6px top and bottom.
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        cell.setPadding(padding, padding / 2, padding, padding / 2);
        cell.setOnClickListener(this);
        addView(cell);
        return cell;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    /** The goods name and pack size that the amount dialog shows. */
    public void setGoodsInfo(String name, double packSize) {
        this.goodsName = name;
        this.packSize = packSize;
    }

    public void setAmount(int amount) {
        this.amount = amount;
        amountText.setText(String.valueOf(amount));
    }

    /**
     * Clicks are registered on the cells, not on the layout, so each cell is disabled on its own.
     */
    public void setEnable(boolean enable) {
        minus.setEnabled(enable);
        amountText.setEnabled(enable);
        plus.setEnabled(enable);
    }

    @Override
    public void onClick(View v) {
        if (v == minus) {
            // At 0 a minus tap does nothing and the listener is not called; plus has no upper
            // limit.
            if (amount > 0) {
                change(amount - 1);
            }
        } else if (v == plus) {
            change(amount + 1);
        } else {
            DialogHelper.showAmountInputDialog(getContext(), goodsName, packSize, String.valueOf(amount),
                    true, new DialogHelper.QuantityCallback() {
                        @Override
                        public void onQuantity(int quantity) {
                            change(quantity);
                        }
                    });
        }
    }

    /**
     * Only user actions reach here, so the listener hears only those; setAmount called from
     * outside updates the text without notifying.
     */
    private void change(int newAmount) {
        setAmount(newAmount);
        if (listener != null) {
            listener.onAmountChanged(this, newAmount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChanged(View view, int amount);
    }
}

/*
 * Shows bank search results as rows and reports which row was tapped. It reads straight from the
 * list it is given, so the owner changes that list and calls notifyDataSetChanged. On a tap, the
 * bank's name and code are posted together as one KeyValue on RxBus.
 */
package com.torsabex.order.me.tixian.bank;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.BankBean;

import java.util.List;

import app.model.KeyValue;
import app.util.RxBus;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.LowProfitHolder> {
    /**
     * This is the owner's list object, not a copy, so the owner's changes appear after a notify
     * call.
     */
    private final List<BankBean> bankList;

    public BankAdapter(List<BankBean> bankList) {
        this.bankList = bankList;
    }

    @Override public void onBindViewHolder(LowProfitHolder holder, int position) {
        holder.bind(bankList.get(position));
    }

    @Override public LowProfitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank, parent, false);
        final LowProfitHolder holder = new LowProfitHolder(view);
        // The listener is attached once per holder, not on each bind, and reads the holder's
        // position at click time, so it stays correct after the row is reused for another bank.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION occurs while a row is being removed or a data change awaits layout;
                // the tap is ignored rather than indexing the list with -1.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The name is the first KeyValue argument and the code is the second; BankActivity
                // closes when it receives the event.
                RxBus.getDefault().post(new KeyValue(bankList.get(position).bankname1,
                        bankList.get(position).bankcode));
            }
        });
        return holder;
    }

    @Override public int getItemCount() {
        return bankList.size();
    }

    static class LowProfitHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_goods_name) TextView tvGoodsName;
        @BindView(R.id.tv_goods_code) TextView tvGoodsCode;

        public LowProfitHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(BankBean bankBean) {
            tvGoodsName.setText(bankBean.bankname1);
            tvGoodsCode.setText(bankBean.bankcode);
        }
    }
}

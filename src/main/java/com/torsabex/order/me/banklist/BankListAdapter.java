/*
 * Shows bank cards as rows with a check icon and reports row taps to one listener. Each row's
 * click handler is attached once, in onCreateViewHolder, and reads the holder's current adapter
 * position when the row is clicked, so a recycled row reports the right item.
 */
package com.torsabex.order.me.banklist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.BankListBean;
import com.torsabex.order.view.CheckableImageView;

import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.BankListHolder> {

    private final Context context;
    private final List<BankListBean> items;
    /**
     * -1 means no row has been tapped yet. The value only decides which rows to redraw, because
     * the check itself comes from each bean's isSelect.
     */
    private int selectedPosition = -1;

    public BankListAdapter(Context context, List<BankListBean> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public void onBindViewHolder(BankListHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public BankListAdapter.BankListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_bank_list, parent, false);
        final BankListAdapter.BankListHolder holder = new BankListHolder(inflate);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION means the row is being removed or the data is in the middle of a
                // change, so the tap is dropped.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Redraws the old row and the new one. Tapping row 2 and then row 0 notifies 2,
                // then 0, and leaves selectedPosition at 0.
                if (selectedPosition != -1 && selectedPosition != holder.getAdapterPosition()) {
                    notifyItemChanged(selectedPosition);
                }
                notifyItemChanged(holder.getAdapterPosition());
                selectedPosition = holder.getAdapterPosition();
                // The listener is called without a null check, so setItemClickListener must run
                // before any row can be tapped.
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    interface ItemClickListener {
        void onItemClick(int position);
    }

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class BankListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_bank_code)
        TextView tvBankCode;
        @BindView(R.id.tv_bank_phone)
        TextView tvBankPhone;
        @BindView(R.id.iv_bank_select)
        CheckableImageView checkableImageView;

        public BankListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(BankListBean bankListBean) {
            tvBankCode.setText("卡号：" + bankListBean.cardno);
            tvBankPhone.setText("手机号：" + bankListBean.phone);
            checkableImageView.setChecked(bankListBean.isSelect);
        }
    }
}

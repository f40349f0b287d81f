/*
 * Shows bus card application records in a RecyclerView, one row per entry of a list it shares with
 * its caller rather than copies. onCreateViewHolder inflates a row layout, and the holder binds
 * its views once. onBindViewHolder fills those views from the record at that position.
 */
package com.torsabex.order.me.buscard;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.BusCardInfoBean;

import java.util.List;

public class BusCardAdapter extends RecyclerView.Adapter<BusCardAdapter.BusCardHolder> {
    /**
     * Same list object as BusCardActivity's cards. Changes made there appear after
     * notifyDataSetChanged.
     */
    private List<BusCardInfoBean> cards;

    public BusCardAdapter(List<BusCardInfoBean> cards) {
        this.cards = cards;
    }

    class BusCardHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_buscard_name)
        TextView tvBuscardName;
        @BindView(R.id.tv_buscard_type)
        TextView tvBuscardType;
        @BindView(R.id.tv_buscard_applynum)
        TextView tvBuscardApplynum;
        @BindView(R.id.tv_buscard_applydate)
        TextView tvBuscardApplydate;
        @BindView(R.id.tv_buscard_state)
        TextView tvBuscardState;
        @BindView(R.id.tv_buscard_checkQty)
        TextView tvBuscardCheckQty;
        @BindView(R.id.tv_buscard_dealdate)
        TextView tvBuscardDealdate;

        public BusCardHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder here, not on every bind.
            ButterKnife.bind(this, itemView);
        }

        public void bind(final BusCardInfoBean info) {
            tvBuscardName.setText(info.storecode);
            tvBuscardType.setText(info.cardType);
            // The applied quantity gets the 张 suffix, so a qty of 20 shows as 20张.
            tvBuscardApplynum.setText(info.qty+"张");
            tvBuscardApplydate.setText(info.filDate);
            tvBuscardState.setText(info.state);
            // The checked quantity gets the suffix only when it is non-empty. An empty or null
            // value shows blank instead of a bare 张.
            if (TextUtils.isEmpty(info.checkQty)) {
                tvBuscardCheckQty.setText(info.checkQty);
            }else{
                tvBuscardCheckQty.setText(info.checkQty+"张");
            }
            tvBuscardDealdate.setText(info.dealDate);
        }
    }

    @Override
    public BusCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buscard_info, parent, false);
        return new BusCardHolder(view);
    }

    @Override
    public void onBindViewHolder(BusCardHolder holder, int position) {
        holder.bind(cards.get(position));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}

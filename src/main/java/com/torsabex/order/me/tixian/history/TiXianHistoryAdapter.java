/*
 * Shows history records as rows of five text fields: creation date, deal date, name, money and
 * state. It reads straight from the list owned by TiXianHistoryActivity, which refills that list
 * and calls notifyDataSetChanged. Rows are display-only and have no click handling.
 */
package com.torsabex.order.me.tixian.history;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.TiXianHistoryBean;

import java.util.List;

public class TiXianHistoryAdapter extends RecyclerView.Adapter<TiXianHistoryAdapter.transitinfoholder> {
    
    /**
     * The activity's own list object, so its changes appear after a notify call.
     */
    private List<TiXianHistoryBean> historyList;
    
    private final Context context;
    
    public TiXianHistoryAdapter(Context context, List<TiXianHistoryBean> historyList) {
        this.context = context;
        this.historyList = historyList;
    }
    
    @Override
    public void onBindViewHolder(final transitinfoholder holder, int position) {
        TiXianHistoryBean info = historyList.get(position);
        // Each value is shown as the record holds it, and no formatting is done here.
        holder.tvCreatedate.setText(info.createDate);
        holder.tvDealdate.setText(info.dealDate);
        holder.tvTixianName.setText(info.name);
        holder.tvTixianValue.setText(info.money);
        holder.tvTixianState.setText(info.state);
    }
    
    @Override
    public transitinfoholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the context from the constructor.
        View view = View.inflate(context, R.layout.item_tixian_history, null);
        return new transitinfoholder(view);
    }
    
    @Override
    public int getItemCount() {
        return historyList.size();
    }
    
    /**
     * An inner class rather than a static one, so each holder keeps a reference to the adapter.
     */
    class transitinfoholder extends RecyclerView.ViewHolder {
        
        @BindView(R.id.tv_createdate) TextView tvCreatedate;
        @BindView(R.id.tv_dealdate) TextView tvDealdate;
        @BindView(R.id.tv_tixian_name) TextView tvTixianName;
        @BindView(R.id.tv_tixian_value) TextView tvTixianValue;
        @BindView(R.id.tv_tixian_state) TextView tvTixianState;
    
        public transitinfoholder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

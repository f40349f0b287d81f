/*
 * Shows each SuggestionListBean as a row of goods name, barcode and recommendation time, each
 * behind a fixed label. The adapter reads the activity's list directly, so the activity must call
 * notifyDataSetChanged after changing it.
 */
package com.torsabex.order.me.suggestion;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.SuggestionListBean;

import java.util.ArrayList;
import java.util.List;

public class SuggestionListAdapter extends RecyclerView.Adapter<SuggestionListAdapter.SuggestionListHolder> {

    /**
     * The empty list is replaced by the constructor argument, and that shared list is what
     * getItemCount and onBindViewHolder read.
     */
    private List<SuggestionListBean> suggestions = new ArrayList<>();

    public SuggestionListAdapter(List<SuggestionListBean> datas) {
        this.suggestions = datas;
    }

    @Override
    public void onBindViewHolder(SuggestionListHolder holder, int position) {
        SuggestionListBean bean = suggestions.get(position);
        // Values are appended to the label as they are, so a null field shows as the text null.
        holder.tvGoodsName.setText("商品名称：" + bean.goodsname);
        holder.tvGoodsCode.setText("商品条码：" + bean.barcode);
        holder.tvTime.setText("推荐时间：" + bean.creatdate);
    }

    @Override
    public SuggestionListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuggestionListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion_list, parent, false));
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    static class SuggestionListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_goods_name) TextView tvGoodsName;
        @BindView(R.id.tv_goods_code) TextView tvGoodsCode;
        @BindView(R.id.tv_time) TextView tvTime;

        public SuggestionListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

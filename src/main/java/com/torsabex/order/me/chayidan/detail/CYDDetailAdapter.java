/*
 * Shows each ChayiDetailBean as a row with goods code, name, distributed and received quantities,
 * and one difference count. The flag given at construction applies to every row and picks which
 * difference field is shown. The details list is the activity's own, so its refills appear after
 * notifyDataSetChanged.
 */
package com.torsabex.order.me.chayidan.detail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.ChayiDetailBean;

import java.util.List;

public class CYDDetailAdapter extends RecyclerView.Adapter<CYDDetailAdapter.OrderDetailHolder> {

    private final List<ChayiDetailBean> details;
    /**
     * Fixed for the adapter's life, so showing a different flag needs a new adapter.
     */
    private final int flag;

    public CYDDetailAdapter(List<ChayiDetailBean> details, int flag) {
        this.details = details;
        this.flag = flag;
    }

    @Override
    public OrderDetailHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chayidan_detail, viewGroup, false);
        return new OrderDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderDetailHolder detailHolder, int position) {
        // The same flag is used for every position; for example, flag 400 makes every row show
        // auditqty.
        detailHolder.bind(details.get(position), flag);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    static class OrderDetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_goods_code)
        TextView tvGoodsCode;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_phs)
        TextView tvPhs;
        @BindView(R.id.tv_shs)
        TextView tvShs;
        @BindView(R.id.tv_cys)
        TextView tvCys;

        public OrderDetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ChayiDetailBean detail, int flag) {
            tvGoodsCode.setText("商品代码：" + detail.gdcode);
            tvGoodsName.setText("商品名称：" + detail.gdname);
            tvPhs.setText("配货数：" + detail.qty);
            tvShs.setText("实收数：" + detail.rcvqty);
            // 状态 400 时显示审核差异数，否则显示申请差异数
            if (flag == 400) {
                tvCys.setText("审核差异数：" + detail.auditqty);
            } else {
                tvCys.setText("申请差异数：" + detail.diffqty);
            }
        }
    }
}

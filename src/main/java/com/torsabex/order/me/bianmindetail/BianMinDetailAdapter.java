package com.torsabex.order.me.bianmindetail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.BianMinDetailBean;

import java.util.List;

/**
 * Shows one row per fund record from the caller's list, which is stored, not copied. The date
 * type picks the date a row shows: 1 the occurrence date (fildate), 2 the booking date (dealdate).
 */
public class BianMinDetailAdapter extends RecyclerView.Adapter<BianMinDetailAdapter.BianMinDetailHolder> {

    private final List<BianMinDetailBean> details;
    private int dateType = 2;

    public BianMinDetailAdapter(List<BianMinDetailBean> details) {
        this.details = details;
    }

    /**
     * Also redraws the rows, since the activity calls nothing else after changing the list.
     */
    public void setDateType(int dateType) {
        this.dateType = dateType;
        notifyDataSetChanged();
    }

    @Override
    public BianMinDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bianmin_detail, parent, false);
        return new BianMinDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(BianMinDetailHolder holder, int position) {
        holder.bind(details.get(position), dateType);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    static class BianMinDetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time) TextView tvTime;
        @BindView(R.id.tv_business) TextView tvBusiness;
        @BindView(R.id.tv_flowno) TextView tvFlowno;
        @BindView(R.id.tv_real_total) TextView tvRealTotal;
        @BindView(R.id.tv_balance) TextView tvBalance;
        @BindView(R.id.tv_remark) TextView tvRemark;

        public BianMinDetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        BianMinDetailBean bean;

        protected void bind(BianMinDetailBean bean, int dateType) {
            this.bean = bean;
            tvTime.setText(dateType == 1 ? "发生日期：" + bean.fildate : "记账日期：" + bean.dealdate);
            tvBusiness.setText(bean.business);
            tvFlowno.setText("流水号：" + bean.flowno);
            // Income (srtotal) with a plus sign in the accent colour, else the expense (zctotal)
            // with a minus sign in red; the colour is set each time, as rows are recycled.
            boolean income = bean.srtotal != 0;
            tvRealTotal.setText((income ? "+" + bean.srtotal : "-" + bean.zctotal) + "元");
            tvRealTotal.setTextColor(tvRealTotal.getResources().getColor(income ? R.color.colorAccent : R.color.textPriceColor));
            tvBalance.setText("余额：" + bean.balance + "元");
            tvRemark.setText(bean.remark);
        }
    }
}

/*
 * Turns a list of EvaluateBean into rows showing shipment number, date, warehouse and an action
 * label whose look depends on whether an evaluation already exists. Tapping either the label or
 * the whole row opens EvaluateDetailActivity for that row's bean. The list is stored by reference,
 * so the owner changes it and calls the notify methods. Click listeners are attached once per
 * holder and read holder.bean at click time, which keeps them correct when a recycled holder is
 * bound to another item.
 */
package com.torsabex.order.me.evaluate;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import app.base.BaseViewHolder;

import com.torsabex.order.R;
import com.torsabex.order.bean.EvaluateBean;

import java.util.List;

public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.EvaluateHolder> {
    private final List<EvaluateBean> evaluates;

    public EvaluateAdapter(List<EvaluateBean> evaluates) {
        this.evaluates = evaluates;
    }

    @Override
    public void onBindViewHolder(EvaluateHolder holder, int position) {
        // The item is looked up by the position parameter, which is valid during binding.
        holder.bind(evaluates.get(position));
    }

    @Override
    public EvaluateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params without adding it twice; RecyclerView attaches it itself.
        final EvaluateHolder holder = new EvaluateHolder(LayoutInflater.from(parent.getContext())
                                       .inflate(R.layout.item_evaluate, parent, false));
        // Both listeners read holder.bean when the click happens rather than capturing a bean now,
        // because this holder will be rebound to other positions as it is recycled.
        holder.tvEvaluateDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EvaluateDetailActivity.start(v.getContext(), holder.bean);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EvaluateDetailActivity.start(v.getContext(), holder.bean);
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return evaluates.size();
    }

    static class EvaluateHolder extends BaseViewHolder {

        @BindView(R.id.tv_evaluate_code)
        TextView tvEvaluateCode;
        @BindView(R.id.tv_evaluate_date)
        TextView tvEvaluateDate;
        @BindView(R.id.tv_evaluate_house)
        TextView tvEvaluateHouse;
        @BindView(R.id.tv_evaluate_detail)
        TextView tvEvaluateDetail;

        /**
         * The bean last shown by bind. The click listeners read it, so it must be set before the
         * row can be tapped.
         */
        EvaluateBean bean;

        public EvaluateHolder(View itemView) {
            super(itemView);
        }

        protected void bind(Object data) {
            bean = (EvaluateBean) data;
            tvEvaluateCode.setText("发货单号：" + bean.stkoutNum);
            tvEvaluateDate.setText("发货日期：" + bean.Decidetime);
            tvEvaluateHouse.setText("发货仓：" + bean.sendcode);
            // An empty EstimateID means the entry has not been evaluated yet. For example, with
            // EstimateID "" the label gets bt_evaluating_bg, the text "去评价" and textPriceColor;
            // any other value gives bt_evaluated_bg, "已评价" and textColor99. All three checks must
            // agree, or the label would mix the two states.
            tvEvaluateDetail.setBackgroundResource(bean.EstimateID.isEmpty() ?
                    R.drawable.bt_evaluating_bg : R.drawable.bt_evaluated_bg);
            tvEvaluateDetail.setText(bean.EstimateID.isEmpty() ? "去评价" : "已评价");
            tvEvaluateDetail.setTextColor(bean.EstimateID.isEmpty() ?
                    tvEvaluateDetail.getContext().getResources().getColor(R.color.textPriceColor) :
                    tvEvaluateDetail.getContext().getResources().getColor(R.color.textColor99));
        }
    }
}

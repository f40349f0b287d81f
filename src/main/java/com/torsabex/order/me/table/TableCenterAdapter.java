/*
 * Adapts a list of TableBean entries to grid cells, each showing an icon and a label. A tap is
 * routed by the entry's label string: most labels start a fixed activity, and the analysis label
 * is passed to an optional OnAnalysisClickListener. Labels that match no case are ignored.
 */
package com.torsabex.order.me.table;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torsabex.order.R;
import com.torsabex.order.bean.TableBean;
import com.torsabex.order.me.bainmincollection.BianMinCollectionActivity;
import com.torsabex.order.me.baosun.BaoSunActivity;
import com.torsabex.order.me.bianmindetail.BianMinDetailActivity;
import com.torsabex.order.me.chayidan.ChayiDanActivity;
import com.torsabex.order.me.lowprofit.LowProfitActivity;
import com.torsabex.order.me.payment.PaymentActivity;
import com.torsabex.order.me.peihuodan.PeiHuoDanActivity;
import com.torsabex.order.me.quehuo.QuehuoActivity;
import com.torsabex.order.me.reback.RebackActivity;
import com.torsabex.order.me.rebackh6.RebackH6Activity;
import com.torsabex.order.me.recall.RecallActivity;
import com.torsabex.order.me.reward.RewardQueryActivity;
import com.torsabex.order.me.storedailysale.StoreDailySaleActivity;

import java.util.List;

import app.base.BaseViewHolder;

public class TableCenterAdapter extends RecyclerView.Adapter<TableCenterAdapter.TableCenterHolder> {

    /**
     * The caller's list is stored as given, and getItemCount, bind and click routing all read it
     * at call time.
     */
    private final List<TableBean> tables;
    /**
     * May be null, in which case taps on the analysis entry do nothing.
     */
    private OnAnalysisClickListener clickListener;

    public TableCenterAdapter(List<TableBean> tables) {
        this.tables = tables;
    }

    @Override
    public TableCenterHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final TableCenterHolder holder = new TableCenterHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_table, parent, false));

        // The listener is attached once per holder, and it looks up the holder's current position
        // when clicked, so it stays correct after the holder is rebound to another entry.
        holder.itemView.setOnClickListener(v -> {
            // NO_POSITION (-1) occurs while the holder is being removed or awaiting layout, and
            // returning here avoids calling tables.get(-1).
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The String switch compares labels with equals, so the labels must match the
            // activity's text character for character.
            switch (tables.get(holder.getAdapterPosition()).name) {
                case "我要退货":
                    RebackActivity.start(parent.getContext());
                    break;
                case "退货通知单":
                    RecallActivity.start(parent.getContext());
                    break;
                case "我要退货H6":
                    RebackH6Activity.start(parent.getContext());
                    break;
                case "统配收货":
                    PeiHuoDanActivity.start(parent.getContext());
                    break;
                case "统配收货差异单":
                    ChayiDanActivity.start(parent.getContext());
                    break;
                case "门店日销售汇总":
                    StoreDailySaleActivity.start(parent.getContext());
                    break;
                case "低毛利报表":
                    LowProfitActivity.start(parent.getContext());
                    break;
                case "鲜食报损":
                    BaoSunActivity.start(parent.getContext());
                    break;
                case "便民服务统计":
                    BianMinCollectionActivity.start(parent.getContext());
                    break;
                case "直配收货":
                    // Both of these labels open PeiHuoDanActivity with type 1, rather than calling
                    // the no-type start used for the first label.
                    PeiHuoDanActivity.startWithType(parent.getContext(), 1);
                    break;
                case "直送收货":
                    PeiHuoDanActivity.startWithType(parent.getContext(), 1);
                    break;
                case "缺货报表":
                    QuehuoActivity.start(parent.getContext());
                    break;
                case "便民资金明细":
                    BianMinDetailActivity.launch(parent.getContext());
                    break;
                case "兑奖商品查询":
                    RewardQueryActivity.start(parent.getContext());
                    break;
                case "货款结算":
                    PaymentActivity.start(parent.getContext());
                    break;
                // This is the only label the adapter does not handle itself; the action is left to
                // the listener, which the activity sets.
                case "分析报表":
                    if (clickListener != null) {
                        clickListener.onAnalysisClick();
                    }
                default:
                    break;
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(TableCenterHolder holder, int position) {
        // Cells are recycled, so bind replaces the icon and label each time a holder is reused.
        holder.bind(tables.get(position));
    }

    @Override
    public int getItemCount() {
        return tables.size();
    }

    public void setClickListener(OnAnalysisClickListener listener) {
        clickListener = listener;
    }

    /**
     * Package-private, so only classes in this package, such as TableCenterActivity, can implement
     * it.
     */
    interface OnAnalysisClickListener {
        void onAnalysisClick();
    }

    public static class TableCenterHolder extends BaseViewHolder {

        @BindView(R.id.iv_table_image)
        ImageView ivTableImage;
        @BindView(R.id.tv_table_name)
        TextView tvTableName;

        private TableBean tableBean;

        public TableCenterHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(Object object) {
            // The object must be a TableBean, or the cast throws ClassCastException.
            tableBean = (TableBean) object;
            ivTableImage.setImageResource(tableBean.image);
            tvTableName.setText(tableBean.name);
        }
    }
}

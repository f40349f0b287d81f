/*
 * Shows exhibits in a RecyclerView, with one item_exhibits row per list entry. The type given to
 * the constructor selects which status text the row shows and whether tapping the row opens
 * ExhibitDetailActivity. onBindViewHolder passes each bean and the type to ExhibitsHolder.bind,
 * which fills the name, period, money and status lines. The list is kept by reference, so the
 * caller must notify the adapter after changing it.
 */
package com.torsabex.order.me.exhibit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.ExhibitBean;

import java.util.List;

public class ExhibitsAdapter extends RecyclerView.Adapter<ExhibitsAdapter.ExhibitsHolder>{

    private final Context context;
    private final List<ExhibitBean> exhibits;
    /**
     * The type is fixed for the adapter's lifetime. Values 0 to 3 select the status branch in
     * bind, and only 0 and 1 make rows clickable.
     */
    private final int type;

    public ExhibitsAdapter(Context context, List<ExhibitBean> exhibits, int type) {
        this.context = context;
        this.exhibits = exhibits;
        this.type = type;
    }

    @Override
    public ExhibitsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ExhibitsHolder holder = new ExhibitsHolder(
                LayoutInflater.from(context).inflate(R.layout.item_exhibits, parent, false));

        // Rows of type 2 and 3 get no click listener, so tapping them does nothing.
        if (type == 0 || type == 1) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // holder.exhibit is read when the row is clicked, not when the listener is
                    // created. A recycled holder therefore opens the exhibit it was most recently
                    // bound to.
                    ExhibitDetailActivity.start(context, holder.exhibit, type);
                }
            });

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(ExhibitsHolder holder, int position) {
        holder.bind(exhibits.get(position), type);
    }

    @Override
    public int getItemCount() {
        return exhibits.size();
    }

    static class ExhibitsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_exhibit_name)
        TextView tvExhibitName;
        @BindView(R.id.tv_exhibit_baomin_time)
        TextView tvExhibitBaominTime;
        @BindView(R.id.tv_exhibit_time)
        TextView tvExhibitTime;
        @BindView(R.id.tv_exhibit_money)
        TextView tvExhibitMoney;
        @BindView(R.id.tv_exhibit_count)
        TextView tvExhibitCount;

        ExhibitBean exhibit;

        public ExhibitsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The text is set field by field and some branches set nothing. Because a recycled holder
         * keeps the previous row's text and colors, those branches display stale values.
         */
        public void bind(ExhibitBean exhibit, int type) {
            this.exhibit = exhibit;
            tvExhibitName.setText(exhibit.project_title);
            tvExhibitBaominTime.setText("报名时间：" + exhibit.enroll_begin + " 到 " + exhibit.enroll_end);
            tvExhibitTime.setText("上传时间：" + exhibit.upload_begin + " 到 " + exhibit.upload_end);
            // An empty or null businesstype is shown the same as "1", as a plain amount.
            if (TextUtils.isEmpty(exhibit.businesstype)) {
                tvExhibitMoney.setText("陈列金额：" + exhibit.money);
            } else {
                if (exhibit.businesstype.contentEquals("1")) {
                    tvExhibitMoney.setText("陈列金额：" + exhibit.money);
                } else if (exhibit.businesstype.contentEquals("2")) {
                    // With businesstype "2", ratio 5 and money 100, the row shows 按提成比率：5%，保底：100.
                    // With money 0, the part after the percent sign is dropped. Any businesstype
                    // other than "1" or "2" leaves the money text unchanged.
                    if (exhibit.money == 0) {
                        tvExhibitMoney.setText("按提成比率：" + exhibit.ratio + "%");
                    } else {
                        tvExhibitMoney.setText("按提成比率：" + exhibit.ratio + "%，保底：" + exhibit.money);
                    }
                }
            }
            switch (type) {
                case 0: // 报名
                    // Only isenroll values 0, 2 and 3 are handled. Any other value leaves the
                    // count text and both colors as they were, and only this type 0 branch ever
                    // sets colors.
                    switch (exhibit.isenroll) {
                        case 0:
                            // 0未报名
                            tvExhibitMoney.setTextColor(tvExhibitMoney.getContext().getResources().getColor(R.color.textPriceColor));
                            tvExhibitCount.setTextColor(tvExhibitMoney.getContext().getResources().getColor(R.color.textPriceColor));
                            // The remaining places are quota minus enrollnum, e.g. 10 minus 3
                            // gives 7. The result goes negative if enrollnum exceeds quota.
                            tvExhibitCount.setText("报名状态：待报名" + " / 剩余名额：" + (exhibit.quota - exhibit.enrollnum));
                            break;
                        case 2:
                            // 2待审核
                            tvExhibitMoney.setTextColor(tvExhibitMoney.getContext().getResources().getColor(R.color.order_background));
                            tvExhibitCount.setTextColor(tvExhibitMoney.getContext().getResources().getColor(R.color.order_background));
                            tvExhibitCount.setText("报名状态：报名审核中" + " / 剩余名额：" + (exhibit.quota - exhibit.enrollnum));
                            break;
                        case 3:
                            tvExhibitMoney.setTextColor(tvExhibitMoney.getContext().getResources().getColor(R.color.textColor66));
                            tvExhibitCount.setTextColor(tvExhibitMoney.getContext().getResources().getColor(R.color.textColor66));
                            tvExhibitCount.setText("报名状态：报名不通过" + " / 剩余名额：" + (exhibit.quota - exhibit.enrollnum));
                            break;
                    }
                    break;
                // Any first_audit value other than -1 is shown as waiting for upload. The remark
                // is appended in parentheses only when it is non-empty.
                case 1:
                    // 上传
                    if (exhibit.first_audit==-1){
                        // 初审失败
                        if (TextUtils.isEmpty(exhibit.firstRemark)) {
                            tvExhibitCount.setText("陈列状态：审核失败，请重新上传");
                        } else {
                            tvExhibitCount.setText("陈列状态：审核失败，请重新上传（" + exhibit.firstRemark + "）");
                        }
                    }else {
                        tvExhibitCount.setText("陈列状态：待上传");
                    }
                    break;
                case 2:
                    // 初审
                    String text;
                    // The text has two parts, first-stage then final-stage. For example,
                    // first_audit 1, last_audit -1 and lastRemark blurry give 初审通过-终审失败（blurry）.
                    if (exhibit.first_audit == 1) {
                        text = "初审通过";
                    } else {
                        text = "待初审";
                    }
                    if (exhibit.last_audit == 1) {
                        text += "-终审通过";
                    } else if (exhibit.last_audit == -1) {
                        text += "-终审失败" + (TextUtils.isEmpty(exhibit.lastRemark) ? "" : "（" + exhibit.lastRemark + "）");
                    } else {
                        text += "-待终审";
                    }
                    tvExhibitCount.setText("陈列状态：" + text);
                    break;
                case 3:
                    // 终审
                    if (exhibit.last_audit == 1) {
                        tvExhibitCount.setText("陈列状态：审核通过");
                    } else {
                        tvExhibitCount.setText("陈列状态：审核失败" + (TextUtils.isEmpty(exhibit.lastRemark) ? "" : "（" + exhibit.lastRemark + "）"));
                    }
                    break;
            }
        }
    }
}

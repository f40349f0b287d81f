/*
 * Shows one card per StoreDailySaleBean in a RecyclerView. The adapter keeps the list it is given
 * and reads it on every size and bind call. The owner therefore changes that list and calls
 * notifyDataSetChanged to update the rows. Each holder binds its seven TextViews in its
 * constructor and writes labelled values in bind.
 */
package com.torsabex.order.me.storedailysale;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.StoreDailySaleBean;

import java.util.List;

public class StoreDailySaleAdapter extends RecyclerView.Adapter<StoreDailySaleAdapter.BianMinDetailHolder> {

  public StoreDailySaleAdapter(List<StoreDailySaleBean> beans) {
    // The list is stored as passed, not copied.
    this.beans = beans;
  }

  @Override
  public void onBindViewHolder(BianMinDetailHolder holder, int position) {
    holder.bind(beans.get(position));
  }

  @Override
  public BianMinDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
    // still passed so the layout params come from it.
    View view = inflater.inflate(R.layout.item_store_daily_sale, parent, false);
    BianMinDetailHolder holder = new BianMinDetailHolder(view);
    return holder;
  }

  @Override
  public int getItemCount() {
    return beans.size();
  }

  private final List<StoreDailySaleBean> beans;

  static class BianMinDetailHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.tv_sale_money) TextView tvSaleMoney;
    @BindView(R.id.tv_sale_cost) TextView tvSaleCost;
    @BindView(R.id.tv_profit_num) TextView tvProfitNum;
    @BindView(R.id.tv_not_bianmin_profit) TextView tvNotBianminProfit;
    @BindView(R.id.tv_customer_num) TextView tvCustomerNum;
    @BindView(R.id.tv_single_customer_price) TextView tvSingleCustomerPrice;

    public BianMinDetailHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * This is the last bean bound; it is replaced on each bind as the holder is reused.
     */
    StoreDailySaleBean bean;

    protected void bind(StoreDailySaleBean bean) {
      this.bean = bean;
      // Values are joined to fixed Chinese labels by string concatenation, so a null field shows
      // as the text null.
      tvDate.setText("发生日期：" + this.bean.createDate);
      tvCustomerNum.setText("客流量：" + this.bean.customerNum);
      // Only this value gets a percent sign, so 12.5 shows as 12.5% after the label; the value is
      // printed as stored, not scaled.
      tvNotBianminProfit.setText("去便民毛利率：" + this.bean.notBianMinProfit + "%");
      tvProfitNum.setText("毛利额：" + this.bean.profitNum);
      tvSaleCost.setText("销售成本：" + this.bean.saleCost);
      tvSaleMoney.setText("销售金额：" + this.bean.saleMoney);
      tvSingleCustomerPrice.setText("客单价：" + this.bean.singleCustomerPrice);
    }
  }
}

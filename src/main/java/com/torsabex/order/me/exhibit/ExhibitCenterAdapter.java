/*
 * Renders TableBean tiles into a RecyclerView and reports taps by position. The list is shared
 * with its owner, which mutates it and then calls notifyDataSetChanged. Each holder gets one click
 * listener, set when the holder is created rather than on every bind.
 */
package com.torsabex.order.me.exhibit;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseViewHolder;

import butterknife.BindView;

import com.torsabex.order.R;
import com.torsabex.order.bean.TableBean;

import java.util.List;

public class ExhibitCenterAdapter extends RecyclerView.Adapter<ExhibitCenterAdapter.TableCenterHolder> {

  /**
   * Same list object the caller passed, so changes the caller makes show on the next notify.
   */
  private final List<TableBean> tables;
  private OnItemClickListener listener;

  public ExhibitCenterAdapter(List<TableBean> tables, OnItemClickListener listener) {
    this.tables = tables;
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(TableCenterHolder holder, int position) {
    holder.bind(tables.get(position));
  }

  @Override
  public TableCenterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final TableCenterHolder holder = new TableCenterHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_table, parent, false));
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Position is read at click time, so a recycled holder reports its current slot. It can be
        // -1 (NO_POSITION) while the holder has no adapter position.
        listener.onItemClick(holder.getAdapterPosition());
      }
    });
    return holder;
  }

  @Override
  public int getItemCount() {
    return tables.size();
  }

  interface OnItemClickListener {
    void onItemClick(int index);
  }

  public static class TableCenterHolder extends BaseViewHolder {
    @BindView(R.id.iv_table_image) ImageView ivTableImage;
    @BindView(R.id.tv_table_name) TextView tvTableName;
    private TableBean item;

    public TableCenterHolder(View itemView) {
      super(itemView);
    }

    @Override
    protected void bind(Object bean) {
      item = (TableBean) bean;
      ivTableImage.setImageResource(item.image);
      // A tile with count 3 reads as name(3) in textPriceColor; a count of zero or less shows the
      // bare name in textColor66.
      if (item.count > 0) {
        tvTableName.setText(item.name + "(" + item.count + ")");
        tvTableName.setTextColor(tvTableName.getContext().getResources().getColor(R.color.textPriceColor));
      } else {
        tvTableName.setText(item.name);
        tvTableName.setTextColor(tvTableName.getContext().getResources().getColor(R.color.textColor66));
      }
    }
  }
}

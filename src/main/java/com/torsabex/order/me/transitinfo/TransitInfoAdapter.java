/*
 * Shows a list of TransitInfoBean records as rows in a RecyclerView, one row per list entry. The
 * RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off to createHolder and
 * bindHolder. Each holder saves the original text colours of the sr and zc amount views and their
 * labels when it is built. bindHolder then turns those views red when the amount has text and
 * restores the saved colours when it does not. The list is held by reference, so the owner changes
 * it in place and then notifies the adapter.
 */
package com.torsabex.order.me.transitinfo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.TransitInfoBean;

import java.util.List;

public class TransitInfoAdapter extends RecyclerView.Adapter{

  private final Context context;
  /**
   * The caller's list, not a copy, so the item count and positions follow whatever the caller
   * later puts in it; it must be non-null because getItemCount reads its size.
   */
  private List<TransitInfoBean> beans;

  public TransitInfoAdapter(Context context,List<TransitInfoBean> beans) {
    this.context=context;
    this.beans = beans;
  }

  public transitinfoholder createHolder(ViewGroup parent, int viewType){
    // Every row uses the same item layout whatever the viewType.
    View view = View.inflate(context,R.layout.item_transit_info,null);
    return new transitinfoholder(view);
  }

  public void bindHolder(transitinfoholder holder,int position){
    // position runs from 0 to size minus 1, provided that every change to the list has been
    // followed by a notify call.
    TransitInfoBean bean = beans.get(position);
    // creatdate is filled from dealdate and tvBegintotal from bingetotal; each TextView shows the
    // bean's string as it stands.
    holder.creatdate.setText(bean.dealdate);
    holder.fildate.setText(bean.fildate);
    holder.tvBegintotal.setText(bean.bingetotal);
    holder.tvBusiness.setText(bean.business);
    holder.tvEndtotal.setText(bean.endtotal);
    holder.tvFlowno.setText(bean.flowno);
    holder.tvRechargetotal.setText(bean.rechargetotal);
    holder.tvSrtotal.setText(bean.srtotal);
    holder.tvZctotal.setText(bean.zctotal);
//    设置金额文字颜色
    if(bean.srtotal != null && !bean.srtotal.isEmpty()){
      // This runs only for a non-null, non-empty srtotal. Otherwise the reused view gets back
      // the colour it had when inflated. The same applies to zctotal below.
      holder.tvSrtotal.setTextColor(Color.RED);
      holder.tvSrName.setTextColor(Color.RED);
    } else {
      holder.tvSrtotal.setTextColor(holder.srtotalColors);
      holder.tvSrName.setTextColor(holder.srNameColors);
    }
    // Example: zctotal "" takes the else branch and restores the saved colours, while "12.00"
    // turns both the amount and its label red.
    if(bean.zctotal != null && !bean.zctotal.isEmpty()){
      holder.tvZctotal.setTextColor(Color.RED);
      holder.tvZcName.setTextColor(Color.RED);
    } else {
      holder.tvZctotal.setTextColor(holder.zctotalColors);
      holder.tvZcName.setTextColor(holder.zcNameColors);
    }
  }

  /**
   * Counts the current size of the shared list on every call, so it reflects changes made in
   * place.
   */
  @Override public int getItemCount() {
    return beans.size();
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever returns a transitinfoholder.
    bindHolder((transitinfoholder) holder,position);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  /**
   * Row holder; as an inner class it keeps a reference to the adapter that created it.
   */
  class transitinfoholder extends RecyclerView.ViewHolder{
    @BindView(R.id.fildate) TextView fildate;
    @BindView(R.id.creatdate) TextView creatdate;
    @BindView(R.id.tv_flowno) TextView tvFlowno;
    @BindView(R.id.tv_begintotal) TextView tvBegintotal;
    @BindView(R.id.tv_rechargetotal) TextView tvRechargetotal;
    @BindView(R.id.tv_business) TextView tvBusiness;
    @BindView(R.id.tv_srtotal) TextView tvSrtotal;
    @BindView(R.id.tv_zctotal) TextView tvZctotal;
    @BindView(R.id.tv_endtotal) TextView tvEndtotal;
    @BindView(R.id.tv_fildate_name) TextView tvFildateName;
    @BindView(R.id.tv_creatdate_name) TextView tvCreatdateName;
    @BindView(R.id.tv_sr_name) TextView tvSrName;
    @BindView(R.id.tv_zc_name) TextView tvZcName;
    /**
     * Saved once in the constructor, before any bind can recolour the views, so they hold the
     * layout's own colours that bindHolder restores.
     */
    ColorStateList srtotalColors;
    ColorStateList srNameColors;
    ColorStateList zctotalColors;
    ColorStateList zcNameColors;
    public transitinfoholder(View view) {
      super(view);
      // The binding must come first, because the TextView fields are null until it fills them and
      // getTextColors would fail.
      ButterKnife.bind(this,view);
      srtotalColors = tvSrtotal.getTextColors();
      srNameColors = tvSrName.getTextColors();
      zctotalColors = tvZctotal.getTextColors();
      zcNameColors = tvZcName.getTextColors();
    }
  }
}

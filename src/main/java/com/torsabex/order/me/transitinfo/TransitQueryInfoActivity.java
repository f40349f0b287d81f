/*
 * Screen that lists TransitInfoBean records for one uuid passed in through start. onCreate binds
 * the views and sets up the toolbar. It then asks the TransitInfoPresenter to query by
 * GlobalState.storeId and that uuid, and it attaches an adapter over the activity's own list. The
 * presenter hands results back through showTransitInfos, which replaces the list contents in place
 * and notifies the adapter.
 */
package com.torsabex.order.me.transitinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import app.util.GlobalState;
import app.base.BaseMvpActivity;
import app.base.BasePresenter;
import com.torsabex.order.bean.TransitInfoBean;

import java.util.ArrayList;
import java.util.List;

public class TransitQueryInfoActivity extends BaseMvpActivity<BasePresenter> implements TransitInfoView{

  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.tv_tool_title) TextView tvToolTitle;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.rv_transitinfo) RecyclerView rvTransitinfo;
  /**
   * Shared by reference with the adapter and never reassigned, so in-place changes here are what
   * the list view shows.
   */
  private List<TransitInfoBean> transitInfos=new ArrayList<>();
  private TransitInfoAdapter adapter;
  private String transitUuid;

  /**
   * Stores the uuid under the key "uuid", which onCreate reads back.
   */
  public static void start(Context context,String uuid){
      Intent intent=new Intent(context,TransitQueryInfoActivity.class);
      intent.putExtra("uuid",uuid);
      context.startActivity(intent);
  }

  protected TransitInfoPresenter newPresenter() {
    return new TransitInfoPresenter(this);
  }

  /**
   * The base class gets its presenter here, and because newPresenter returns a
   * TransitInfoPresenter, the cast in onCreate holds.
   */
  @Override protected BasePresenter createPresenter() {
    return newPresenter();
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_transit_info);
    ButterKnife.bind(this);
    ivBack.setVisibility(View.VISIBLE);
    tvToolTitle.setText("公交卡充值资金明细");
    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    // A String put with putExtra is Serializable, so this cast returns it; the result is null when
    // no "uuid" extra was set.
    transitUuid=(String)getIntent().getSerializableExtra("uuid");
    ((TransitInfoPresenter) presenter).queryTransitInfo(GlobalState.storeId,transitUuid);
    // The adapter wraps transitInfos itself, so results only need to be copied into that list,
    // followed by a notify.
    adapter = new TransitInfoAdapter(this,transitInfos);
    rvTransitinfo.setAdapter(adapter);
    rvTransitinfo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

  }

//接收后台返回的明细列表
  @Override public void showTransitInfos(List<TransitInfoBean> transilst){
    // Clearing before adding means each result replaces the previous one, and an empty result
    // empties the list; a null argument would make addAll throw.
    transitInfos.clear();
    transitInfos.addAll(transilst);
    adapter.notifyDataSetChanged();
  }

  /**
   * Nothing needs to happen here when a request ends.
   */
  @Override public void onRequestFinished() {

  }
}

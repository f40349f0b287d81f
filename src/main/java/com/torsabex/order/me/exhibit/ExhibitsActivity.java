/*
 * Lists the exhibits passed in by start and keeps that list in step with bus events. The type
 * extra picks one of four titles, and the list comes from the "list" extra with pull refresh and
 * load more turned off. A NameBean event removes or marks exhibits whose project_store_id matches.
 * A TitleBean event, which ExhibitPhotoActivity posts after an upload, removes matching exhibits.
 * Both subscriptions are dropped in onDestroy.
 */
package com.torsabex.order.me.exhibit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.base.BaseActivity;
import com.torsabex.order.bean.ExhibitBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import app.model.NameBean;
import app.model.TitleBean;
import app.util.RxBus;
import app.util.RxBusSubscriber;

public class ExhibitsActivity extends BaseActivity {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_tool_title)
  TextView tvToolTitle;
  @BindView(R.id.swipe_target)
  RecyclerView swipeTarget;
  @BindView(R.id.swipeToLoadLayout)
  SwipeToLoadLayout swipeToLoadLayout;
  ExhibitsAdapter adapter;
  private List<ExhibitBean> exhibits = new ArrayList<>();
  private int type;
  private Subscription enrollSubscription;
  private Subscription subscription;

  @OnClick(R.id.iv_back)
  public void onClick() {
    onBackPressed();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_exhibits);
    type = getIntent().getIntExtra("type", 0);
    // The list extra must be present, because addAll throws on null.
    exhibits.addAll((List<ExhibitBean>) getIntent().getSerializableExtra("list"));
    ivBack.setVisibility(View.VISIBLE);
    // Type values outside 0 to 3 leave the title as the layout sets it.
    switch (type) {
      case 0:
        tvToolTitle.setText("待报名陈列");
        break;
      case 1:
        tvToolTitle.setText("待上传陈列");
        break;
      case 2:
        tvToolTitle.setText("审核中陈列");
        break;
      case 3:
        tvToolTitle.setText("审核通过陈列");
        break;
    }
    // With both gestures off, the list changes only through the bus events below.
    swipeToLoadLayout.setRefreshEnabled(false);
    swipeToLoadLayout.setLoadMoreEnabled(false);
    swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    adapter = new ExhibitsAdapter(this, exhibits, type);
    swipeTarget.setAdapter(adapter);

    enrollSubscription = RxBus.getDefault().toObservable(NameBean.class).subscribe(new RxBusSubscriber<NameBean>() {
      @Override
      protected void onEvent(NameBean refreshEvent) {
        // Walks from the end so that remove(i) does not shift entries not yet visited.
        for (int i = exhibits.size() - 1; i >= 0; i--) {
          if (exhibits.get(i).project_store_id.contentEquals(refreshEvent.name)) {
            // An isenroll of 1 removes the exhibit; any other value is set to 2 and the exhibit
            // stays.
            if (exhibits.get(i).isenroll == 1) {
              exhibits.remove(i);
            } else {
              exhibits.get(i).isenroll = 2;
            }
          }
        }
        adapter.notifyDataSetChanged();
      }
    });
    subscription = RxBus.getDefault().toObservable(TitleBean.class).subscribe(new RxBusSubscriber<TitleBean>() {
      @Override
      protected void onEvent(TitleBean refreshEvent) {
        // Same backward walk, and every matching exhibit is removed.
        for (int i = exhibits.size() - 1; i >= 0; i--) {
          if (exhibits.get(i).project_store_id.contentEquals(refreshEvent.name)) {
            exhibits.remove(i);
          }
        }
        adapter.notifyDataSetChanged();
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    enrollSubscription.unsubscribe();
    subscription.unsubscribe();
  }

  /**
   * The cast throws if the list's runtime type is not Serializable, so callers must pass a
   * serializable list such as an ArrayList.
   */
  public static void start(Context context, List<ExhibitBean> exhibits, int type) {
    Intent intent = new Intent(context, ExhibitsActivity.class);
    intent.putExtra("list", (Serializable) exhibits);
    intent.putExtra("type", type);
    context.startActivity(intent);
  }
}

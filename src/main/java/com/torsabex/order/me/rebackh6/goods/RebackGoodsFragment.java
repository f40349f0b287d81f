/*
 * Lists return goods page by page, lets the user search and pick a return category, and submits
 * each quantity change as a difference from the stored count. Search, a category change and bus
 * events only set the swipe layout refreshing, and rely on its refresh listener, onRefresh, to
 * reload page 1. The presenter answers a load with showGoodsList or finishLoading. A quantity edit
 * from the adapter records a pending position and count, and updateCartCount applies them once the
 * server accepts. The bus subscriptions started in initView are cancelled in onDestroyView.
 */
package com.torsabex.order.me.rebackh6.goods;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.RebackGoodsBean;
import com.torsabex.order.view.LoginEditText;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import app.base.BaseMvpFragment;

import app.model.CartRefreshEvent;
import app.model.NamedCount;
import app.model.PageSwitchEvent;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

import app.util.PriceFormatter;
import app.util.RxBus;
import app.util.RxBusSubscriber;

public class RebackGoodsFragment extends
    BaseMvpFragment<RebackGoodsPresenter>
    implements
    OnLoadMoreListener,
    OnRefreshListener,
    RebackGoodsView,
    RebackGoodsAdapter.AmountChangeListener {

  public static RebackGoodsFragment newInstance() {
    return new RebackGoodsFragment();
  }

  @BindView(R.id.tv_tool_title) TextView tvToolTitle;
  @BindView(R.id.et_search) LoginEditText etSearch;
  @BindView(R.id.swipe_target) RecyclerView swipeTarget;
  @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
  @BindView(R.id.tv_reward_type) TextView tvRewardType;

  private RebackGoodsAdapter adapter;
  /**
   * Shared by reference with the adapter, so each change here has to be followed by a notify call
   * on it.
   */
  private List<RebackGoodsBean> goodsList = new ArrayList<>();
  private String searchKeyword;
  /**
   * The page last requested. While it is 1, an arriving page replaces the list instead of being
   * appended.
   */
  private int pageIndex = 1;
  /**
   * Index of the checked item in the category dialog, 0 or 1. It is sent to the server as the
   * method argument.
   */
  private int rewardType = 0;
  private Subscription subscription;
  private Subscription countSubscription;
  private Subscription pageSwitchSubscription;

  // 提交成功后要更新的位置和数量
  private int pendingPosition = -1;
  /**
   * A position of -1 means nothing is pending. Each submission overwrites both fields, so every
   * successful reply applies whatever the latest submission stored.
   */
  private int pendingCount = -1;

  @Override protected RebackGoodsPresenter createPresenter() {
    return new RebackGoodsPresenter(this);
  }

  @Override public void updateCartCount() {
    // Reset to -1 whenever page 1 is shown or fails, so a reply that arrives after the list was
    // cleared doesn't index a removed row.
    if (pendingPosition < 0) {
      return;
    }
    goodsList.get(pendingPosition).num = pendingCount;
    // The String payload makes RebackGoodsItemAnimator play the count switch on the same holder
    // instead of a full change animation.
    adapter.notifyItemChanged(pendingPosition, "update_reback_cart_count");
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_rebackh6_goods;
  }

  @Override public void initView(View view) {
    tvToolTitle.setText("退货商品H6");
    swipeToLoadLayout.setOnRefreshListener(this);
    swipeToLoadLayout.setOnLoadMoreListener(this);
    DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),
        DividerItemDecoration.VERTICAL);
    itemDecoration.setDrawable(getResources().getDrawable(R.drawable.item_goods_decoration));
    swipeTarget.addItemDecoration(itemDecoration);
    swipeTarget.setLayoutManager(
        new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    swipeTarget.setItemAnimator(new RebackGoodsItemAnimator());
    adapter = new RebackGoodsAdapter(goodsList, this);
    swipeTarget.setAdapter(adapter);
    // Matches rows by gdgid against the event's name and copies in its count. notifyDataSetChanged
    // runs once for each matching row.
    countSubscription = RxBus.getDefault()
        .toObservable(NamedCount.class)
        .subscribe(new RxBusSubscriber<NamedCount>() {
          @Override protected void onEvent(NamedCount namedCount) {
            // 更新本地的数量
            for (int i = 0; i < goodsList.size(); i++) {
              if (goodsList.get(i).gdgid.contentEquals(namedCount.name)) {
                goodsList.get(i).num = namedCount.count;
                adapter.notifyDataSetChanged();
              }
            }
          }
        });
    pageSwitchSubscription = RxBus.getDefault()
        .toObservable(PageSwitchEvent.class)
        .subscribe(new RxBusSubscriber<PageSwitchEvent>() {
          @Override protected void onEvent(PageSwitchEvent pageSwitchEvent) {
            SwipeToLoadLayout swipeToLoadLayout = RebackGoodsFragment.this.swipeToLoadLayout;
            // The field is null once the views are unbound, so an event arriving then does
            // nothing.
            if (swipeToLoadLayout != null) {
              swipeToLoadLayout.setRefreshing(true);
            }
          }
        });
    subscription = RxBus.getDefault().toObservable(CartRefreshEvent.class)
        .subscribe(new RxBusSubscriber<CartRefreshEvent>() {
          @Override protected void onEvent(CartRefreshEvent cartRefreshEvent) {
            SwipeToLoadLayout swipeToLoadLayout = RebackGoodsFragment.this.swipeToLoadLayout;
            if (swipeToLoadLayout != null) {
              swipeToLoadLayout.setRefreshing(true);
            }
          }
        });
    // Posted so the first load starts after initView returns, which fills the list when the screen
    // opens.
    swipeToLoadLayout.post(new Runnable() {
      @Override public void run() {
        swipeToLoadLayout.setRefreshing(true);
      }
    });
  }

  @Override public void loadData() {

  }

  @Override public void finishLoading() {
    // After a failed page 1 the list is emptied. After a failed later page the index steps back,
    // so the next load more asks for the same page again; for example, with pages 1 and 2 loaded,
    // a failed request for 3 leaves pageIndex at 2.
    if (pageIndex == 1) {
      pendingPosition = -1;
      goodsList.clear();
      adapter.notifyDataSetChanged();
    } else {
      pageIndex--;
    }
    swipeToLoadLayout.setRefreshing(false);
    swipeToLoadLayout.setLoadingMore(false);
  }

  @Override public void onLoadMore() {
    // pageIndex is increased before the request, steps back in finishLoading when that page fails,
    // and goes back to 1 in onRefresh.
    presenter.loadGoods(rewardType, searchKeyword, ++pageIndex);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // The unbinder is kept for onDestroyView, which clears these view fields.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  Unbinder unbinder;

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Cancels the three bus subscriptions before the views that their handlers touch are unbound.
    subscription.unsubscribe();
    countSubscription.unsubscribe();
    pageSwitchSubscription.unsubscribe();
    unbinder.unbind();
  }

  @Override public void onRefresh() {
    pageIndex = 1;
    presenter.loadGoods(rewardType, searchKeyword, 1);
    // Search also reloads through here, so the keyboard is hidden on every refresh.
    PriceFormatter.hideKeyboard(getContext(), etSearch);
  }

  @Override public void showGoodsList(List<RebackGoodsBean> list) {
    // Page 1 replaces the list and scrolls to the top, and clears any pending position that
    // pointed into the old rows. Later pages are appended.
    if (pageIndex == 1) {
      swipeTarget.scrollToPosition(0);
      pendingPosition = -1;
      goodsList.clear();
    }
    goodsList.addAll(list);
    adapter.notifyDataSetChanged();
    swipeToLoadLayout.setRefreshing(false);
    swipeToLoadLayout.setLoadingMore(false);
  }

  @OnClick({ R.id.tv_reward_type, R.id.tv_search })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_search:
        // 搜索
        searchKeyword = etSearch.getText().toString();
        swipeToLoadLayout.setRefreshing(true);
        break;
      case R.id.tv_reward_type:
        // 选择退货类别
        final String[] items = new String[]{ "商品退货", "兑奖物" };
        new AlertDialog.Builder(getContext())
            .setTitle("选择退货类别")
            .setSingleChoiceItems(items, rewardType, new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                tvRewardType.setText(items[which]);
                rewardType = which;
                swipeToLoadLayout.setRefreshing(true);
              }
            })
            .setNegativeButton("取消", null)
            .show();
        break;
    }
  }

  @Override public void onAmountChanged(final int position, final int amount) {
    // A "W" row needs a reason code before any quantity change is sent.
    if (goodsList.get(position).purrtn.contentEquals("W")
        && TextUtils.isEmpty(goodsList.get(position).currentRebackCode)) {
      showToast("请选择退货原因！");
      // 刷新该项，让数量控件恢复原来的数量
      adapter.notifyItemChanged(position, new Object());
      return;
    }
    // 把被点选的位置纪录下来
    pendingPosition = position;
    pendingCount = amount;
    // 提交与当前数量的差值
    int increment = amount - goodsList.get(position).num;
    // Example: num 3, control shows 5, sends +2; control shows 2, sends -1. bean.num takes the
    // new amount at once, so a second change before updateCartCount sends only its own difference.
    goodsList.get(position).num = amount;
    presenter.submitReback(goodsList.get(position).gdgid,
        increment, rewardType,
        goodsList.get(pendingPosition).currentRebackCode);
  }
}

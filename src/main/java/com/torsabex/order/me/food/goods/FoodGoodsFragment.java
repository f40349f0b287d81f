/*
 * Screen for ordering fresh food for the next day. loadData asks the presenter for the categories.
 * showFoodTypes then selects the first one. Loading is started by calling setRefreshing(true), and
 * the layout's refresh callback onRefresh fetches foods for foodTypeCode and orderFlag. The
 * results arrive in showFoods or onFoodsError, which always stop the spinner. A change of
 * category, of the flag radio group, or an event from the bus reloads by the same route. Selecting
 * a row fills the detail panel. A changed quantity is submitted through the presenter, and
 * onSubmitSuccess applies it to the list only after the server accepts it.
 */
package com.torsabex.order.me.food.goods;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.bean.FoodBean;
import com.torsabex.order.bean.FoodTypeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Subscription;

import app.base.BaseMvpFragment;
import app.model.CartRefreshEvent;
import app.model.CodeBean;
import app.model.NamedCount;
import app.model.PageSwitchEvent;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import app.util.ImageLoader;
import app.util.RxBus;
import app.util.RxBusSubscriber;

public class FoodGoodsFragment extends BaseMvpFragment<FoodGoodsPresenter> implements OnRefreshListener, FoodGoodsView, FoodGoodsAdapter.OnFoodActionListener {

    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.tv_food_type)
    TextView tvFoodType;

    @BindView(R.id.iv_food_image)
    ImageView ivFoodImage;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_food_in_price)
    TextView tvFoodInPrice;

    @BindView(R.id.tv_food_sale_price)
    TextView tvFoodSalePrice;

    @BindView(R.id.tv_food_profit)
    TextView tvFoodProfit;

    @BindView(R.id.tv_food_code)
    TextView tvFoodCode;

    @BindView(R.id.tv_food_out)
    TextView tvFoodOut;

    @BindView(R.id.tv_food_count)
    TextView tvFoodCount;

    @BindView(R.id.tv_food_time)
    TextView tvFoodTime;

    @BindView(R.id.tv_food_info)
    TextView tvFoodInfo;

    @BindView(R.id.rg_flag)
    RadioGroup rgFlag;

    /**
     * Categories from the last showFoodTypes; indexes match foodTypeNames and the dialog's choice
     * index.
     */
    private List<FoodTypeBean> foodTypes = new ArrayList<>();
    private String[] foodTypeNames;

    /**
     * The same list object is handed to the adapter, so every change here must be followed by a
     * notify call on the adapter.
     */
    private List<FoodBean> foods = new ArrayList<>();
    private FoodGoodsAdapter adapter;

    private Subscription subscription;
    private Subscription pageSwitchSubscription;
    private Subscription cartRefreshSubscription;
    private Subscription codeSubscription;

    /**
     * Choice highlighted when the category dialog opens; it changes only when a choice is made in
     * that dialog.
     */
    private int selectedTypeIndex = 0;

    /**
     * Category code sent to loadFoods; an empty value blocks loading in onRefresh.
     */
    private String foodTypeCode;
    private String orderFlag = "1";

    /**
     * orderPosition, orderQuantity and orderFood hold the last submitted change until
     * onSubmitSuccess applies it.
     */
    private int orderPosition = -1;
    private int orderQuantity = -1;
    private FoodBean orderFood;

    public static FoodGoodsFragment newInstance() {
        return new FoodGoodsFragment();
    }

    @Override
    public void initView(View view) {
        tvToolTitle.setText("鲜食订货");
        // The sales date is tomorrow. Calendar.add rolls over month and year ends.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        Date tomorrow = calendar.getTime();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 to 6. If
        // tomorrow is a Wednesday (4), day is "3".
        String day = calendar.get(Calendar.DAY_OF_WEEK) - 1 + "";
        // Sunday maps to 0 and is shown as 天
        if (calendar.get(Calendar.DAY_OF_WEEK) - 1 == 0) {
            day = "天";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        String date = sdf.format(tomorrow) + "(明天 ,星期" + day + ")";
        tvDate.setText("销售日期：" + date);
        swipeToLoadLayout.setOnRefreshListener(FoodGoodsFragment.this);
        // Only pull-to-refresh is used; the whole category list comes in one load.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        rgFlag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The rb_rengong button sends flag "1" and the other choice sends "0". The list is
                // then reloaded for the new flag.
                orderFlag = checkedId == R.id.rb_rengong ? "1" : "0";
                swipeToLoadLayout.setRefreshing(true);
            }
        });
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.linearlayout_vertical_divider));
        swipeTarget.addItemDecoration(itemDecoration);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        swipeTarget.setItemAnimator(new FoodItemAnimator());
        adapter = new FoodGoodsAdapter(foods, this);
        swipeTarget.setAdapter(adapter);
        // Another part of the app can report a new count for a food by gid. Each matching bean
        // takes the count, and the list is redrawn.
        subscription = RxBus.getDefault().toObservable(NamedCount.class).subscribe(new RxBusSubscriber<NamedCount>() {
            @Override
            protected void onEvent(NamedCount count) {
                for (int i = 0; i < foods.size(); i++) {
                    if (foods.get(i).gid.contentEquals(count.name)) {
                        foods.get(i).psqty = count.count;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        pageSwitchSubscription = RxBus.getDefault().toObservable(PageSwitchEvent.class).subscribe(new RxBusSubscriber<PageSwitchEvent>() {
            @Override
            protected void onEvent(PageSwitchEvent event) {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(true);
                }
            }
        });

        cartRefreshSubscription = RxBus.getDefault().toObservable(CartRefreshEvent.class).subscribe(new RxBusSubscriber<CartRefreshEvent>() {
            @Override
            protected void onEvent(CartRefreshEvent event) {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(true);
                }
            }
        });
        codeSubscription = RxBus.getDefault().toObservable(CodeBean.class).subscribe(new RxBusSubscriber<CodeBean>() {
            @Override
            protected void onEvent(CodeBean codeBean) {
                // Only a non-empty code switches the category and reloads. The label and
                // selectedTypeIndex keep their previous values.
                if(swipeToLoadLayout!=null&&!TextUtils.isEmpty(codeBean.code)){
                    foodTypeCode=codeBean.code;
                    swipeToLoadLayout.setRefreshing(true);
                }
            }
        });
    }

    @Override
    public void loadData() {
        presenter.loadFoodTypes();
    }

    @Override
    protected FoodGoodsPresenter createPresenter() {
        return new FoodGoodsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_food_goods;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bus subscriptions are ended with the view because their handlers use this view's
        // widgets and adapter.
        subscription.unsubscribe();
        pageSwitchSubscription.unsubscribe();
        cartRefreshSubscription.unsubscribe();
        codeSubscription.unsubscribe();
    }

    @Override
    public void onRefresh() {
        // With no category code nothing is fetched. The spinner is stopped here because no result
        // callback would stop it.
        if(!TextUtils.isEmpty(foodTypeCode))
            presenter.loadFoods(foodTypeCode, orderFlag);
        else{
            showToastMessage("鲜食类别错误！");
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void showFoods(List<FoodBean> newFood) {
        // The list jumps to the top before its contents are replaced. Old row positions mean
        // nothing in the new data.
        swipeTarget.scrollToPosition(0);
        foods.clear();
        foods.addAll(newFood);
        // The old selected index would point at an unrelated bean in the new list, so the
        // selection is cleared.
        adapter.selectedPosition = -1;
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onFoodsError() {
        // A failed load empties the list instead of leaving the previous category's foods on
        // screen.
        foods.clear();
        adapter.selectedPosition = -1;
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void showFoodTypes(List<FoodTypeBean> data) {
        foodTypes.clear();
        foodTypes.addAll(data);
        // Each dialog label shows the category code in brackets before its name.
        foodTypeNames = new String[foodTypes.size()];
        for (int i = 0; i < foodTypes.size(); i++) {
            foodTypeNames[i] = "[" + data.get(i).scode + "]" + data.get(i).sname;
        }
        // Requires at least one category: the first one is shown and loaded right away.
        tvFoodType.setText(foodTypeNames[0]);
        foodTypeCode = data.get(0).scode;
        swipeToLoadLayout.setRefreshing(true);
    }

    @OnClick(R.id.tv_food_type)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_food_type:
                new AlertDialog.Builder(getContext())
                        .setTitle("选择鲜食类别")
                        .setSingleChoiceItems(foodTypeNames, selectedTypeIndex, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Any choice reloads, including the one already selected.
                                dialog.dismiss();
                                selectedTypeIndex = which;
                                tvFoodType.setText(foodTypeNames[which]);
                                foodTypeCode = foodTypes.get(which).scode;
                                swipeToLoadLayout.setRefreshing(true);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
        }
    }

    @Override
    public void onSubmitSuccess() {
        // The bean is found again with indexOf because positions may have shifted since
        // submission. If no element matches, the result is dropped.
        orderPosition = foods.indexOf(orderFood);
        if (orderPosition < 0) {
            return;
        }
        foods.get(orderPosition).psqty = orderQuantity;
        foods.get(orderPosition).isdzx = 0;
        // The String payload makes FoodItemAnimator skip the change animation for this row, while
        // the row is still rebound with the new count and colour.
        adapter.notifyItemChanged(orderPosition, "update_reback_cart_count");
    }

    @Override
    public void onItemSelected(int position) {
        // Fills the detail panel from the tapped bean; the adapter has already moved the
        // highlight.
        FoodBean food = foods.get(position);
        tvFoodInfo.setText(food.name);
        ImageLoader.loadImage(food.getImageUrl(), ivFoodImage);
        tvFoodInPrice.setText("进价：" + food.whsprc);
        tvFoodSalePrice.setText("售价：" + food.bdPrice);
        tvFoodProfit.setText("毛利：" + food.maolilv);
        tvFoodCode.setText("码：" + food.code);
        tvFoodOut.setText("损耗率：" + food.scraprate);
        tvFoodCount.setText("库存：" + food.curKucun);
        tvFoodTime.setText("保质期：" + food.lifetime + "天");
    }

    @Override
    public void onOrderCountChanged(int position, int quantity) {
        orderPosition = position;
        orderQuantity = quantity;
        orderFood = foods.get(position);
        // The server receives units: the quantity times psqpc, e.g. 3 × 6 = 18. The int cast drops
        // any fraction of the product. The bean keeps its old psqty until onSubmitSuccess.
        presenter.submitOrder(foods.get(position).gid, (int) (quantity * foods.get(position).psqpc), foods.get(position).whsprc);
    }
}

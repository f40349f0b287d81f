/*
 * Cart page that shows the store's fresh-food cart and lets the user step quantities, delete
 * lines, select lines and commit the order, while keeping the title and the checked total in sync.
 * Requests go to FoodCartPresenter, which answers through the FoodCartView callbacks. An amount
 * change takes two steps: onAmountChanged records the row and the new count. Then onAmountUpdated
 * applies them once the server accepts, or onItemUpdated redraws the row if it refuses. A
 * successful commit or delete reloads the cart and posts an RxBus event for other screens.
 */
package com.torsabex.order.me.food.cart;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsabex.order.R;
import com.torsabex.order.bean.FoodCartBean;
import com.torsabex.order.view.CheckableImageView;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseMvpFragment;

import app.model.CartRefreshEvent;
import app.model.NamedCount;
import app.model.PageSwitchEvent;

import app.util.PriceFormatter;
import app.util.RxBus;

public class FoodCartFragment extends BaseMvpFragment<FoodCartPresenter> implements FoodCartView, FoodCartAdapter.OnCartActionListener {
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.rv_cart)
    RecyclerView rvCart;
    @BindView(R.id.iv_select_all)
    CheckableImageView ivSelectAll;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_commit_order)
    TextView tvCommitOrder;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_delete_selected)
    TextView tvDeleteSelected;
    FoodCartAdapter adapter;
    /**
     * The same list object the adapter shows; setItems and clearItems change it in place and then
     * notify.
     */
    private List<FoodCartBean> cartItems = new ArrayList<>();

    /**
     * The pending amount update, kept between onAmountChanged and the presenter's answer; -1 until
     * the first change.
     */
    private int selectedPosition = -1;
    private int selectedAmount = -1;
    private FoodCartBean selectedItem;

    public static FoodCartFragment newInstance() {
        return new FoodCartFragment();
    }

    private void showCommitDialog(){
        new AlertDialog.Builder(getContext()).setTitle("确认提交").setMessage("确认提交鲜食订货车中商品")
                .setCancelable(true).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.commitOrder();
                    }
                }).setNegativeButton("取消", null).create().show();
    }

    private void showDeleteDialog(final String itemId, String message) {
        new AlertDialog.Builder(getContext()).setTitle("确认删除").setMessage(message)
                .setCancelable(false).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.deleteItem(itemId);
                    }
                }).setNegativeButton("取消", null).create().show();
    }

    private void updateTotalPrice() {
        // Starts checked and is unchecked by any unchecked line, so an empty cart shows select-all
        // checked and a total of 0.
        ivSelectAll.setChecked(true);
        double total = 0;
        for (int i = 0; i < cartItems.size(); i++) {
            if (cartItems.get(i).isChecked) {
                // xstotal is a string; checked lines of "45.0" and "12" give a total of 57.
                total += Double.parseDouble(cartItems.get(i).xstotal);
            } else {
                ivSelectAll.setChecked(false);
            }
        }
        tvAllPrice.setText(getContext().getString(R.string.price, PriceFormatter.format(total)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_food_cart;
    }

    @Override
    public void initView(View v) {
        tvToolTitle.setText("鲜食订货车");
        rvCart.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new FoodCartAdapter(getContext(), cartItems);
        // notifyDataSetChanged reaches onChanged, which also refreshes the count in the title.
        // notifyItemChanged with a payload reaches onItemRangeChanged through the observer's
        // default forwarding, so amount edits still update the total.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                tvToolTitle.setText(cartItems.size() == 0 ? getString(R.string.food_shopping_cart_title) :
                        String.format(getString(R.string.food_shopping_cart_title_count), cartItems.size()));
                updateTotalPrice();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                updateTotalPrice();
            }
        });
        adapter.setListener(this);
        rvCart.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        presenter.loadCart();
        dataLoaded = false;
    }

    @Override
    protected FoodCartPresenter createPresenter() {
        return new FoodCartPresenter(this);
    }

    @Override
    public void onAmountChanged(int position, int amount) {
        selectedPosition = position;
        selectedAmount = amount;
        // The bean itself is kept so onAmountUpdated can find it again even if its position has
        // changed in the meantime.
        selectedItem = cartItems.get(position);

        // The server amount counts base units: 3 packs of psqpc 6 are sent as 18.
        // alcprc is sent as is.
        presenter.updateAmount(cartItems.get(position).gid, amount * cartItems.get(position).psqpc, cartItems.get(position).alcprc);
    }

    @Override
    public void onItemUpdated() {
        // The server refused the change, so the row is redrawn from the unchanged bean and the
        // stepper returns to the stored quantity.
        adapter.notifyItemChanged(selectedPosition, 2);
    }

    @Override
    public void onDelete(int position) {
        selectedPosition = position;
        // The dialog cannot be dismissed by tapping outside it, and confirming deletes the line by
        // its draftId.
        showDeleteDialog(cartItems.get(position).draftId, "确认删除该商品？");
    }

    @Override
    public void clearItems() {
        cartItems.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setItems(List<FoodCartBean> items) {
        cartItems.clear();
        cartItems.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCommitSuccess() {
        // Runs after presenter.deleteItem succeeds.
        presenter.loadCart();
        RxBus.getDefault().post(new CartRefreshEvent());
    }

    @Override
    public void onDeleteSuccess() {
        // Runs after presenter.commitOrder succeeds; the PageSwitchEvent makes FoodActivity switch
        // to its last page.
        presenter.loadCart();
        RxBus.getDefault().post(new PageSwitchEvent());
    }

    @Override
    public void onAmountUpdated() {
        // The line is looked up again with indexOf; if the list no longer contains it, nothing is
        // updated.
        selectedPosition = cartItems.indexOf(selectedItem);
        if (selectedPosition < 0) {
            return;
        }
        cartItems.get(selectedPosition).psqty = selectedAmount;
        // The line total (which the total adds up) follows, as the row's price does.
        FoodCartBean item = cartItems.get(selectedPosition);
        // Example: price 2.5, pack size 6 and a new quantity of 3 make xstotal "45.0".
        item.xstotal = String.valueOf(item.draftGdprice * item.psqpc * item.psqty);
        adapter.notifyItemChanged(selectedPosition, 2);
        // NamedCount tells other listeners the new number of packs for this goods id.
        RxBus.getDefault().post(new NamedCount(cartItems.get(selectedPosition).gid, (int) cartItems.get(selectedPosition).psqty));
    }

    @OnClick({R.id.iv_select_all, R.id.tv_select_all, R.id.tv_commit_order, R.id.tv_delete_selected})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select_all:
            case R.id.tv_select_all:
                // The toggled state is then copied to every line, and notifyDataSetChanged reaches
                // updateTotalPrice through the observer.
                ivSelectAll.toggle();
                for (int i = 0; i < cartItems.size(); i++) {
                    cartItems.get(i).isChecked = ivSelectAll.isChecked();
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_commit_order:
                showCommitDialog();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages kept alive by the ViewPager resume along with the visible one, so only the page
        // whose user-visible hint is set reloads the cart.
        if (getUserVisibleHint()) {
            presenter.loadCart();
        }
    }
}

/*
 * Runs the return cart page: it loads the cart through CartPresenter, shows it with
 * RebackCartAdapter, and acts both as the presenter's view and as the adapter's listener. Quantity
 * changes and deletes go to the presenter. Its callbacks reload the list and post RxBus events,
 * including the PageSwitchEvent that moves RebackH6Activity to its last page. A data observer on
 * the adapter keeps the title count, the select-all mark and the total price in step with every
 * change notification.
 */
package com.torsabex.order.me.rebackh6.cart;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsabex.order.R;
import com.torsabex.order.bean.RebackCartBean;
import com.torsabex.order.me.reback.cart.picture.RebackPhotoActivity;
import com.torsabex.order.view.CheckableImageView;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseMvpFragment;

import app.model.CartRefreshEvent;
import app.model.NamedCount;
import app.model.PageSwitchEvent;

import app.util.RxBus;
import app.util.PriceFormatter;

public class RebackCartFragment extends BaseMvpFragment<CartPresenter> implements CartView, RebackCartAdapter.CartActionListener {

    @BindView(R.id.tv_tool_title) TextView tvToolTitle;
    @BindView(R.id.rv_cart) RecyclerView rvCart;
    @BindView(R.id.iv_select_all) CheckableImageView ivSelectAll;
    @BindView(R.id.tv_all_price) TextView tvAllPrice;
    @BindView(R.id.tv_commit_order) TextView tvCommitOrder;
    @BindView(R.id.tv_select_all) TextView tvSelectAll;
    @BindView(R.id.tv_delete_selected) TextView tvDeleteSelected;

    RebackCartAdapter adapter;
    /**
     * Shared with the adapter by reference; each change here is followed by a notify call so that
     * both the rows and the observer see it.
     */
    private List<RebackCartBean> cartItems = new ArrayList<>();
    /**
     * Row and quantity of the latest update or delete request. The presenter callbacks read them,
     * so they refer to the request started last; both start at -1.
     */
    private int selectedPosition = -1;
    private int pendingQuantity = -1;

    /**
     * Joins the cartIDs of checked rows, each followed by a comma, and skips empty IDs: checked
     * IDs 7 and 9 give "7,9,". An empty result means there is nothing to send.
     */
    private String getCheckedCartIds() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cartItems.size(); i++) {
            if (cartItems.get(i).isChecked && !TextUtils.isEmpty(cartItems.get(i).cartID)) {
                sb.append(cartItems.get(i).cartID + ",");
            }
        }
        return sb.toString();
    }

    public static RebackCartFragment newInstance() {
        return new RebackCartFragment();
    }


    /**
     * Confirming sends the checked IDs to presenter.deleteCartItem; cancelling changes nothing.
     */
    private void showCommitDialog(final String cartIds) {
        new AlertDialog.Builder(getContext()).setTitle("确认提交").setMessage("确认提交所选退货商品")
                .setCancelable(true).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                presenter.deleteCartItem(cartIds);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
            }
        }).create().show();
    }

    private void showDeleteDialog(final String cartIds, String message) {
        // Not cancelable, so the user must pick a button; cancelling refreshes the row at
        // selectedPosition with payload 2, putting an AmountView stepped down to 0 back to its
        // stored quantity.
        new AlertDialog.Builder(getContext()).setTitle("确认删除").setMessage(message).setCancelable(false)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        presenter.deleteCart(cartIds);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                adapter.notifyItemChanged(selectedPosition, 2);
            }
        }).create().show();
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_reback_cart;
    }

    /**
     * Assumes every row is checked, clears the select-all mark at the first unchecked row, and
     * sums psprice × qty over checked rows: 2.0 × 3 checked plus 5.0 × 1 unchecked gives 6.0 with
     * select-all off.
     */
    private void updateTotalPrice() {
        ivSelectAll.setChecked(true);
        double price = 0.0;
        for (int i = 0; i < cartItems.size(); i++) {
            if (cartItems.get(i).isChecked) {
                price += cartItems.get(i).psprice * cartItems.get(i).qty;
            } else {
                ivSelectAll.setChecked(false);
            }
        }
        tvAllPrice.setText(getContext().getString(R.string.price, PriceFormatter.format(price)));
    }

    @Override public void initView(View root) {
        tvToolTitle.setText("退货车H6");
        rvCart.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new RebackCartAdapter(getContext(), cartItems);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Fires on notifyDataSetChanged: the title switches between its plain and counted
            // form, then the totals are recomputed.
            @Override public void onChanged() {
                tvToolTitle.setText(cartItems.size() == 0 ? getString(R.string.reback_shopping_cart_title)
                        : String.format(getString(R.string.reback_shopping_cart_title_count), cartItems.size()));
                updateTotalPrice();
            }

            // Payload notifies arrive here too, since the payload form of this callback passes on
            // to this one, so a toggle or a quantity change updates the total.
            @Override public void onItemRangeChanged(int positionStart, int itemCount) {
                updateTotalPrice();
            }
        });
        adapter.setListener(this);
        rvCart.setAdapter(adapter);
    }

    @Override public void loadData() {
        presenter.loadCartList();
        dataLoaded = false;
    }

    @Override protected CartPresenter createPresenter() {
        return new CartPresenter(this);
    }

    @Override public void onAmountChanged(int position, int amount) {
        selectedPosition = position;
        pendingQuantity = amount;
        // The bean keeps its old qty until onQuantityUpdated writes pendingQuantity into it.
        presenter.updateCartQuantity(cartItems.get(position).cartID, amount);
    }

    @Override public void onQuantityUpdateFailed() {
        // Rebinding from the unchanged bean puts the AmountView back to the old quantity.
        adapter.notifyItemChanged(selectedPosition, 2);
    }

    @Override public void onDelete(int position) {
        selectedPosition = position;
        // selectedPosition is saved so a cancelled delete can restore this row.
        showDeleteDialog(cartItems.get(position).cartID, "确认删除该商品？");
    }

    @Override public void onCartLoadFailed() {
        // A failed load leaves an empty cart on screen instead of the old rows.
        cartItems.clear();
        adapter.notifyDataSetChanged();
    }

    @Override public void showCartList(List<RebackCartBean> beanList) {
        cartItems.clear();
        cartItems.addAll(beanList);
        adapter.notifyDataSetChanged();
    }

    @Override public void onCartDeleted() {
        presenter.loadCartList();
        // The list here is reloaded from the presenter, and CartRefreshEvent tells RxBus listeners
        // elsewhere to refresh.
        RxBus.getDefault().post(new CartRefreshEvent());
    }

    @Override public void onCartItemDeleted() {
        presenter.loadCartList();
        // RebackH6Activity answers this event by moving to its last page.
        RxBus.getDefault().post(new PageSwitchEvent());
    }

    @Override public void onQuantityUpdated() {
        cartItems.get(selectedPosition).qty = pendingQuantity;
        adapter.notifyItemChanged(selectedPosition, 2);
        // Posts the item's gdgid with its new quantity for any RxBus listeners of NamedCount.
        RxBus.getDefault().post(new NamedCount(cartItems.get(selectedPosition).gdgid, cartItems.get(selectedPosition).qty));
    }

    @OnClick({ R.id.iv_select_all, R.id.tv_select_all, R.id.tv_commit_order, R.id.tv_delete_selected })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all:
            case R.id.tv_select_all:
                // The toggled mark is copied to every row, and the full notify lets the observer
                // recompute the total and the mark.
                ivSelectAll.toggle();
                for (int i = 0; i < cartItems.size(); i++) {
                    cartItems.get(i).isChecked = ivSelectAll.isChecked();
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_commit_order:
                // An empty ID string means no checked row has an ID, so the hint toast is shown
                // instead of a dialog.
                if (!getCheckedCartIds().isEmpty()) {
                    showCommitDialog(getCheckedCartIds());
                    return;
                }
                showToast(R.string.empty_delete_hint);
                break;
            case R.id.tv_delete_selected:
                if (!getCheckedCartIds().isEmpty()) {
                    showDeleteDialog(getCheckedCartIds(), "确认删除购物车里选中的商品？");
                    return;
                }
                showToast(R.string.empty_delete_hint);
                break;
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Reloads only when the visibility hint marks this page as the one the user sees.
        if (getUserVisibleHint()) {
            presenter.loadCartList();
        }
    }

    @Override public void onUpload(int position) {
        // Passes the row's cartID and gdgid to the photo screen.
        RebackPhotoActivity.start(getContext(), cartItems.get(position).cartID, cartItems.get(position).gdgid);
    }
}

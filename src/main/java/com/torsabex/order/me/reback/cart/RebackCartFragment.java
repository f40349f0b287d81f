/*
 * Shows the return cart: the presenter's loadRebackCarts fills cartItems through showRebackCarts,
 * and the adapter renders that same list. Row events arrive through OnCartActionListener. A
 * quantity change goes to the presenter and is written into the bean only when onQuantityUpdated
 * confirms it; a failure, or a cancelled delete, rebinds the row's stored quantity. An observer on
 * the adapter keeps the title count, total price and select-all mark in step with refreshes. A
 * successful remove or submit reloads the list and posts CartRefreshEvent or PageSwitchEvent on
 * RxBus; PageSwitchEvent moves RebackActivity to its last page.
 */
package com.torsabex.order.me.reback.cart;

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
import app.util.PriceFormatter;
import app.util.RxBus;

public class RebackCartFragment extends BaseMvpFragment<CartPresenter> implements CartView, RebackCartAdapter.OnCartActionListener {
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

    RebackCartAdapter adapter;
    /**
     * Shared with the adapter by reference; each change here is followed by a notify call, so the
     * observer recomputes totals.
     */
    private List<RebackCartBean> cartItems = new ArrayList<>();
    /**
     * Row of the last quantity change or single delete, and the quantity waiting for confirmation;
     * both are -1 until the first such event. Only one pending change is tracked, so a newer
     * request overwrites an older one.
     */
    private int clickedPosition = -1;
    private int pendingQty = -1;

    /**
     * Joins the ids of checked rows that have a non-empty cartID, each followed by a comma: ids a
     * and b give "a,b,". If no row matches, the result is an empty string, which callers treat as
     * nothing selected.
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
     * Can be dismissed with back or an outside touch; only the positive button submits the
     * comma-joined ids.
     */
    private void showCommitDialog(final String cartIds) {
        new AlertDialog.Builder(getContext())
                .setTitle("确认提交")
                .setMessage("确认提交所选退货商品")
                .setCancelable(true)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.submitReback(cartIds);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
    }

    /**
     * Serves both a single row (one cartID) and the checked set (comma-joined ids). It cannot be
     * dismissed, so the user must pick a button. Cancel rebinds payload 2 at clickedPosition,
     * restoring a quantity view the user had stepped down to zero.
     */
    private void showDeleteDialog(final String cartId, String hint) {
        new AlertDialog.Builder(getContext())
                .setTitle("确认删除")
                .setMessage(hint)
                .setCancelable(false)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.removeCart(cartId);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        adapter.notifyItemChanged(clickedPosition, 2);
                    }
                }).create().show();
    }

    /**
     * Marks select-all as checked, then clears it at the first unchecked row, so an empty cart
     * shows it checked with a total of 0. Example: checked rows of 2.5 x 4 and 1.0 x 3 give 13.0.
     */
    private void updateTotalPrice() {
        double totalPrice = 0;
        ivSelectAll.setChecked(true);
        for (int i = 0; i < cartItems.size(); i++) {
            if (cartItems.get(i).isChecked) {
                totalPrice += cartItems.get(i).psprice * cartItems.get(i).qty;
            } else {
                ivSelectAll.setChecked(false);
            }
        }
        tvAllPrice.setText(getContext().getString(R.string.price, PriceFormatter.format(totalPrice)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reback_cart;
    }

    @Override
    public void initView(View view) {
        tvToolTitle.setText("退货车");
        rvCart.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new RebackCartAdapter(getContext(), cartItems);
        // notifyDataSetChanged reaches onChanged, which also refreshes the title count.
        // notifyItemChanged with a payload reaches onItemRangeChanged through the default
        // three-argument overload, so payload refreshes update only the total.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                tvToolTitle.setText(cartItems.size() == 0 ? getString(R.string.reback_shopping_cart_title) : String.format(getString(R.string.reback_shopping_cart_title_count), cartItems.size()));
                updateTotalPrice();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                updateTotalPrice();
            }
        });
        adapter.setCartActionListener(this);
        rvCart.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        presenter.loadRebackCarts();
        dataLoaded = false;
    }

    @Override
    protected CartPresenter createPresenter() {
        return new CartPresenter(this);
    }

    @Override
    public void onQuantityChanged(int position, int count) {
        // Position and count are kept here because the success and failure callbacks carry
        // neither.
        clickedPosition = position;
        pendingQty = count;
        presenter.updateQuantity(cartItems.get(position).cartID, count);
    }

    @Override
    public void onQuantityUpdateFailed() {
        adapter.notifyItemChanged(clickedPosition, 2);
    }

    @Override
    public void onDeleteClick(int position) {
        clickedPosition = position;
        showDeleteDialog(cartItems.get(position).cartID, "确认删除该商品？");
    }

    @Override
    public void onLoadFailed() {
        cartItems.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRebackCarts(List<RebackCartBean> carts) {
        cartItems.clear();
        cartItems.addAll(carts);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRemoveSucceeded() {
        presenter.loadRebackCarts();
        RxBus.getDefault().post(new CartRefreshEvent());
    }

    @Override
    public void onSubmitSucceeded() {
        presenter.loadRebackCarts();
        RxBus.getDefault().post(new PageSwitchEvent());
    }

    @Override
    public void onQuantityUpdated() {
        // Commits the confirmed quantity, refreshes that row's amount and price, and broadcasts
        // gdgid with the new quantity.
        cartItems.get(clickedPosition).qty = pendingQty;
        adapter.notifyItemChanged(clickedPosition, 2);
        RxBus.getDefault().post(new NamedCount(cartItems.get(clickedPosition).gdgid, cartItems.get(clickedPosition).qty));
    }

    @OnClick({R.id.iv_select_all, R.id.tv_commit_order, R.id.tv_select_all, R.id.tv_delete_selected})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all:
            case R.id.tv_select_all:
                // The toggled icon state is copied to every bean; the full refresh then rebinds
                // the rows and recomputes the total and the select-all mark.
                ivSelectAll.toggle();
                for (int i = 0; i < cartItems.size(); i++) {
                    cartItems.get(i).isChecked = ivSelectAll.isChecked();
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_commit_order:
                if (!getCheckedCartIds().isEmpty()) {
                    showCommitDialog(getCheckedCartIds());
                } else {
                    showToast(R.string.empty_delete_hint);
                }
                break;
            case R.id.tv_delete_selected:
                if (!getCheckedCartIds().isEmpty()) {
                    showDeleteDialog(getCheckedCartIds(), "确认删除购物车里选中的商品？");
                } else {
                    showToast(R.string.empty_delete_hint);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume, only the page the ViewPager reports as visible reloads.
        if (getUserVisibleHint()) {
            presenter.loadRebackCarts();
        }
    }

    @Override
    public void onUploadClick(int position) {
        RebackPhotoActivity.start(getContext(),
                cartItems.get(position).cartID,
                cartItems.get(position).gdgid);
    }
}

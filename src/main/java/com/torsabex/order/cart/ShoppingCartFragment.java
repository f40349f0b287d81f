/*
 * Shows the cart, keeps its check marks, quantities and total in step with the presenter, and
 * handles deletion and order submission. The fragment owns cartItems and hands that same list to
 * ShoppingCartAdapter. Presenter replies replace or edit the list and then notify the adapter, and
 * a data observer recomputes the title and the checked total after each change. Single-row actions
 * record selectedPosition before calling the presenter so that the reply knows which row to
 * update. Removals and recalculated totals are also posted on RxBus.
 */
package com.torsabex.order.cart;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.base.BaseMvpFragment;
import app.model.NamedAmount;
import app.model.OrderChangedEvent;
import app.util.GlobalState;
import app.util.PriceFormatter;
import app.util.RxBus;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsabex.order.R;
import com.torsabex.order.bean.GoodsBean;
import com.torsabex.order.bean.ShoppingCartBean;
import com.torsabex.order.home.detail.GoodsDetailActivity;
import com.torsabex.order.view.CheckableImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShoppingCartFragment extends BaseMvpFragment<CartPresenter>
        implements CartView, ShoppingCartAdapter.CartActionListener {
    @BindView(R.id.tv_commit_order)
    TextView tvCommitOrder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.rv_cart)
    RecyclerView rvCart;
    @BindView(R.id.iv_select_all)
    CheckableImageView ivSelectAll;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_delete_selected)
    TextView tvDeleteSelected;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    /**
     * Created in initView, and every callback that uses it assumes initView has run.
     */
    ShoppingCartAdapter adapter;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<ShoppingCartBean> cartItems = new ArrayList<>();
    /**
     * -1表示非单个商品动作（多选）
     */
    private int selectedPosition = -1;

    public static ShoppingCartFragment newInstance() {
        return new ShoppingCartFragment();
    }

    /**
     * Scans the whole list and returns false for an empty cart.
     */
    private boolean hasCheckedItems() {
        boolean t = false;
        for (ShoppingCartBean bean : cartItems) {
            if (bean.ischecked == 1) {
                t = true;
            }
        }
        return t;
    }

    /**
     * Delete-selected passes "-1", while a single-row delete passes that row's gdgid. Cancelling
     * reloads the list, so a row whose stepper was taken to 0 shows its stored qty again.
     */
    private void showDeleteConfirm(final String goodsId, String message) {
        new AlertDialog.Builder(getContext()).setTitle("确认删除")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确认",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.removeCartItem(goodsId);
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 重新加载列表
                                presenter.loadCartList();
                            }
                        })
                .create()
                .show();
    }

    /**
     * 重新计算汇总价格
     */
    private void updateTotalPrice() {
        // Select-all starts checked and is cleared by any unchecked row, so it ends checked only
        // when every row is checked, which includes an empty cart. Checked rows (2.5, 12, 3) and
        // (4, 6, 1) give 90 + 24 = 114.
        this.ivSelectAll.setChecked(true);
        double total = 0;
        for (ShoppingCartBean bean : cartItems) {
            if (bean.ischecked == 1) {
                total += Double.valueOf(bean.whsprc) * Double.valueOf(bean.goodsqpc)
                        * Double.valueOf(bean.qty);
            } else {
                this.ivSelectAll.setChecked(false);
            }
        }
        this.tvAllPrice.setText(getContext().getString(R.string.price, PriceFormatter.format(total)));
    }

    @Override
    public void onItemClick(int position) {
        // Only gid is set, so the detail screen receives a GoodsBean holding just this row's
        // gdgid.
        GoodsBean bean = new GoodsBean();
        bean.gid = cartItems.get(position).gdgid;
        GoodsDetailActivity.start(getActivity(), bean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    public void initView(View rootView) {
        this.tvToolTitle.setText(getString(R.string.shopping_cart_title));
        this.rvCart.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        this.adapter = new ShoppingCartAdapter(getContext(), cartItems);
        // onChanged follows notifyDataSetChanged, and onItemRangeChanged follows notifyItemChanged
        // with or without a payload, so full reloads and single-row edits both refresh the total.
        this.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                tvToolTitle.setText(
                        cartItems.size() == 0 ? getString(R.string.shopping_cart_title)
                                : String.format(getString(R.string.shopping_cart_title_count),
                                        cartItems.size()));
                updateTotalPrice();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                updateTotalPrice();
            }
        });
        this.adapter.setCartListener(this);
        this.rvCart.setAdapter(this.adapter);
        // For zhiying users the commit button is greyed out and disabled.
        if (GlobalState.currentUser.zhiying) {
            tvCommitOrder.setBackgroundColor(getResources().getColor(R.color.textColor99));
            tvCommitOrder.setEnabled(false);
        }
    }

    @Override
    public void loadData() {
        presenter.loadCartList();
        dataLoaded = false;
    }

    @Override
    public void onItemCountUpdated(String goodsId, int checked) {
        // "-1" means the change applies to every row, matching the select-all request. Otherwise
        // the change goes to selectedPosition, which must still point at the row that was toggled.
        if (goodsId.contentEquals("-1")) {
            for (ShoppingCartBean bean : cartItems) {
                bean.ischecked = checked;
            }
            this.adapter.notifyDataSetChanged();
        } else {
            cartItems.get(selectedPosition).ischecked = checked;
            this.adapter.notifyItemChanged(selectedPosition);
        }
    }

    @Override
    protected CartPresenter createPresenter() {
        return new CartPresenter(this);
    }

    @Override
    public void onQtyChanged(int position, int amount) {
        // Sends goodsqpc * amount to the presenter. showTotalPrice later divides by goodsqpc, so
        // goodsqpc 12 with amount 3 sends 36, and 36 / 12 = 3.
        this.selectedPosition = position;
        this.presenter.calculateTotalPrice(cartItems.get(position).gdgid,
                cartItems.get(position).whsprc, cartItems.get(position).goodsqpc * amount);
    }

    @Override
    public void onCalculateFailed() {
        // Payload 2 redraws the row from its unchanged bean, which returns the stepper to the old
        // qty.
        this.adapter.notifyItemChanged(selectedPosition, 2);
    }

    @Override
    public void onDeleteClick(int position) {
        this.selectedPosition = position;
        showDeleteConfirm(this.cartItems.get(position).gdgid, "确认删除该商品？");
    }

    @Override
    public void showLoadError() {
        // On error the list is emptied, so the screen shows no rows and a zero total rather than
        // stale ones.
        cartItems.clear();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void showCartList(List<ShoppingCartBean> datas) {
        cartItems.clear();
        cartItems.addAll(datas);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRemoved() {
        // reload cart list
        presenter.loadCartList();
        // After a single-row delete this posts a NamedAmount of 0 for that row's gdgid. After
        // delete-selected, where the position is -1, it posts an OrderChangedEvent instead.
        RxBus.getDefault()
                .post(selectedPosition >= 0 ? new NamedAmount(cartItems.get(selectedPosition).gdgid, 0)
                        : new OrderChangedEvent());
    }

    @Override
    public void showTotalPrice(String gdgid, double totalPrice) {
        // The reply goes to its own goods' row, even when another row was changed before it came.
        int selectedPosition = -1;
        for (int i = 0; i < cartItems.size(); i++) {
            if (cartItems.get(i).gdgid.equals(gdgid)) selectedPosition = i;
        }
        if (selectedPosition < 0) return;
        // The cast truncates, so 36 / 12 gives qty 3 and 35 / 12 gives 2.
        cartItems.get(selectedPosition).qty =
                (int) (totalPrice / cartItems.get(selectedPosition).goodsqpc);
        this.adapter.notifyItemChanged(selectedPosition, 2);
        if (selectedPosition >= 0) {
            RxBus.getDefault()
                    .post(new NamedAmount(cartItems.get(selectedPosition).gdgid,
                            totalPrice));
        }
    }

    @Override
    public void onCheckChanged(int position, int checked) {
        this.selectedPosition = position;
        // Sends the row's id rather than its gdgid.
        this.presenter.updateItemCount(cartItems.get(position).id, checked);
    }

    @OnClick({ R.id.iv_select_all, R.id.tv_select_all, R.id.tv_delete_selected, R.id.tv_commit_order })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all:
            case R.id.tv_select_all:
                // Asks for the opposite of the current select-all state across all rows, and does
                // nothing for an empty cart.
                if (cartItems.size() != 0) {
                    presenter.updateItemCount("-1",
                            (this.ivSelectAll.isChecked()) ? 0 : 1);
                }
                break;
            case R.id.tv_delete_selected:
                if (hasCheckedItems()) {
                    showDeleteConfirm("-1", "确认删除选中的商品？");
                    // show() returns at once, so this reset happens before any confirm, and
                    // onItemRemoved then posts an OrderChangedEvent.
                    this.selectedPosition = -1;
                } else {
                    showToast(R.string.empty_delete_hint);
                }
                break;
            case R.id.tv_commit_order:
                if (hasCheckedItems()) {
                    // Passes the displayed total text and an empty uui, so the confirm button in
                    // IndentDetailActivity runs loadTotalPrice.
                    IndentDetailActivity.start(getContext(), tvAllPrice.getText().toString(), "");
                } else {
                    showToast(R.string.empty_delete_hint);
                }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on resume only while the fragment's user-visible hint is set.
        if (this.getUserVisibleHint()) {
            this.presenter.loadCartList();
        }
    }
}

/*
 * Runs the return-cart screen. It owns the row list it shares with the adapter, asks the presenter
 * to load, change, delete and commit, and redraws the title and the total through an adapter data
 * observer. A quantity change is applied to the list only after the server confirms it:
 * onAmountChanged records the row and amount, the presenter then calls onQuantityUpdated, or
 * refreshItem on failure. Deletes and commits ask for confirmation first, and a successful delete
 * or commit reloads the whole cart.
 */
package com.torsabex.order.me.recall.cart;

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
import com.torsabex.order.view.CheckableImageView;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseMvpFragment;

import app.model.CartRefreshEvent;
import app.model.NamedCount;
import app.model.PageSwitchEvent;

import app.util.RxBus;
import app.util.PriceFormatter;

public class RecallCartFragment extends BaseMvpFragment<RecallCartPresenter> implements RecallCartView,
        RecallCartAdapter.OnCartActionListener {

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

    /**
     * Replaced only in place with clear and addAll, so the adapter keeps reading the same list.
     */
    private List<RebackCartBean> items = new ArrayList<>();
    /**
     * Row of the last amount change or delete, and -1 before any. The presenter callbacks and the
     * delete dialog's cancel use it to know which row to refresh.
     */
    private int selectedPosition = -1;
    RecallCartAdapter adapter;

    /**
     * Amount waiting for server confirmation; it is copied into the row in onQuantityUpdated.
     */
    private int selectedAmount = -1;

    /**
     * Joins the cartIDs of checked rows, skipping empty ones, with a comma after each. For
     * example, checked rows A and C give "A,C,". The result is empty when nothing usable is
     * checked, and callers test for that.
     */
    private String getCheckedCartIds() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChecked && !TextUtils.isEmpty(items.get(i).cartID)) {
                stringBuilder.append(items.get(i).cartID + ",");
            }
        }
        return stringBuilder.toString();
    }

    public static RecallCartFragment newInstance() {
        return new RecallCartFragment();
    }

    private void showCommitDialog(final String cartIds) {
        // This dialog can be dismissed without choosing; only the positive button sends the
        // commit.
        new AlertDialog.Builder(getContext())
                .setTitle("确认提交")
                .setMessage("确认提交所选退货商品")
                .setCancelable(true)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.commitRecall(cartIds);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create().show();
    }

    private void showDeleteDialog(final String cartIds, String hint) {
        // Not cancelable, so the user must press one of the buttons.
        new AlertDialog.Builder(getContext())
                .setTitle("确认删除")
                .setMessage(hint)
                .setCancelable(false)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.deleteItem(cartIds);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A refresh with payload 2 redraws the amount view from the item's stored
                        // qty. This undoes an amount of 0 typed into the row that led to this
                        // dialog. For a bulk delete it refreshes whatever row selectedPosition
                        // points to.
                        adapter.notifyItemChanged(selectedPosition, 2);
                    }
                })
                .create().show();
    }

    private void updateTotalPrice() {
        // Select-all starts checked and is cleared at the first unchecked row. An empty list
        // therefore leaves it checked with a total of 0.
        ivSelectAll.setChecked(true);
        double totalPrice = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChecked) {
                // Only checked rows count. For example, a checked row with psprice 2 and qty 3
                // plus an unchecked row give a total of 6.
                totalPrice += items.get(i).psprice * items.get(i).qty;
            } else {
                ivSelectAll.setChecked(false);
            }
        }
        tvAllPrice.setText(getContext()
                .getString(R.string.price,
                        PriceFormatter.format(totalPrice)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recall_cart;
    }

    @Override
    public void initView(View view) {
        tvToolTitle.setText("退货车");
        rvCart.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new RecallCartAdapter(getContext(), items);
        // notifyDataSetChanged reaches onChanged, which redraws the title and the total. Payload
        // refreshes reach onItemRangeChanged, because the three-argument form forwards to it, and
        // only the total is recomputed.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // With an empty list the plain title is used; otherwise the count is formatted
                // into the title.
                tvToolTitle.setText(items.size() == 0 ?
                        getString(R.string.recall_shopping_cart_title) :
                        String.format(getString(R.string.recall_shopping_cart_title_count), items.size()));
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
    protected RecallCartPresenter createPresenter() {
        return new RecallCartPresenter(this);
    }

    @Override
    public void onAmountChanged(int position, int amount) {
        selectedPosition = position;
        selectedAmount = amount;
        // The row keeps its old qty until onQuantityUpdated.
        presenter.updateQuantity(items.get(position).cartID, amount);
    }

    @Override
    public void refreshItem() {
        // Called after a failed update, so the row shows its stored qty again instead of the
        // rejected amount.
        adapter.notifyItemChanged(selectedPosition, 2);
    }

    @Override
    public void onItemDeleted(int position) {
        selectedPosition = position;
        // Only the confirm button sends the delete. Cancel restores the row through
        // selectedPosition, which is set just above.
        showDeleteDialog(items.get(position).cartID, "确认删除该商品？");
    }

    @Override
    public void clearItems() {
        // Cleared in place, and the full notify resets the title and the total through the
        // observer.
        items.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setItems(List<RebackCartBean> newItems) {
        items.clear();
        items.addAll(newItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCartCleared() {
        presenter.loadCart();
        // Other screens listening on the bus can refresh their own cart state.
        RxBus.getDefault().post(new CartRefreshEvent());
    }

    @Override
    public void onRecallDone() {
        presenter.loadCart();
        // Posts a page-switch event after a successful commit, for listeners elsewhere.
        RxBus.getDefault().post(new PageSwitchEvent());
    }

    @Override
    public void onQuantityUpdated() {
        // Applies the confirmed amount. Payload 2 then redraws the row, the observer recomputes
        // the total, and the new qty is posted on the bus with the row's gdgid.
        items.get(selectedPosition).qty = selectedAmount;
        adapter.notifyItemChanged(selectedPosition, 2);
        RxBus.getDefault()
                .post(new NamedCount(
                        items.get(selectedPosition).gdgid,
                        items.get(selectedPosition).qty));
    }

    @OnClick({R.id.iv_select_all, R.id.tv_commit_order, R.id.tv_select_all, R.id.tv_delete_selected})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select_all:
            case R.id.tv_select_all:
                // The icon's new state is copied onto every row. The full notify then rebinds all
                // rows, and the observer's recomputation agrees with the icon unless the list is
                // empty.
                ivSelectAll.toggle();
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).isChecked = ivSelectAll.isChecked();
                }
                adapter.notifyDataSetChanged();
                return;
            case R.id.tv_commit_order:
                if (!getCheckedCartIds().isEmpty()) {
                    showCommitDialog(getCheckedCartIds());
                    return;
                }
                // Falling out of the switch shows the empty-selection toast; the paths that show a
                // dialog or toggle selection return before it.
                break;
            case R.id.tv_delete_selected:
                if (!getCheckedCartIds().isEmpty()) {
                    showDeleteDialog(getCheckedCartIds(), "确认删除购物车里选中的商品？");
                    return;
                }
                break;
            default:
                return;
        }
        showToast(R.string.empty_delete_hint);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume only while the fragment is marked visible to the user.
        if (getUserVisibleHint()) {
            presenter.loadCart();
        }
    }
}

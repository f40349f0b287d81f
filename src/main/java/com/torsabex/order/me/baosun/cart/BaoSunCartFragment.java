/*
 * Shows the draft breakage list, keeps a title and total in step with it, and passes user edits to
 * CartPresenter. Local quantities change only after the server confirms: quantity requests go into
 * a queue, only the head is sent, and onAmountUpdated or onAmountRollback removes the head and
 * sends the next. Deletes go through a confirmation dialog; on success the whole cart is reloaded
 * and a NamedPrice with 0.0 is posted. Submitting reloads the cart and posts PageSwitchEvent and
 * RefreshEvent.
 */
package com.torsabex.order.me.baosun.cart;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsabex.order.R;
import com.torsabex.order.bean.BaoSunCartBean;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseMvpFragment;

import app.model.NamedPrice;
import app.model.PageSwitchEvent;
import app.model.RefreshEvent;

import app.util.PriceFormatter;
import app.util.RxBus;

/**
 * Cart page. The list is shared with the adapter. selectedPosition remembers the row of a pending
 * delete, and pendingChanges queues quantity requests in order, because presenter callbacks carry
 * no position.
 */
public class BaoSunCartFragment extends BaseMvpFragment<CartPresenter> implements CartView, BaoSunCartAdapter.CartItemListener {

    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.rv_cart)
    RecyclerView rvCart;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_commit_order)
    TextView tvCommitOrder;

    /**
     * Never reassigned, only cleared and refilled, because the adapter holds this same instance.
     */
    private List<BaoSunCartBean> cartList = new ArrayList<>();
    BaoSunCartAdapter adapter;

    private int selectedPosition = -1;
    private int selectedAmount = -1;
    /** Quantity requests as {position, amount}; only the head is in flight. */
    private final List<int[]> pendingChanges = new ArrayList<>();

    /**
     * Requires a non-empty queue. It resolves the head's row when sending, using that row's id,
     * goods id and stock price together with the requested amount.
     */
    private void sendAmountUpdate() {
        int position = pendingChanges.get(0)[0];
        presenter.updateAmount(cartList.get(position).id, pendingChanges.get(0)[1],
                cartList.get(position).goodsgid, cartList.get(position).stockprice);
    }

    public static BaoSunCartFragment newInstance() {
        BaoSunCartFragment fragment = new BaoSunCartFragment();
        return fragment;
    }

    private void showSubmitDialog() {
        // Each item's quantity is narrowed to int before summing, for the count shown in the
        // dialog.
        int totalAmount = 0;
        for (BaoSunCartBean item : cartList) {
            totalAmount += (int) item.qty;
        }

        new AlertDialog.Builder(getContext())
                .setTitle("确认")
                .setMessage("确认报损 " + totalAmount + " 个商品？")
                .setCancelable(true)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.submitReport();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
    }

    /**
     * The dialog cannot be cancelled, so one of the two buttons always runs.
     */
    private void showDeleteDialog(final String goodsId, String message) {
        new AlertDialog.Builder(getContext())
                .setTitle("确认删除")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.deleteItem(goodsId);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // restore the amount shown before the delete request
                        adapter.notifyItemChanged(selectedPosition, 2);
                    }
                })
                .create().show();
    }

    private void updateTotalPrice() {
        // For example, items (2.5 × 2) and (4 × 1) give 9.0, which PriceFormatter formats into the
        // price string.
        double totalPrice = 0.0;
        for (int i = 0; i < cartList.size(); i++) {
            totalPrice += (cartList.get(i).stockprice * cartList.get(i).qty);
        }
        tvAllPrice.setText(getContext().getString(R.string.price, PriceFormatter.format(totalPrice)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_baosun_cart;
    }

    @Override
    public void initView(View view) {
        tvToolTitle.setText("报损列表");
        rvCart.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new BaoSunCartAdapter(getContext(), cartList);
        // notifyItemChanged with a payload reaches onItemRangeChanged through RecyclerView's
        // default overload, so both full and single-row refreshes recompute the title and total.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                int amount = 0;
                for (BaoSunCartBean item : cartList) {
                    amount += (int) item.qty;
                }
                // An empty list shows the plain title; otherwise the title shows the summed
                // quantity, not the number of rows.
                tvToolTitle.setText(cartList.size() == 0 ? getString(R.string.baosun_shopping_cart_title) : String.format
                        (getString(R.string.baosun_shopping_cart_title_count), amount));
                updateTotalPrice();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                int amount = 0;
                for (BaoSunCartBean item : cartList) {
                    amount += (int) item.qty;
                }
                tvToolTitle.setText(cartList.size() == 0 ? getString(R.string.baosun_shopping_cart_title) : String.format
                        (getString(R.string.baosun_shopping_cart_title_count), amount));
                updateTotalPrice();
            }
        });
        adapter.setItemListener(this);
        rvCart.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        presenter.loadCart();
        dataLoaded = false;
    }

    @Override
    protected CartPresenter createPresenter() {
        return new CartPresenter(this);
    }

    @Override
    public void onQuantityChanged(int position, int quantity) {
        // Both fields are overwritten by each request, including ones still waiting in the queue.
        selectedPosition = position;
        selectedAmount = quantity;
        pendingChanges.add(new int[]{position, quantity});
        // Only a request added to an empty queue is sent now. For example, edits to row 0 and then
        // row 1 send row 0 first; row 1 goes out after row 0's reply.
        if (pendingChanges.size() == 1) {
            sendAmountUpdate();
        }
    }

    @Override
    public void onAmountRollback() {
        // A failed request leaves cartList untouched, so the payload redraw puts the old amount
        // back and then the queue moves on.
        int[] change = pendingChanges.remove(0);
        adapter.notifyItemChanged(change[0], 2);
        if (!pendingChanges.isEmpty()) {
            sendAmountUpdate();
        }
    }

    @Override
    public void onDeleteRequested(int position) {
        // Both a delete click and an amount of zero arrive here; the row is remembered so
        // onItemDeleted and the cancel button can find it.
        selectedPosition = position;
        showDeleteDialog("" + cartList.get(position).goodsgid, "确认删除该商品？");
    }

    @Override
    public void onCartEmpty() {
        cartList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCartLoaded(List<BaoSunCartBean> cartList) {
        // Copies into the shared list, so the adapter sees the new rows.
        this.cartList.clear();
        this.cartList.addAll(cartList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemDeleted() {
        presenter.loadCart();
        // loadCart is asynchronous, so cartList still holds the deleted row here and
        // selectedPosition still points at it. The value 0.0 takes the place of the quantity that
        // onAmountUpdated posts.
        RxBus.getDefault().post(new NamedPrice("" + cartList.get(selectedPosition).goodsgid, 0.0));
    }

    @Override
    public void onReportSubmitted() {
        presenter.loadCart();
        // The activity handles this event by jumping to its last page.
        RxBus.getDefault().post(new PageSwitchEvent());
        RxBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public void onAmountUpdated() {
        int[] change = pendingChanges.remove(0);
        // The confirmed amount is written to the list first, so the payload redraw and the
        // NamedPrice both see the new quantity.
        cartList.get(change[0]).qty = change[1];
        adapter.notifyItemChanged(change[0], 2);
        RxBus.getDefault().post(new NamedPrice("" + cartList.get(change[0]).goodsgid, cartList.get(change[0]).qty));
        if (!pendingChanges.isEmpty()) {
            sendAmountUpdate();
        }
    }

    @OnClick({R.id.tv_commit_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit_order:
                showSubmitDialog();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while the page is marked visible to the user.
        if (this.getUserVisibleHint()) {
            presenter.loadCart();
        }
    }
}

/*
 * Screen that lists the goods of one instructor order, lets the user change pack quantities,
 * delete goods and go on to commit, and keeps a running total. The fragment owns the item list and
 * hands the same list object to the adapter. Row gestures reach the presenter through
 * OnCartItemListener. Its replies come back through the InstructorCartView methods, which patch
 * the list and notify the adapter. A data observer then refreshes the title count and the total.
 */
package com.torsabex.order.me.instructor.detail;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsabex.order.R;
import com.torsabex.order.bean.InstructorOrderDetailBean;
import com.torsabex.order.cart.IndentDetailActivity;
import com.torsabex.order.view.CheckableImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.base.BaseMvpFragment;
import app.util.PriceFormatter;

public class InstructorCartFragment extends
        BaseMvpFragment<InstructorCartPresenter> implements InstructorCartView, InstructorCartAdapter.OnCartItemListener {

    InstructorCartAdapter adapter;
    @BindView(R.id.iv_select_all)
    CheckableImageView ivSelectAll;
    @BindView(R.id.tv_delete_selected)
    TextView tvDeleteSelected;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.rv_cart)
    RecyclerView rvCart;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_commit_order)
    TextView tvCommitOrder;

    /**
     * Shared with the adapter, so it is always changed in place; assigning a new list would leave
     * the adapter showing the old one.
     */
    private List<InstructorOrderDetailBean> items = new ArrayList<>();

    /**
     * Row of the most recent quantity edit or removal request. refreshItem and the delete dialog's
     * cancel button use it to redraw that row.
     */
    private int selectedPosition;

    private String orderId;

    public static InstructorCartFragment newInstance(String orderId) {
        InstructorCartFragment instance = new InstructorCartFragment();
        instance.orderId = orderId;
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_instructor_cart;
    }

    @Override
    public void initView(View view) {
        tvToolTitle.setText(getString(R.string.instructor_cart_title));
        ivBack.setVisibility(View.VISIBLE);

        tvSelectAll.setVisibility(View.INVISIBLE);
        tvDeleteSelected.setVisibility(View.INVISIBLE);
        ivSelectAll.setVisibility(View.INVISIBLE);

        rvCart.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new InstructorCartAdapter(getContext(), items);
        // notifyDataSetChanged reaches onChanged, which also redraws the title count.
        // notifyItemChanged, with or without a payload, reaches onItemRangeChanged, so check and
        // quantity edits only recompute the total.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                tvToolTitle.setText(items.size() == 0 ? getString(R.string.instructor_cart_title) :
                        String.format(getString(R.string.instructor_cart_title_count), items.size()));
                updateTotal();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                updateTotal();
            }
        });
        adapter.setListener(this);
        rvCart.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        presenter.loadCartItems(orderId);
    }

    @Override
    protected InstructorCartPresenter createPresenter() {
        return new InstructorCartPresenter(this);
    }

    @Override
    public void onQtyChanged(int position, int qty) {
        selectedPosition = position;
        // Converts packs to units in BigDecimal built from strings, so the product is exact before
        // it turns back into a double. For example, 3 packs of 0.1 give 0.3, where plain double
        // math gives 0.30000000000000004. The amount sent is that unit count times pric.
        presenter.updateQuantity(items.get(position).gdgid,
                new BigDecimal(Integer.toString(qty)).multiply(new BigDecimal(Double.toString(items.get(position).qpcstr))).doubleValue(),
                new BigDecimal(Integer.toString(qty)).multiply(new BigDecimal(Double.toString(items.get(position).qpcstr))).doubleValue()*items.get(position).pric);
    }

    @Override
    public void refreshItem() {
        // Called after a failed update. The model still holds the old qty, so a payload 2 rebind
        // resets the amount view to it.
        adapter.notifyItemChanged(selectedPosition, 2);
    }

    @Override
    public void onRemove(int position) {
        selectedPosition = position;
        // Also reached when the amount is lowered to zero. Cancelling the dialog redraws this row
        // from its unchanged qty.
        showDeleteConfirm(items.get(position).gdgid, "确认删除该商品？");
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        getActivity().finish();
    }

    @OnClick({R.id.iv_select_all, R.id.tv_select_all, R.id.tv_commit_order, R.id.tv_delete_selected})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all:
            case R.id.tv_select_all:
                // Every row takes the new state of the select-all box, and the full rebind lets
                // updateTotal resync the box.
                ivSelectAll.toggle();
                for (int i=0;i<items.size();i++){
                    items.get(i).isChecked = ivSelectAll.isChecked();
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete_selected:
                if (!buildCheckedIds().isEmpty()) {
                    showDeleteConfirm(buildCheckedIds(), "确认删除该订单里选中的商品？");
                } else {
                    showToast(R.string.empty_delete_hint);
                }
                break;
            case R.id.tv_commit_order:
                if (!buildCheckedIds().isEmpty()) {
                    // The next screen receives the displayed total text, not a recomputed number.
                    IndentDetailActivity.start(getContext(), tvAllPrice.getText().toString(), orderId);
                } else {
                    showToast(R.string.empty_delete_hint);
                }
                break;
        }
    }


    @Override
    public void clearItems() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showItems(List<InstructorOrderDetailBean> goods) {
        items.clear();
        items.addAll(goods);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void reloadItems() {
        presenter.loadCartItems(orderId);
    }

    @Override
    public void onQtyUpdated(String goodId, double qty) {
        // The reply goes to its own goods' row, even when another row was changed before it came.
        int selectedPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            // There is no break, so if a gdgid repeats, the last matching row is updated.
            if (items.get(i).gdgid.equals(goodId)) selectedPosition = i;
        }
        // A reply for goods no longer in the list, for example after a reload, is ignored.
        if (selectedPosition < 0) return;
        items.get(selectedPosition).qty = qty;
        adapter.notifyItemChanged(selectedPosition, 2);
    }

    private void showDeleteConfirm(final String id, String msg) {
        new AlertDialog.Builder(getContext())
                .setTitle("确认删除")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.deleteItem(id);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        adapter.notifyItemChanged(selectedPosition, 2);
                    }
                })
                .create().show();
    }

    /**
     * Joins checked ids as quoted, comma-separated text. Checked rows A and B give 'A','B' once
     * the trailing comma is dropped, and no checked ids give an empty string.
     */
    private String buildCheckedIds() {
        final StringBuilder builder = new StringBuilder();

        // 拼接所有选中商品的 gdgid
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChecked && !TextUtils.isEmpty(items.get(i).gdgid)) {
                builder.append("'" + items.get(i).gdgid + "',");
            }
        }
        if (!builder.toString().isEmpty()) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }


    // 刷新总金额并同步全选状态
    private void updateTotal() {
        // The box starts checked and any unchecked row clears it, so it ends checked only when
        // every row is checked, or when the list is empty. Only checked rows add to the total, for
        // example checked rows 2.5×4 and 1×3 give 13.
        ivSelectAll.setChecked(true);
        double total = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChecked) {
                total += items.get(i).pric*items.get(i).qty;
            } else {
                ivSelectAll.setChecked(false);
            }
        }
        tvAllPrice.setText(getContext().getString(R.string.price, PriceFormatter.format(total)));
    }
}

/*
 * Shows an order total passed in by the caller, loads extra order info through the presenter, and
 * makes the confirm button either cancel an order or request the total. start() puts price and uui
 * into the Intent, and onCreate reads them back, fills the header, asks the presenter for an
 * IndentInfoBean and subscribes to confirm clicks. The presenter answers through the OrderView
 * callbacks. showIndentInfo fills or hides the info rows. showTotalPrice broadcasts an
 * OrderChangedEvent, opens the order center and closes this screen.
 */
package com.torsabex.order.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseMvpActivity;
import app.model.OrderChangedEvent;
import app.util.RxBus;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.torsabex.order.R;
import com.torsabex.order.bean.IndentInfoBean;
import com.torsabex.order.me.center.OrderCenterActivity;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 订单详细
 */
public class IndentDetailActivity extends BaseMvpActivity<OrderPresenter> implements OrderView {

    /**
     * These are filled by ButterKnife.bind in onCreate, so they are null before that call and
     * again after the binding is released.
     */
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_tool_title) TextView tvToolTitle;
    @BindView(R.id.tv_indent_all_price) TextView tvIndentAllPrice;
    @BindView(R.id.bt_confirm) Button btConfirm;
    @BindView(R.id.tv_indent_info) TextView tvIndentInfo;
    @BindView(R.id.tv_indent_changwen) TextView tvIndentChangwen;
    @BindView(R.id.tv_indent_lenglian) TextView tvIndentLenglian;
    /**
     * Both are read once from the launching Intent. price is shown exactly as passed, and uui
     * decides what the confirm button does.
     */
    private String price;
    private String uui;

    @Override protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    /**
     * 发送刷新事件 并 跳转到订单中心
     */
    @Override public void showTotalPrice(double totalPrice) {
        // The event is posted before navigation so that subscribers can refresh order lists.
        // finish() then takes this screen off the back stack.
        RxBus.getDefault().post(new OrderChangedEvent());
        OrderCenterActivity.start(IndentDetailActivity.this);
        finish();
    }

    /**
     * Hides the header row and both category rows together. showIndentInfo calls it when
     * beans.result is true.
     */
    @Override public void hideIndentInfo() {
        tvIndentInfo.setVisibility(View.GONE);
        tvIndentChangwen.setVisibility(View.GONE);
        tvIndentLenglian.setVisibility(View.GONE);
    }

    /**
     * An empty uui leads to the total-price flow, and a non-empty one cancels that order.
     * ShoppingCartFragment passes "" along with its displayed total text. The extra keys must
     * match the ones read in onCreate.
     */
    public static void start(Context context, String price, String uui) {
        Intent intent = new Intent(context, IndentDetailActivity.class);
        intent.putExtra("extra_price", price);
        intent.putExtra("extra_uui", uui);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back) public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indent_detail);
        // bind must come after setContentView because it looks views up in the inflated layout,
        // and the presenter calls below may reach the bound fields.
        ButterKnife.bind(this);
        price = getIntent().getStringExtra("extra_price");
        uui = getIntent().getStringExtra("extra_uui");
        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText(getString(R.string.indent_detail_title));
        tvIndentAllPrice.setText(price);
        presenter.loadIndentInfo();
        // debounce emits a click only once 500 ms pass with no further click, so a burst of taps
        // makes one presenter call. observeOn returns that emission to the main thread, because
        // RxJava's debounce delivers on its computation scheduler.
        RxView.clicks(btConfirm).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                // TextUtils.isEmpty is true for both a missing extra (null) and "", so either one
                // goes to loadTotalPrice.
                if (!TextUtils.isEmpty(uui)) {
                    presenter.cancelOrder(uui);
                } else {
                    presenter.loadTotalPrice();
                }
            }
        });

    }

    /**
     * 展示常温/冷链商品的金额信息
     */
    @Override public void showIndentInfo(IndentInfoBean beans) {
        // A true result shows none of the info rows. Otherwise each category row is filled only
        // when its value is positive, and tvIndentInfo is shown if either one is.
        if (beans.result) {
            hideIndentInfo();
        } else {
            // For example, changwen 3 fills the first text from phcChangwen and changwenLimit,
            // while changwen 0 hides that row; the lenglian row is handled on its own.
            if (beans.changwen > 0) {
                tvIndentInfo.setVisibility(View.VISIBLE);
                tvIndentChangwen.setText(
                        "常温商品共：" + beans.phcChangwen + "元（起订金额" + beans.changwenLimit + "元）");
            } else {
                tvIndentChangwen.setVisibility(View.GONE);
            }

            if (beans.lenglian > 0) {
                tvIndentInfo.setVisibility(View.VISIBLE);

                tvIndentLenglian.setText(
                        "冷链商品共：" + beans.phcLenglian + "元（起订金额" + beans.lenglianLimit + "元）");
            } else {
                tvIndentLenglian.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Shows one goods item, lets the user set an order amount, lets them adjust stock limits and
 * current stock, and prints a shelf label over Bluetooth LE. The item arrives as a serialized
 * intent extra, and if it carries no name the presenter loads it and showGoods binds it. Amount
 * changes go through applyAmount to presenter price or balance calls, whose answer returns in
 * showMoney. Stock edits go through a debounced button to adjustStock, whose answer returns in
 * showAdjustResult, and both answers post events on RxBus. Printing runs in this order: enable
 * Bluetooth, check location permission, scan, connect, then write a command string built from the
 * editable label TextViews, with the command set picked from the device name.
 */
package com.torsabex.order.home.detail;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.jakewharton.rxbinding.view.RxView;
import com.torsabex.order.R;
import com.torsabex.order.bean.GoodsBean;
import com.torsabex.order.bean.StockAdjustBean;
import com.torsabex.order.view.AmountView;

import app.base.BaseMvpActivity;
import app.model.NamedAmount;
import app.model.StockChangeEvent;
import app.util.DialogHelper;
import app.util.GlobalState;
import app.util.ImageLoader;
import app.util.KeyboardVisibilityObserver;
import app.util.PriceFormatter;
import app.util.RxBus;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class GoodsDetailActivity extends BaseMvpActivity<GoodsDetailPresenter> implements GoodsDetailView {

    @BindView(R.id.amount_view)
    AmountView amountView;

    @BindView(R.id.iv_goods_detail)
    ImageView ivGoodsDetail;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_goods_detail_name)
    TextView tvGoodsDetailName;
    @BindView(R.id.tv_goods_detail_status)
    TextView tvGoodsDetailStatus;
    @BindView(R.id.tv_goods_stock_down)
    TextView tvStockDown;
    @BindView(R.id.tv_goods_stock_up)
    TextView tvStockUp;
    @BindView(R.id.tv_goods_stock_current)
    TextView tvStockCurrent;
    @BindView(R.id.tv_goods_detail_order_price)
    TextView tvGoodsDetailOrderPrice;
    @BindView(R.id.tv_goods_detail_order_count)
    TextView tvGoodsDetailOrderCount;
    @BindView(R.id.tv_goods_detail_all_count)
    TextView tvGoodsDetailAllCount;
    @BindView(R.id.tv_empty_goods)
    TextView tvEmptyGoods;
    @BindView(R.id.tv_goods_local_store_price)
    TextView tvLocalStorePrice;
    @BindView(R.id.tv_goods_detail_price)
    TextView tvGoodsDetailPrice;
    @BindView(R.id.tv_goods_detail_code)
    TextView tvGoodsDetailCode;
    @BindView(R.id.ts_goods_detail_count)
    TextSwitcher tsGoodsCartCount;
    @BindView(R.id.tv_goods_detail_base_size)
    TextView tvGoodsDetailBaseSize;
    @BindView(R.id.tv_goods_lifetime)
    TextView tvGoodsLifetime;
    @BindView(R.id.tv_goods_house)
    TextView tvGoodsHouse;
    @BindView(R.id.tv_goods_detail_cxdz)
    TextView tvGoodsDetailCxdz;
    @BindView(R.id.tv_stock_state_down)
    TextView tvStockDownState;
    @BindView(R.id.tv_stock_state_current)
    TextView tvStockCurrentState;
    @BindView(R.id.tv_stock_state_up)
    TextView tvStockUpState;
    @BindView(R.id.tv_stock_suggestion)
    TextView tvStockSuggestion;
    @BindView(R.id.et_new_down)
    EditText etStockDown;
    @BindView(R.id.et_new_up)
    EditText etStockUp;
    @BindView(R.id.et_new_stock)
    EditText etStockReal;
    @BindView(R.id.tv_stock_new_down)
    TextView tvNewDown;
    @BindView(R.id.tv_stock_new_up)
    TextView tvNewUp;
    @BindView(R.id.tv_stock_new_current)
    TextView tvNewStock;
    @BindView(R.id.bt_stockadjust)
    Button btStockAdjust;
    @BindView(R.id.ll_single_adj_sub)
    LinearLayout llSingleAdjSub;
    @BindView(R.id.sv_scale_view)
    ScrollView scrollContent;
    @BindView(R.id.space_single)
    View spaceSingle;
    @BindView(R.id.tv_seven_sales)
    TextView tvSevenSales;
    @BindView(R.id.tv_maolilv)
    TextView tvMaolilv;


    /**
     * Editable label preview: the print_* click handlers rewrite these views and buildPrintData
     * reads their text back, so the printed label matches what is shown here rather than the raw
     * goods fields.
     */
    @BindView(R.id.print_goods_name)
    TextView printGoodsName;
    @BindView(R.id.print_goods_size)
    TextView printGoodsSize;
    @BindView(R.id.print_goods_munit)
    TextView printGoodsMunit;
    @BindView(R.id.print_goods_eight_code)
    TextView printGoodsEightCode;
    @BindView(R.id.print_goods_store_code)
    TextView printGoodsStoreCode;
    @BindView(R.id.print_goods_code)
    TextView printGoodsCode;
    @BindView(R.id.print_goods_price)
    TextView printGoodsPrice;

    /**
     * Item on screen; replaced by showGoods and changed in place by showAdjustResult and
     * showMoney, so later limit checks and adjustments use the latest qty and stock values.
     */
    private GoodsBean goods;
    /**
     * Selects the command set in buildPrintData; it is set true for any connected device whose
     * name lacks the fixed model string, false for one that contains it.
     */
    private boolean useTsplPrinter = false;

    /**
     * Top offset of the stock-adjust block inside the scroll view, measured after layout in
     * onCreate; the view scrolls there when the soft keyboard opens.
     */
    int scrollTargetY;

    /**
     * bind data to views.
     */
    private void bindGoodsView() {
        // Called once per loaded item, from onCreate or from showGoods; besides filling text it
        // wires the amount listener and the stock-adjust button, so goods must be fully populated
        // before this runs.
        ImageLoader.loadImage(goods.getImageUrl(), ivGoodsDetail);
        tvGoodsDetailName.setText(goods.name);
        tvGoodsDetailOrderCount.setText(getString(R.string.detail_order_count, goods.stkoutqpc + ""));
        tvGoodsDetailAllCount.setText(getString(R.string.detail_order_all_count, goods.wholeqpc));
        // Order price uses salesPrice when it is non-zero and falls back to whsprc; e.g.
        // salesPrice 0 with whsprc 3.5 shows the formatted 3.5 per munit.
        tvGoodsDetailOrderPrice.setText(goods.salesPrice == 0 ?
                getString(R.string.detail_order_price, PriceFormatter.formatPrice(goods.whsprc), goods.munit)
                : getString(R.string.detail_order_price, PriceFormatter.formatPrice(goods.salesPrice), goods.munit));
        tvGoodsDetailPrice.setText(getString(R.string.detail_price, PriceFormatter.formatPrice(goods.price), goods.munit));
        // A zero bdPrice shows only the label prefix, with no price or unit.
        tvLocalStorePrice.setText((goods.bdPrice == 0.0f) ? "本店零售价：" : "本店零售价：" + goods.bdPrice + "元/" + goods.munit);
        tvSevenSales.setText("7天日均销量：" + goods.qrSaleqty);
        tvMaolilv.setText("毛利率：" + goods.maolilv);
        tvGoodsDetailCode.setText(getString(R.string.detail_code, goods.code));
        tvGoodsDetailStatus.setText(getString(goods.isrefund ? R.string.able_return : R.string.disable_return));
        // The text is set even when qty is 0, so showMoney and later updates only need to toggle
        // visibility.
        tsGoodsCartCount.setVisibility(goods.qty == 0 ? View.INVISIBLE : View.VISIBLE);
        tsGoodsCartCount.setCurrentText(goods.qty + goods.munit);
        tvGoodsDetailBaseSize.setText(goods.stkoutqpc + " * ");
        // Both an empty lifetime and "0" leave the shelf-life label without a day count.
        tvGoodsLifetime.setText((goods.lifetime.contentEquals("") || goods.lifetime.contentEquals("0")) ? "保质期：" : "保质期：" + goods.lifetime + "天");
        tvGoodsHouse.setText("仓库：" + goods.wrh);
        if (goods.dzFlag == 0) {
            tvGoodsDetailCxdz.setVisibility(View.GONE);
        } else {
            tvGoodsDetailCxdz.setVisibility(View.VISIBLE);
            tvGoodsDetailCxdz.setText(goods.dzDetail);
        }
        tvStockDown.setText("库存下限：" + goods.lowinv);
        tvStockUp.setText("库存上限：" + goods.highinv);
        tvStockCurrent.setText("当前库存：" + goods.curKucun);

        etStockDown.setText(goods.lowinv + "");
        etStockUp.setText(goods.highinv + "");
        etStockReal.setText(goods.curKucun + "");
        tvStockSuggestion.setText("建议数量：" + goods.proposenum);

        // The state labels beside each stock value appear only when the matching show flag from
        // the item is non-zero.
        tvStockDownState.setVisibility(goods.lowandhighshow == 0 ? View.GONE : View.VISIBLE);
        tvStockUpState.setVisibility(goods.lowandhighshow == 0 ? View.GONE : View.VISIBLE);
        tvStockCurrentState.setVisibility(goods.kucunshow == 0 ? View.GONE : View.VISIBLE);

        // With the global limit switch at 0, the limit edit boxes become INVISIBLE rather than
        // GONE so the row keeps its space, and the state labels are forced visible with empty text
        // so they hold their place too.
        if (GlobalState.isShow == 0) {
            tvNewDown.setVisibility(View.INVISIBLE);
            tvNewUp.setVisibility(View.INVISIBLE);
            etStockDown.setVisibility(View.INVISIBLE);
            etStockUp.setVisibility(View.INVISIBLE);
            tvStockDownState.setVisibility(View.VISIBLE);
            tvStockDownState.setText("");
            tvStockUpState.setVisibility(View.VISIBLE);
            tvStockUpState.setText("");
        }

        // Same treatment for the current-stock column when the global stock switch is 0.
        if (GlobalState.isKCShow == 0) {
            tvNewStock.setVisibility(View.INVISIBLE);
            etStockReal.setVisibility(View.INVISIBLE);
            tvStockCurrentState.setVisibility(View.VISIBLE);
            tvStockCurrentState.setText("");
        }

        // amountView counts whole packs of stkoutqpc, so the cart qty is converted; e.g. qty 24
        // with stkoutqpc 12 gives 2, and a partial pack is dropped by the int cast.
        amountView.setGoodsInfo(goods.name, goods.stkoutqpc);
        if (goods.qty == 0) {
            amountView.setAmount(0);
        } else {
            amountView.setAmount((int) (goods.qty / goods.stkoutqpc));
        }
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int amount) {
                // A non-zero amount goes through the limit check and price request. Zero removes
                // the item only when it is already in the cart, so clearing an amount that was
                // never set sends nothing.
                if (amount != 0) {
                    applyAmount(amount);
                } else {
                    if (goods.qty != 0 && amount == 0) {
                        removeGoodsFromCart();
                    }
                }
            }
        });
        // Amount editing is locked for a restricted item when the user's config flag is set;
        // otherwise it is open to every user except one flagged zhiying.
        if (0 != GlobalState.currentUser.isXsCfg && 1 == goods.isxianshi) {
            amountView.setEnable(false);
        } else {
            amountView.setEnable(!GlobalState.currentUser.zhiying);
        }
        // A qhflag of 0 swaps the amount controls for the empty-goods label, so such an item
        // cannot be ordered here.
        if (goods.qhflag == 0) {
            tvEmptyGoods.setVisibility(View.VISIBLE);
            amountView.setVisibility(View.GONE);
            tvGoodsDetailBaseSize.setVisibility(View.GONE);
        } else {
            tvEmptyGoods.setVisibility(View.GONE);
            amountView.setVisibility(View.VISIBLE);
            tvGoodsDetailBaseSize.setVisibility(View.VISIBLE);
        }


        // The label preview starts from the item's values; spec and unit keep their prefix even
        // when empty, and the store code comes from the logged-in user.
        printGoodsName.setText(goods.name);
        printGoodsSize.setText(TextUtils.isEmpty(goods.spec) ? "规格：" : "规格：" + goods.spec);
        printGoodsMunit.setText(TextUtils.isEmpty(goods.munit) ? "单位：" : "单位：" + goods.munit);
        printGoodsEightCode.setText("编码：" + goods.eightCode);
        printGoodsStoreCode.setText("门店编码：" + GlobalState.currentUser.loginName);
        printGoodsCode.setText(goods.code);
        printGoodsPrice.setText(goods.bdPrice + "");

        // Taps are debounced by 500 ms, so a burst of taps yields one submission after the user
        // stops tapping; the result is moved back to the main thread because the debounce emits on
        // a timer thread.
        RxView.clicks(btStockAdjust).
                debounce(500, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // All three boxes must be non-empty. The lower limit may not exceed the
                        // upper, and when stkoutqpc is above 1 and the upper limit is non-zero the
                        // gap must be at least half a pack. E.g. lower 10, upper 12 and stkoutqpc
                        // 6 give a gap of 2, which is below 3, so a toast is shown and nothing is
                        // sent.
                        if (!TextUtils.isEmpty(etStockDown.getText()) && !TextUtils.isEmpty(etStockUp.getText()) && !TextUtils.isEmpty(etStockReal.getText())) {
                            if ((Double.parseDouble(etStockDown.getText().toString())) > (Double.parseDouble(etStockUp.getText().toString()))) {
                                showToastMessage("库存下限不能大于库存上限");
                            } else if ((goods.stkoutqpc) > 1 && (Double.parseDouble(etStockUp.getText().toString()) != 0.0)
                                    && ((Double.parseDouble(etStockUp.getText().toString()) - Double.parseDouble(etStockDown.getText().toString())) < goods.stkoutqpc / 2)) {
                                showToastMessage("上限减下限必须大于等于半个进货规格");
                            } else {
                                // Sends the new values together with the current goods values as
                                // the previous ones. showAdjustResult later overwrites those goods
                                // fields, so each adjustment is measured against the last accepted
                                // result.
                                presenter.adjustStock(goods.gid, Integer.parseInt(etStockDown.getText().toString())
                                        , Integer.parseInt(etStockUp.getText().toString())
                                        , Integer.parseInt(etStockReal.getText().toString())
                                        , goods.lowinv, goods.highinv, goods.curKucun);
                            }
                        } else {
                            showToastMessage("库存调整内容不能为空");
                        }
                    }
                });
    }

    /**
     * Puts the goods bean under the "extra" key that onCreate reads back with
     * getSerializableExtra.
     */
    public static void start(Activity activity, GoodsBean goods) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("extra", goods);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);

        // The extra must be present; every later step reads goods without a null check.
        goods = (GoodsBean) this.getIntent().getSerializableExtra("extra");
        // With both global switches at 0 the adjust button is hidden and keyboard scrolling is not
        // set up, since no stock field can be edited.
        if (GlobalState.isShow == 0 && GlobalState.isKCShow == 0) {
            btStockAdjust.setVisibility(View.INVISIBLE);
        } else {
            // Posting defers the read until after layout; getTop called directly in onCreate would
            // not yet reflect the laid-out position.
            scrollContent.post(new Runnable() {
                @Override
                public void run() {
                    scrollTargetY = llSingleAdjSub.getTop();
                }
            });
            new KeyboardVisibilityObserver()
                    .attachTo(this)
                    .setListener(new KeyboardVisibilityObserver.OnKeyboardVisibilityListener() {
                        @Override
                        public void onVisibilityChanged(boolean visible) {
                            if (visible) {
                                // Waits 200 ms after the keyboard appears, then scrolls the adjust
                                // block to the top so the edit boxes stay in view.
                                scrollContent.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        scrollContent.scrollTo(0, scrollTargetY);
                                    }
                                }, 200);
                            }
                        }
                    });
        }
        // An item without a name is treated as a stub holding only gid, so its details are fetched
        // and binding waits for showGoods.
        if (TextUtils.isEmpty(goods.name)) {
            presenter.loadGoods(goods.gid);
        } else {
            bindGoodsView();
        }
    }

    /**
     * Checks the requested pack count against the item's order limit before asking for a price.
     * The result arrives in showMoney.
     */
    private void applyAmount(int amount) {
        final double ckCount = goods.stkoutqpc * amount;

        // limitedQty 0 means no limit. E.g. stkoutqpc 12 and amount 3 give ckCount 36; with
        // limitedQty 30 this is over the limit, so a toast is shown instead of a request.
        if (goods.limitedQty == 0 || ckCount <= goods.limitedQty) {
            // Same price choice as the order-price label: salesPrice when non-zero, else whsprc.
            double price = goods.salesPrice == 0 ? goods.whsprc : goods.salesPrice;
            presenter.loadPrice(goods.gid, price, ckCount);
        } else {
            showToastResource(R.string.over_order_count);
            // Rolls the control back to the pack count of the quantity already in the cart, so the
            // rejected value does not stay on screen.
            amountView.setAmount((int) (goods.qty / goods.stkoutqpc));
        }
    }

    @Override
    public void showGoods(List<GoodsBean> goodslist) {
        // Only the first element is used, so the loaded list must hold at least one item.
        this.goods = goodslist.get(0);
        bindGoodsView();
    }

    @Override
    public void showAdjustResult(StockAdjustBean stockAdjustBean) {
        // Labels, edit boxes and state flags are all refreshed from the server's answer, not from
        // what the user typed.
        tvStockDown.setText("库存下限：" + stockAdjustBean.low);
        tvStockUp.setText("库存上限：" + stockAdjustBean.high);
        tvStockCurrent.setText("当前库存：" + stockAdjustBean.cur);

        etStockDown.setText(stockAdjustBean.low + "");
        etStockUp.setText(stockAdjustBean.high + "");
        etStockReal.setText(stockAdjustBean.cur + "");
        tvStockSuggestion.setText("建议数量：" + stockAdjustBean.proposenum);

        tvStockDownState.setVisibility(stockAdjustBean.lowandhighshow == 0 ? View.GONE : View.VISIBLE);
        tvStockUpState.setVisibility(stockAdjustBean.lowandhighshow == 0 ? View.GONE : View.VISIBLE);
        tvStockCurrentState.setVisibility(stockAdjustBean.curshow == 0 ? View.GONE : View.VISIBLE);

        // Writing the result back into goods keeps the next adjustStock call's previous values and
        // any rebinding in step with the screen.
        goods.lowinv = stockAdjustBean.low;
        goods.highinv = stockAdjustBean.high;
        goods.curKucun = stockAdjustBean.cur;
        goods.proposenum = stockAdjustBean.proposenum;
        goods.lowandhighshow = stockAdjustBean.lowandhighshow;
        goods.kucunshow = stockAdjustBean.curshow;
        // Lets other screens that subscribe on RxBus update their copy of this item's stock
        // without reloading.
        RxBus.getDefault().post(new StockChangeEvent(goods.gid, stockAdjustBean.low,
                stockAdjustBean.high, stockAdjustBean.cur,
                stockAdjustBean.proposenum, stockAdjustBean.lowandhighshow, stockAdjustBean.curshow));

        // Closes the keyboard and clears focus so no edit box stays active after a successful
        // save.
        PriceFormatter.hideKeyboard(this, tvEmptyGoods);
        etStockDown.clearFocus();
        etStockUp.clearFocus();
        etStockReal.clearFocus();
    }

    @Override
    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter(this);
    }

    @Override
    public void showLoadFailed() {
        // A failed load leaves nothing to show, so the screen closes.
        finish();
    }

    @Override
    public void showMoney(double qty) {
        // qty is the cart quantity confirmed by the presenter; at 0 the switcher is hidden but
        // still reset to 0 so its text is correct when it shows again.
        if (qty == 0) {
            tsGoodsCartCount.setVisibility(View.INVISIBLE);
            tsGoodsCartCount.setText("0" + goods.munit);
        } else {
            tsGoodsCartCount.setVisibility(View.VISIBLE);
            tsGoodsCartCount.setText(qty + goods.munit);
        }
        // Storing qty here matters: applyAmount rolls back to it and the amount listener checks it
        // before removing the item from the cart.
        goods.qty = qty;
        // Broadcasts the new cart quantity for this gid to other RxBus subscribers.
        RxBus.getDefault().post(new NamedAmount(goods.gid, goods.qty));
    }

    @OnClick({R.id.iv_back, R.id.bt_print_label,
            R.id.print_goods_name,
            R.id.print_goods_size,
            R.id.print_goods_munit,
            R.id.print_goods_eight_code,
            R.id.print_goods_code,
            R.id.print_goods_price,
            R.id.print_image_code})
    public void onClick(View v) {
        // Only the label-field cases set a callback; back and print leave it null, so no input
        // dialog opens for them.
        DialogHelper.SimpleInputCallback callback = null;
        String hint = "";
        switch (v.getId()) {
            case R.id.bt_print_label:
                // BleManager is set up lazily on the first print tap, once its context is null,
                // with one reconnect after 5000 ms and 5000 ms connect and operation timeouts.
                if (BleManager.getInstance().getContext() == null) {
                    BleManager.getInstance().init(getApplication());
                    BleManager.getInstance()
                            .enableLog(true)
                            .setReConnectCount(1, 5000)
                            .setConnectOverTime(5000)
                            .setOperateTimeout(5000);
                }
                BluetoothAdapter bluetoothAdapter = BleManager.getInstance().getBluetoothAdapter();
                // A missing or disabled adapter leads to the system enable prompt; its answer
                // comes back through onActivityResult with REQUEST_CODE_OPEN_BLUETOOTH.
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                    checkPermissionAndConnect();
                } else {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_CODE_OPEN_BLUETOOTH);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            // Each label field opens an input dialog whose callback rewrites the preview text;
            // spec, unit and code keep their prefix even when the input is empty.
            case R.id.print_goods_name:
                callback = new DialogHelper.SimpleInputCallback() {
                    @Override
                    public void onInput(String input) {
                        printGoodsName.setText(input);
                    }
                };
                hint = "请输入商品名称";
                break;
            case R.id.print_goods_size:
                callback = new DialogHelper.SimpleInputCallback() {
                    @Override
                    public void onInput(String input) {
                        if (TextUtils.isEmpty(input)) {
                            printGoodsSize.setText("规格：");
                        } else {
                            printGoodsSize.setText("规格：" + input);
                        }
                    }
                };
                hint = "请输入商品规格";
                break;
            case R.id.print_goods_munit:
                callback = new DialogHelper.SimpleInputCallback() {
                    @Override
                    public void onInput(String input) {
                        if (TextUtils.isEmpty(input)) {
                            printGoodsMunit.setText("单位：");
                        } else {
                            printGoodsMunit.setText("单位：" + input);
                        }
                    }
                };
                hint = "请输入商品单位";
                break;
            case R.id.print_goods_eight_code:
                callback = new DialogHelper.SimpleInputCallback() {
                    @Override
                    public void onInput(String input) {
                        if (TextUtils.isEmpty(input)) {
                            printGoodsEightCode.setText("编码：");
                        } else {
                            printGoodsEightCode.setText("编码：" + input);
                        }
                    }
                };
                hint = "请输入商品编码";
                break;
            // Price and barcode take the raw input without a prefix, and empty input clears the
            // text.
            case R.id.print_goods_price:
                callback = new DialogHelper.SimpleInputCallback() {
                    @Override
                    public void onInput(String input) {
                        if (TextUtils.isEmpty(input)) {
                            printGoodsPrice.setText("");
                        } else {
                            printGoodsPrice.setText(input);
                        }
                    }
                };
                hint = "请输入商品价格";
                break;
            // The barcode text and the barcode image share one editor, so tapping either edits the
            // same printGoodsCode value.
            case R.id.print_goods_code:
            case R.id.print_image_code:
                callback = new DialogHelper.SimpleInputCallback() {
                    @Override
                    public void onInput(String input) {
                        if (TextUtils.isEmpty(input)) {
                            printGoodsCode.setText("");
                        } else {
                            printGoodsCode.setText(input);
                        }
                    }
                };
                hint = "请输入商品条码";
                break;
        }
        if (callback != null) {
            DialogHelper.showSimpleInputDialog(this, hint, callback);
        }
    }

    /**
     * Request code for the Bluetooth enable prompt, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_OPEN_BLUETOOTH = 0x001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a cancelled enable prompt stops here with a toast; any other result, including
        // other request codes, goes on to the permission check before the superclass call.
        if (requestCode == REQUEST_CODE_OPEN_BLUETOOTH) {
            if (resultCode == RESULT_CANCELED) {
                showToastMessage("请允许开启蓝牙");
                return;
            }
        }
        checkPermissionAndConnect();
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * EasyPermissions runs this method again once request code 3 is granted, via the forwarding in
     * onRequestPermissionsResult, so the user does not need to tap print twice.
     */
    @AfterPermissionGranted(3)
    private void checkPermissionAndConnect() {
        String[] perms = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        // Both location permissions are required before scanning for the printer.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // With no connected device the scan rule is set before scanning; otherwise the first
            // connected device is reused without a new scan.
            if (BleManager.getInstance().getAllConnectedDevice().size() == 0) {
                startScan();
                scanPrinters();
            } else {
                // The command set is chosen from the device name before sending, as in
                // connectPrinter.
                if (!BleManager.getInstance().getAllConnectedDevice().get(0).getName().contains("HS-T81BX")) {
                    useTsplPrinter = true;
                } else {
                    useTsplPrinter = false;
                }
                sendPrintData(BleManager.getInstance().getAllConnectedDevice().get(0));
            }
        } else {
            EasyPermissions.requestPermissions(this, "连接打印机需要定位权限", 3, perms);
        }

    }

    /**
     * Connects to the first device the scan reports and cancels the scan at once, so only one
     * printer is ever tried per scan.
     */
    private void scanPrinters() {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanFinished(List<BleDevice> devices) {
                // An empty result means nothing matched the service filter within the timeout, so
                // the user is told to power on the printer and the loading indicator is cleared.
                if (devices.size() == 0) {
                    showToast("按下打印机电源键，检查是否开机");
                    hideLoading();
                }
            }

            @Override
            public void onScanning(BleDevice device) {
                connectPrinter(device);
                BleManager.getInstance().cancelScan();
            }

            @Override
            public void onLeScan(BleDevice device) {
                super.onLeScan(device);
            }

            @Override
            public void onScanStarted(boolean success) {
                // The loading indicator shown here is cleared on scan failure, connect failure, or
                // write completion.
                showLoading();
            }
        });
    }

    private void startScan() {
        // Limits the scan to devices advertising the given service UUID and stops it after 5000
        // ms; scanPrinters uses this rule, so it must run first.
        BleScanRuleConfig request = new BleScanRuleConfig.Builder()
                .setServiceUuids(new UUID[]{UUID.fromString("000018F0-0000-1000-8000-00805f9b34fb")})
                .setScanTimeOut(5000)
                .build();
        BleManager.getInstance().initScanRule(request);
    }

    private void connectPrinter(BleDevice device) {
        // Disconnect and start events are not handled; only failure and success affect the screen.
        BleManager.getInstance().connect(device, new BleGattCallback() {
            @Override
            public void onDisConnected(boolean b, BleDevice bleDevice, BluetoothGatt gatt, int status) {

            }

            @Override
            public void onStartConnect() {

            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                showToastMessage("打印机连接失败");
                hideLoading();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Picks the command set from the connected device's name, then prints straight
                // away.
                if (!bleDevice.getName().contains("HS-T81BX")) {
                    useTsplPrinter = true;
                } else {
                    useTsplPrinter = false;
                }
                sendPrintData(bleDevice);
            }
        });
    }

    private void sendPrintData(final BleDevice device) {
        // The print record is submitted before the write, whether or not the write later succeeds.
        presenter.submitPrintRecord(goods.eightCode, goods.code, "详情", goods.price);
        // The label bytes are written to the fixed characteristic of the same service the scan
        // filters on.
        BleManager.getInstance().write(device, "000018F0-0000-1000-8000-00805f9b34fb", "00002AF1-0000-1000-8000-00805f9b34fb", buildPrintData(),
                new BleWriteCallback() {
                    @Override
                    public void onWriteFailure(BleException exception) {
                        // Both callbacks post to the UI thread before hiding the loading
                        // indicator, since hideLoading touches views.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                            }
                        });
                    }

                    @Override
                    public void onWriteSuccess(final int current, int total, byte[] justWrite) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                            }
                        });
                    }
                }
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions so that the @AfterPermissionGranted method can
        // run again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Builds one label as a single command string from the preview TextViews, in the form chosen
     * by useTsplPrinter.
     */
    private byte[] buildPrintData() {
        String cmds = "";
        if (useTsplPrinter) {
            // TSPL setup: a 50 by 30 mm label with a 2 mm gap, print density 15, a cleared buffer
            // and direction 0.
            cmds += "SIZE 50 mm,30 mm\r\n";
            cmds += "GAP 2 mm\r\n";
            cmds += "DENSITY 15\r\n";
            cmds += "CLS\r\n";
            cmds += "DIRECTION 0\r\n";
            // 文字
            cmds += "TEXT 0,50,\"TSS24.BF2\",0,1,2,\"" + printGoodsName.getText().toString() + "\"\r\n";
            cmds += "TEXT 0,110,\"TSS24.BF2\",0,1,1,\"" + (TextUtils.isEmpty(printGoodsSize.getText().toString()) ? "" : printGoodsSize.getText().toString()) + "\"\r\n";
            cmds += "TEXT 180,110,\"TSS24.BF2\",0,1,1,\"" + printGoodsMunit.getText().toString() + "\"\r\n";
            cmds += "TEXT 0,144,\"TSS24.BF2\",0,1,1,\"" + printGoodsEightCode.getText().toString() + "\"\r\n";
            cmds += "TEXT 180,144,\"TSS24.BF2\",0,1,1,\"门店编码:" + GlobalState.currentUser.loginName + "\"\r\n";

            // EAN13 barcode 28 dots high; the code text is sent as entered, so it must be valid
            // for that symbology.
            cmds += "BARCODE 0,180,\"EAN13\",28,1,0,2,4,\"" + printGoodsCode.getText() + "\"\r\n";
            cmds += "TEXT 220,180,\"TSS24.BF2\",0,2,2,\"" + printGoodsPrice.getText() + "\"\r\n";
            cmds += "TEXT 330,200,\"TSS24.BF2\",0,1,1,\"元\"\r\n";
            cmds += "PRINT 1\r\n";
        } else {
            // The other command set opens with a header line and a page width of 384 dots, with
            // bold toggled around the name and the price.
            cmds += "! 0 200 200 240 1\r\n";
            cmds += "PW 384\r\n";

            cmds += "SETBOLD 1\r\n";
            cmds += "TEXT 32 0 25 55 " + printGoodsName.getText().toString() + "\r\n";
            cmds += "SETBOLD 0\r\n";
            cmds += "TEXT 16 0 25 100 " + (TextUtils.isEmpty(printGoodsSize.getText().toString()) ? "" : printGoodsSize.getText().toString()) + "\r\n";
            cmds += "TEXT 16 0 250 100 " + printGoodsMunit.getText().toString() + "\r\n";
            cmds += "TEXT 16 0 25 140 " + printGoodsEightCode.getText().toString() + "\r\n";
            cmds += "TEXT 16 0 250 140 门店编码:" + GlobalState.currentUser.loginName + "\r\n";

            cmds += "BARCODE-TEXT 7 0 0\r\n";
            cmds += "BARCODE EAN13 1 1 28 25 175 " + printGoodsCode.getText().toString() + "\r\n";
            cmds += "BARCODE-TEXT OFF\r\n";

            cmds += "SETBOLD 1\r\n";
            // The price's x position shifts left as the value grows: bdPrice 5 starts at 280, 25
            // at 260, 120 at 240. It follows goods.bdPrice even when the price text was edited.
            if (goods.bdPrice < 10) {
                cmds += "TEXT 48 0 280 175 " + printGoodsPrice.getText().toString() + "\r\n";
            } else if (goods.bdPrice < 100) {
                cmds += "TEXT 48 0 260 175 " + printGoodsPrice.getText().toString() + "\r\n";
            } else {
                cmds += "TEXT 48 0 240 175 " + printGoodsPrice.getText().toString() + "\r\n";
            }
            cmds += "SETBOLD 0\r\n";
            cmds += "TEXT 24 0 350 189 " + "元" + "\r\n";
            cmds += "DIRECTION 1\r\n";
            cmds += "FROM\r\n";
            cmds += "PRINT\r\n";
        }

        // GBK encoding carries the Chinese label text. If the charset is unsupported, a toast is
        // shown and an empty array is returned, so nothing is printed.
        byte[] result = new byte[0];
        try {
            result = cmds.getBytes("gbk");
        } catch (UnsupportedEncodingException e) {
            showToastMessage("编码错误");
        }
        return result;
    }

    /**
     * Removal goes through the presenter's balance call; the resulting cart quantity comes back
     * through showMoney.
     */
    private void removeGoodsFromCart() {
        presenter.loadBalance(goods.gid);
    }
}

/*
 * Lets a store user turn a balance into a withdrawal: pick a type from a resource list, enter an
 * amount and apply through TiXianPresenter. For one specific type code it also requires a card on
 * file and a confirmation, and when the current user's xybankinfo is 1 it first saves bank details
 * (bank, same-city flag, city) and withdraws only once the presenter calls back onTransferSuccess.
 * Bank details are prefilled by loadBankInfo through showBankInfo, or replaced by any KeyValue
 * event on the default RxBus. A successful withdrawal opens the history screen.
 */
package com.torsabex.order.me.tixian;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.base.BaseMvpActivity;
import app.model.KeyValue;
import app.util.DialogHelper;
import app.util.GlobalState;
import app.util.RxBus;
import app.util.RxBusSubscriber;
import com.torsabex.order.R;
import com.torsabex.order.bean.BankSavedBean;
import com.torsabex.order.me.tixian.bank.BankActivity;
import com.torsabex.order.me.tixian.history.TiXianHistoryActivity;
import com.torsabex.order.view.LoginEditText;

import rx.Subscription;

public class TiXianActivity extends BaseMvpActivity<TiXianPresenter> implements TiXianView, View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.tv_tx_type)
    TextView tvTxType;
    @BindView(R.id.et_tx_num)
    LoginEditText etTxNum;
    @BindView(R.id.tv_tx_apply)
    TextView tvTxApply;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_user_card)
    TextView tvUserCard;
    @BindView(R.id.tv_bank_value)
    TextView tvBankValue;
    @BindView(R.id.tv_tongcheng_value)
    TextView tvTongchengValue;
    @BindView(R.id.et_city)
    LoginEditText etCity;
    @BindView(R.id.rv_bank_info)
    RelativeLayout rvBankInfo;

    /**
     * Position in R.array.tixian_type; -1 until a choice is made, so the dialog opens with nothing
     * checked.
     */
    private int selectedTypeIndex = -1;
    /**
     * 0 means same city ("Y"), 1 means not ("N"), -1 means unset; the same mapping is used when
     * loading, showing and submitting.
     */
    private int sameCityIndex = -1;
    /**
     * Code taken from R.array.tixian_type_code at the same index as the chosen name, so both
     * arrays must stay parallel; null blocks applying.
     */
    private String typeCode;
    /**
     * Filled by showBankInfo or a bus event; an empty value blocks the bank branch of applying.
     */
    private String bankNum;
    private String bankDesc;

    /**
     * Kept so onDestroy can unsubscribe, stopping bus events from reaching this screen's views
     * after it is gone.
     */
    private Subscription busSubscription;

    public static void start(Context context) {
        Intent intent = new Intent(context, TiXianActivity.class);
        context.startActivity(intent);
    }

    /**
     * Called by the presenter after a successful withdrawal.
     */
    @Override
    public void openHistory() {
        TiXianHistoryActivity.start(this);
    }

    /**
     * Prefills the bank section from the saved record: local "Y" gives index 0 and "是", anything
     * else, e.g. "N", gives index 1 and "否".
     */
    @Override
    public void showBankInfo(BankSavedBean bank) {
        bankNum = bank.banknum;
        bankDesc = bank.bankdesc;
        sameCityIndex = bank.local.contentEquals("Y") ? 0 : 1;

        etCity.setText(bank.city);
        tvTongchengValue.setText(bank.local.contentEquals("Y") ? "是" : "否");
        tvBankValue.setText(bank.bankdesc);
    }

    /**
     * Second step of the bank flow; it reads the amount text again at this point instead of
     * reusing the value parsed on apply.
     */
    @Override
    public void onTransferSuccess() {
        // 银行信息提交成功后再添加提现申请
        presenter.withdraw(typeCode, Double.parseDouble(etTxNum.getText().toString()));
    }

    @Override
    protected TiXianPresenter createPresenter() {
        return new TiXianPresenter(this);
    }

    /**
     * One listener serves the back button, type picker, apply button, same-city picker and bank
     * field, dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder;
        String[] options;
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_tx_type:
                builder = new AlertDialog.Builder(TiXianActivity.this)
                        .setTitle("选择申请项目")
                        .setSingleChoiceItems(R.array.tixian_type, selectedTypeIndex, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                dialogInterface.dismiss();

                                // Stored so reopening the dialog shows this item checked.
                                selectedTypeIndex = i;
                                String[] typeCodes = getResources().getStringArray(R.array.tixian_type_code);
                                typeCode = typeCodes[i];

                                String[] names = getResources().getStringArray(R.array.tixian_type);
                                tvTxType.setText(names[i]);

                                // The bank section shows only for the first type (index 0) and
                                // only when the user must keep bank info (xybankinfo 1).
                                rvBankInfo.setVisibility( i == 0 && GlobalState.currentUser.xybankinfo == 1 ? View.VISIBLE : View.GONE);

                            }
                        });
                builder.show();
                break;
            // Checks run in order (amount, type, then the extra checks below); the first failure
            // shows a toast and stops.
            case R.id.tv_tx_apply:
                double txNum = 0;
                try {
                    // parseDouble throws on text such as "" or "12a", which ends in the toast;
                    // "12.5" passes as 12.5.
                    txNum = Double.parseDouble(etTxNum.getText().toString());
                } catch (Exception e) {
                    showToast("请输入正确的金额！");
                    return;
                }

                if (TextUtils.isEmpty(typeCode)) {
                    showToast("请选择申请项目！");
                    return;
                }
                // 该申请项目提现时需要额外校验
                if (typeCode.contentEquals("40289e9964df70e60164df786a380006")) {
                    // The card number must exist because the confirmation dialog displays it.
                    String userCard = GlobalState.currentUser.cardInfo;
                    if (TextUtils.isEmpty(userCard)) {
                        showToastMessage("您提现的资料不完善，请联系示例公司财务完善资料");
                        return;
                    }
                    // 校验银行卡
                    if (GlobalState.currentUser.xybankinfo == 1) {
                        // Each of the three bank fields is checked in turn; the first missing one
                        // is reported.
                        if (TextUtils.isEmpty(bankNum)) {
                            showToastMessage("请选择收款银行");
                            return;
                        }
                        if (sameCityIndex == -1) {
                            showToastMessage("请选择是否同城");
                            return;
                        }
                        if (TextUtils.isEmpty(etCity.getText().toString())) {
                            showToastMessage("请填写收款人城市");
                            return;
                        }
                    }
                    // 二次确认卡号
                    DialogHelper.showConfirmDialog(this, "确认申请", "您的提现卡号：" + GlobalState.currentUser.cardInfo, new DialogHelper.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            // 需要维护银行卡
                            if (GlobalState.currentUser.xybankinfo == 1) {
                                // Index 0 maps back to "Y", anything else to "N", matching
                                // showBankInfo.
                                presenter.submitBankWithdraw(bankNum, bankDesc, sameCityIndex == 0 ? "Y" : "N", etCity.getText().toString());
                            }
                            // 无需维护
                            else {
                                presenter.withdraw(typeCode, Double.parseDouble(etTxNum.getText().toString()));
                            }
                        }
                    });
                } else {
                    // Every other type code withdraws straight away with the amount parsed above.
                    presenter.withdraw(typeCode, txNum);
                }
                break;
            case R.id.tv_tongcheng_value:
                // Order matters: index 0 must stay "是" to match the 0 → "Y" mapping.
                options = new String[]{"是", "否"};
                builder = new AlertDialog.Builder(TiXianActivity.this)
                        .setTitle("选择是否同城")
                        .setSingleChoiceItems(options, sameCityIndex, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                sameCityIndex = i;
                                tvTongchengValue.setText(options[i]);
                            }
                        });
                builder.show();
                break;
            case R.id.tv_bank_value:
                // The bank fields here change only through showBankInfo or the bus subscription
                // set up in onCreate.
                BankActivity.start(this);
                break;
            default: break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bound views are used only after the layout is set.
        this.setContentView(R.layout.activity_tixian);

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        tvToolTitle.setText("提现转货款");
        toolbar.inflateMenu(R.menu.tixian_history_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_history) {
                    TiXianHistoryActivity.start(TiXianActivity.this);
                }
                // Returns true for every item, so all menu clicks count as handled.
                return true;
            }
        });

        tvTxType.setOnClickListener(this);
        tvTxApply.setOnClickListener(this);
        tvTongchengValue.setOnClickListener(this);
        tvBankValue.setOnClickListener(this);

        tvUserCard.setText("4、您的提现卡号：" + GlobalState.currentUser.cardInfo);

        // A KeyValue's key is the bank description shown to the user and its value is the bank
        // number sent on save.
        busSubscription = RxBus.getDefault().toObservable(KeyValue.class).subscribe(new RxBusSubscriber<KeyValue>() {
            @Override
            protected void onEvent(KeyValue keyValue) {
                tvBankValue.setText(keyValue.key);
                bankDesc = keyValue.key;
                bankNum = keyValue.value;
            }
        });

        // Prefills saved bank details; a failed load leaves the fields empty without a message.
        presenter.loadBankInfo();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the bus subscription created in onCreate.
        busSubscription.unsubscribe();
    }
}

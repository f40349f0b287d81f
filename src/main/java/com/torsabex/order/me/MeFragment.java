/*
 * Shows the logged-in store's profile and a menu of entries that open other screens, reading all
 * its data from GlobalState.currentUser. initView highlights entries that have pending counts and
 * hides the food and returns entries according to user flags. It also subscribes to RefreshEvent
 * on RxBus so the highlights can be redone on demand. loadData fills the profile text fields.
 * Clicks on every listed menu id go to one onClick that starts the matching activity, and
 * onDestroyView ends the bus subscription. Each method that reads currentUser needs it set, as a
 * successful login does.
 */
package com.torsabex.order.me;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseMvpFragment;
import app.model.RefreshEvent;
import app.util.GlobalState;
import app.util.RxBus;
import app.util.RxBusSubscriber;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torsabex.order.R;
import com.torsabex.order.login.LoginActivity;
import com.torsabex.order.login.PasswordActivity;
import com.torsabex.order.me.bianmindetail.BianMinDetailActivity;
import com.torsabex.order.me.center.OrderCenterActivity;
import com.torsabex.order.me.evaluate.EvaluateActivity;
import com.torsabex.order.me.exhibit.ExhibitCenterActivity;
import com.torsabex.order.me.food.FoodActivity;
import com.torsabex.order.me.instructor.InstructorOrderCenterActivity;
import com.torsabex.order.me.notice.NoticeActivity;
import com.torsabex.order.me.notice.NoticeDetailActivity;
import com.torsabex.order.me.phone.ServicePhoneActivity;
import com.torsabex.order.me.printlabel.PrintLabelActivity;
import com.torsabex.order.me.suggestion.NewSuggestionActivity;
import com.torsabex.order.me.table.TableCenterActivity;
import com.torsabex.order.me.tixian.TiXianActivity;
import com.torsabex.order.me.validate.ValidateActivity;

import rx.Subscription;

public class MeFragment extends BaseMvpFragment<MePresenter> implements MeView {


    Unbinder unbinder;
    @BindView(R.id.tv_user_shop)
    TextView tvUserShop;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_cycle)
    TextView tvCycle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_my_reback)
    TextView tvReback;
    @BindView(R.id.rv_my_reback)
    RelativeLayout rvMyReback;
    @BindView(R.id.tv_suggestion)
    TextView tvSuggestion;
    @BindView(R.id.tv_exhibit)
    TextView tvExhibit;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_llcycle)
    TextView tvLlcycle;
    @BindView(R.id.tv_lltime)
    TextView tvLltime;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.rv_my_food)
    RelativeLayout rvMyFood;
    /**
     * The RxBus subscription made in initView, kept so onDestroyView can end it and stop
     * refreshMenuCounts from running against a destroyed view.
     */
    private Subscription busSubscription;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    /**
     * Each of the four entries takes the price colour and a pending note when its count is above
     * zero; at 0 or below it shows the plain colour and label. Both branches set text and colour,
     * so calling this again after the counts change leaves no stale highlight.
     */
    private void refreshMenuCounts() {
        if (GlobalState.currentUser.noticeCount > 0) {
            tvNotice.setTextColor(getResources().getColor(R.color.textPriceColor));
            tvNotice.setText("公告中心 (有公告未读)");

        } else {
            tvNotice.setTextColor(getResources().getColor(R.color.textColor33));
            tvNotice.setText("公告中心");
        }

        if (GlobalState.currentUser.exhibitCount > 0) {
            tvExhibit.setTextColor(getResources().getColor(R.color.textPriceColor));
            tvExhibit.setText("商品陈列 (有陈列待处理)");
        } else {
            tvExhibit.setTextColor(getResources().getColor(R.color.textColor33));
            tvExhibit.setText("商品陈列");
        }

        if (GlobalState.currentUser.recallCount > 0) {
            tvReback.setTextColor(getResources().getColor(R.color.textPriceColor));
            tvReback.setText("退货管理 (有商品待退货)");
        } else {
            tvReback.setTextColor(getResources().getColor(R.color.textColor33));
            tvReback.setText("退货管理");
        }

        if (GlobalState.currentUser.suggestionCount > 0) {
            tvSuggestion.setTextColor(getResources().getColor(R.color.textPriceColor));
            tvSuggestion.setText("新品有奖推荐 (有新回复)");
        } else {
            tvSuggestion.setTextColor(getResources().getColor(R.color.textColor33));
            tvSuggestion.setText("新品有奖推荐");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView(View rootView) {
        refreshMenuCounts();
        // Counts are read again from GlobalState.currentUser on each RefreshEvent, so a
        // RefreshEvent posted after the counts change repaints the labels.
        busSubscription = RxBus.getDefault().toObservable(RefreshEvent.class)
                .subscribe(new RxBusSubscriber<RefreshEvent>() {
                    @Override
                    protected void onEvent(RefreshEvent refreshEvent) {
                        refreshMenuCounts();
                    }
                });

        // Entries are only ever hidden here, never shown again. The food entry is hidden when
        // isXsCfg is 0 and the returns entry when zhiying is true; otherwise both keep their
        // layout visibility.
        if (GlobalState.currentUser.isXsCfg == 0)
            rvMyFood.setVisibility(View.GONE);

        if (GlobalState.currentUser.zhiying)
            rvMyReback.setVisibility(View.GONE);
    }


    @Override
    public void loadData() {
        // Cycle and deadline texts are filled through getString placeholders, while balance and
        // goods type are concatenated directly, so a null goodsType would appear as the text null.
        tvUserShop.setText(GlobalState.currentUser.storeName);
        tvUserPhone.setText(GlobalState.currentUser.phone);
        tvCycle.setText(getString(R.string.cycle, GlobalState.currentUser.cwcycle));
        tvTime.setText(getString(R.string.time, GlobalState.currentUser.cwdeadline));
        tvBalance.setText("便民资金：" + GlobalState.currentUser.balance + "元");
        tvLlcycle.setText(getString(R.string.llcycle, GlobalState.currentUser.llcycle));
        tvLltime.setText(getString(R.string.lltime, GlobalState.currentUser.lldeadline));
        tvGoodsType.setText("配货方式：" + GlobalState.currentUser.goodsType);
    }

    @OnClick({R.id.rv_net_code, R.id.rv_my_order, R.id.rv_my_exhibit, R.id.rv_my_reback, R.id.rv_my_suggestion, R.id.rv_my_service, R.id.rv_my_notice,
            R.id.rv_my_evaluate, R.id.tv_exit, R.id.rv_my_password, R.id.rv_my_baobiao, R.id.rv_my_peihuodan,
            R.id.tv_secret, R.id.rv_print, R.id.rv_my_money, R.id.tv_service, R.id.rv_instructor_order, R.id.rv_my_food,
            R.id.tv_balance})
    public void onClick(View view) {
        // Three ids share TableCenterActivity with different int arguments: 0 for rv_my_peihuodan,
        // 1 for rv_my_reback and 2 for rv_my_baobiao.
        switch (view.getId()) {
            case R.id.rv_instructor_order:
                InstructorOrderCenterActivity.start(getContext());
                break;
            case R.id.tv_balance:
                BianMinDetailActivity.launch(getContext());
                break;
            case R.id.rv_my_money:
                TiXianActivity.start(getContext());
                break;
            case R.id.rv_print:
                PrintLabelActivity.start(getContext());
                break;
            case R.id.rv_net_code:
                ValidateActivity.start(getContext());
                break;
            case R.id.rv_my_food:
                FoodActivity.start(getContext());
                break;
            case R.id.rv_my_order:
                OrderCenterActivity.start(getContext());
                break;
            case R.id.rv_my_exhibit:
                ExhibitCenterActivity.start(getContext());
                break;
            case R.id.rv_my_reback:
                TableCenterActivity.start(getContext(), 1);
                break;
            case R.id.rv_my_suggestion:
                NewSuggestionActivity.start(getContext());
                break;
            case R.id.rv_my_service:
                ServicePhoneActivity.start(getContext());
                break;
            case R.id.rv_my_notice:
                NoticeActivity.start(getContext());
                break;
            case R.id.rv_my_evaluate:
                EvaluateActivity.start(getContext());
                break;
            case R.id.rv_my_baobiao:
                TableCenterActivity.start(getContext(), 2);
                break;
            case R.id.rv_my_password:
                // The password screen opens with the argument "3" only when loginName and phone
                // are both non-empty; otherwise the info_empty toast is shown and nothing opens.
                if (TextUtils.isEmpty(GlobalState.currentUser.loginName) || TextUtils.isEmpty(GlobalState.currentUser.phone)) {
                    showToast(R.string.info_empty);
                } else {
                    PasswordActivity.start(getActivity(), "3");
                }
                break;
            case R.id.rv_my_peihuodan:
                TableCenterActivity.start(getContext(), 0);
                break;
            case R.id.tv_exit:
                // Logging out only starts LoginActivity after the user confirms; this fragment
                // clears neither GlobalState nor the stored account itself.
                new AlertDialog.Builder(getContext())
                        .setTitle("确认退出")
                        .setMessage("确认退出当前帐号吗？")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                LoginActivity.start(getActivity());
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create()
                        .show();
                break;
            // The privacy and service entries both open NoticeDetailActivity on a fixed page
            // address, with the flag set to true.
            case R.id.tv_secret:
                NoticeDetailActivity.startWithUrl(getContext(), "http://portal.example:9880/manage/" +
                        "PrivacyPolicy/PrivacyPolicy.html", true);
                break;
            case R.id.tv_service:
                NoticeDetailActivity.startWithUrl(getContext(), "http://portal.example:9880/manage/" +
                        "PrivacyPolicy/service.html", true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The fields and the onClick handler are bound to the view the base class returns, and
        // unbinder keeps the result.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected MePresenter createPresenter() {
        return new MePresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ending the subscription here stops RefreshEvents from reaching refreshMenuCounts after
        // the bound views are gone.
        busSubscription.unsubscribe();
    }
}

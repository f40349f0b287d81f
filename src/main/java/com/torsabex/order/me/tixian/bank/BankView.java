/*
 * Callbacks that BankPresenter uses to show the banks it found or an empty result.
 */
package com.torsabex.order.me.tixian.bank;

import com.torsabex.order.bean.BankBean;

import java.util.List;

import app.base.BaseView;

public interface BankView extends BaseView {
    void showBanks(List<BankBean> bankList);

    void showEmpty();
}

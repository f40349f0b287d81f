/*
 * Screen callbacks for the bank list: the loaded cards and a server status message.
 */
package com.torsabex.order.me.banklist;

import com.torsabex.order.bean.BankListBean;

import java.util.List;

import app.base.BaseView;

public interface BankListView extends BaseView {

    void showBankList(List<BankListBean> bankListBeans);

    void showMessage(String status);
}

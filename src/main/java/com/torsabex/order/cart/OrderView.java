/*
 * Screen callbacks for order info, the total price, and hiding info when loading fails.
 */
package com.torsabex.order.cart;

import app.base.BaseView;

import com.torsabex.order.bean.IndentInfoBean;

public interface OrderView extends BaseView {

    void showIndentInfo(IndentInfoBean data);

    void showTotalPrice(double totalPrice);

    void hideIndentInfo();
}

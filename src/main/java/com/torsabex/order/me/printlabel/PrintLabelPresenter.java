/*
 * Fetches the store's price-label changes for the screen and logs each printed label to the
 * server. loadLabels wraps its request in the view's loading state and passes back either the data
 * or the error message. uploadPrintRecord sends the store id along with the label's code, barcode,
 * type and price, and ignores the reply. Both requests are registered through addSubscription.
 */
package com.torsabex.order.me.printlabel;

import com.torsabex.order.bean.HttpResult;
import com.torsabex.order.bean.PrintLabelBean;

import java.util.List;

import app.base.BasePresenter;
import app.util.GlobalState;

import api.ResultSubscriber;

public class PrintLabelPresenter extends BasePresenter<PrintLabelView> {
    protected PrintLabelPresenter(PrintLabelView view) {
        super(view);
    }

    /**
     * The loading shown here is hidden only in onFinish. The request asks for page
     * GlobalState.storeId.
     */
    public void loadLabels() {
        view.showLoading();
        // Reads the store id from GlobalState, so it has to be set before this screen loads.
        addSubscription(BasePresenter.apiService.getStorePriceTagChange(GlobalState.storeId), new ResultSubscriber<List<PrintLabelBean>>() {
            @Override
            public void onSuccess(String code, String message, List<PrintLabelBean> data) {
                view.showLabels(data);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                view.showToastMessage(errorMessage);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }

    public void uploadPrintRecord(String code, String barcode, String type, double price) {
        // The callbacks are empty, so a failed log neither stops printing nor shows anything to
        // the user.
        addSubscription(BasePresenter.apiService.addPriceTagLog(GlobalState.storeId, code, barcode, type, price), new ResultSubscriber<HttpResult>() {
            @Override
            public void onSuccess(String code, String message, HttpResult data) {

            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}

/*
 * Fetches the service phone list for GlobalState.storeId through the shared apiService and hands
 * it to ServicePhoneView, showing the returned code as a toast on failure.
 */
package com.torsabex.order.me.phone;

import com.torsabex.order.bean.ServicePhoneBean;

import java.util.List;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

public class ServicePhonePresenter extends BasePresenter<ServicePhoneView> {
    protected ServicePhonePresenter(ServicePhoneView view) {
        super(view);
    }

    public void loadPhones() {
        addSubscription(BasePresenter.apiService.getServicePhone(GlobalState.storeId), new ResultSubscriber<List<ServicePhoneBean>>() {
            @Override
            public void onFailure(String msg, String code) {

                // The code string, not msg, is what the user sees.
                view.showToastMessage(code);
            }

            // Left empty because the view stops refreshing in showPhones and showToastMessage.
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String msg, String code, List<ServicePhoneBean> result) {
                // The result goes to the view unfiltered, and the activity replaces its whole list
                // with it.
                view.showPhones(result);
            }
        });
    }
}

/*
 * Loads the lines of one order for PHDDetailView and submits their differences, both through the
 * shared apiService and addSubscription, with GlobalState.storeId as the store. loadDetails picks
 * one of two endpoints by order type and shows a loading state that its callback's onFinish hides.
 * submitRealNum sends only an id and, on success, shows the returned code and tells the view the
 * submit worked.
 */
package com.torsabex.order.me.peihuodan.detail;

import com.torsabex.order.bean.HttpResult;
import com.torsabex.order.bean.PHDDetailBean;

import java.util.List;

import rx.Observable;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

public class PHDDetailPresenter extends BasePresenter<PHDDetailView> {
    protected PHDDetailPresenter(PHDDetailView view) {
        super(view);
    }

    public void submitRealNum(String id) {

                // No loading state is shown for the submit, so onFinish has nothing to undo.
                addSubscription(BasePresenter.apiService.commitPhdDiff(GlobalState.storeId,id), new ResultSubscriber<HttpResult>() {
            @Override
            public void onFailure(String msg, String code) {
                view.showToastMessage(code);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(String msg, String code, HttpResult result) {
                view.showToastMessage(code);
                view.showSubmitSuccess();
            }
        });
    }

    public void loadDetails(String value, int mOrderType) {
        view.showLoading();
        Observable<HttpResult<List<PHDDetailBean>>> observable;
        ResultSubscriber<List<PHDDetailBean>> callback;
        // Type 0 uses getPeiHuoDanDetail; any other value, negatives included, uses
        // getZhiPeiChuHuoDanDetail. The two callbacks behave the same.
        if(mOrderType == 0) {
            observable = BasePresenter.apiService.getPeiHuoDanDetail(GlobalState.storeId,value);
            callback = new ResultSubscriber<List<PHDDetailBean>>() {
                @Override
                public void onFailure(String msg, String code) {
                    view.showToastMessage(code);
                }

                @Override
                public void onFinish() {
                    // hideLoading is called only here, so the loading state shown above clears
                    // only when the subscriber reaches onFinish.
                    view.hideLoading();
                }

                @Override
                public void onSuccess(String msg, String code, List<PHDDetailBean> result) {
                    // Every load passes refresh as true.
                    view.showDetails(result,true);
                }
            };

        } else {

            observable = BasePresenter.apiService.getZhiPeiChuHuoDanDetail(GlobalState.storeId,value);
            callback = new ResultSubscriber<List<PHDDetailBean>>() {
                @Override
                public void onFailure(String msg, String code) {
                    view.showToastMessage(code);
                }

                @Override
                public void onFinish() {

                    view.hideLoading();
                }

                @Override
                public void onSuccess(String msg, String code, List<PHDDetailBean> result) {

                    view.showDetails(result,true);
                }
            };
        }

        // Both branches assign observable and callback, so a subscription is registered for every
        // order type.
        addSubscription(observable, callback);
    }
}

/*
 * Sends enrolment, cancellation and status requests for an exhibit through the shared apiService
 * and passes the results to an ExhibitActionView. Each public method gives an API call and a
 * ResultSubscriber to addSubscription, and that subscriber's callbacks drive the view. The methods
 * share no state except GlobalState.storeId, so they can be called in any order. Every onFinish is
 * empty, so no step runs after both outcomes.
 */
package com.torsabex.order.me.exhibit;

import app.base.BasePresenter;
import api.ResultSubscriber;
import app.util.GlobalState;

import com.torsabex.order.bean.HttpResult;

/**
 * Enrol, cancel and status requests for one exhibit id. Each request sends GlobalState.storeId
 * with the id, and both success and failure messages come from the server.
 */
public class ExhibitActionPresenter extends BasePresenter<ExhibitActionView> {


    protected ExhibitActionPresenter(ExhibitActionView view) {
        super(view);
    }

    public void enroll(String id) {
        addSubscription(BasePresenter.apiService.enroll(GlobalState.storeId, id), new ResultSubscriber<HttpResult>() {
            @Override
            public void onSuccess(String code, String msg, HttpResult result) {
                view.showToastMessage(msg);
                // The view is told of success only after the toast, so it can refresh its state
                // once the message has been shown.
                view.onEnrollSuccess();
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showToastMessage(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void cancelEnroll(String id) {
        addSubscription(BasePresenter.apiService.cancleEnroll(GlobalState.storeId, id), new ResultSubscriber<HttpResult>() {
            @Override
            public void onSuccess(String code, String msg, HttpResult result) {
                view.showToastMessage(msg);
                view.onCancelSuccess();
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showToastMessage(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void queryEnrollStatus(String id) {
        addSubscription(BasePresenter.apiService.queryEnroll(GlobalState.storeId, id), new ResultSubscriber<HttpResult>() {

            @Override
            public void onSuccess(String code, String msg, HttpResult result) {
                // The status is the response message itself, and the HttpResult body is ignored.
                // Unlike enroll and cancelEnroll, a successful query shows no toast.
                view.showEnrollStatus(msg);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showToastMessage(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}

package com.torsabex.order.me.suggestion;

import com.torsabex.order.bean.SuggestionListBean;

import java.util.List;

import api.ResultSubscriber;

import app.base.BasePresenter;

import app.util.GlobalState;

public class SuggestionPresenter extends BasePresenter<SuggestionView> {


    protected SuggestionPresenter(SuggestionView view) {
        super(view);
    }


    /**
     * Fetches the suggestion list for the page in GlobalState.storeId. Results go to the view,
     * and a failure shows the server message as a toast.
     */
    public void loadSuggestions() {
        addSubscription(BasePresenter.apiService.getRecommendGoods(GlobalState.storeId), new ResultSubscriber<List<SuggestionListBean>>() {

            @Override
            public void onSuccess(String code, String msg, List<SuggestionListBean> suggestionListBean) {
                view.showSuggestions(suggestionListBean);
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

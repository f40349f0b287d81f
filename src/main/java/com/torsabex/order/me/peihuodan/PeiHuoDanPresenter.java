/*
 * Loads the distribution order list for GlobalState.storeId and reports it to the view. fetchList
 * picks one of two API calls by type, each taking the store id, search text and state. It pairs
 * the call with a subscriber: on success the list goes to showItems; on failure the message is
 * shown and then showEmpty is called. The pair is handed to BasePresenter's addSubscription.
 */
package com.torsabex.order.me.peihuodan;

import com.torsabex.order.bean.HttpResult;
import com.torsabex.order.bean.PeiHuoDanBean;

import java.util.List;

import api.ResultSubscriber;

import app.base.BasePresenter;
import app.util.GlobalState;

import rx.Observable;

public class PeiHuoDanPresenter extends BasePresenter<PeiHuoDanView> {

    protected PeiHuoDanPresenter(PeiHuoDanView view) {
        super(view);
    }

    /**
     * state is the status index (0 to 2) from the activity. type 0 calls getPeiHuoDanList and
     * every other value calls getDirectPeiHuoDanList. Both branches request GlobalState.storeId
     * and handle results the same way.
     */
    public void fetchList(int state, String searchText, int type) {
        Observable<HttpResult<List<PeiHuoDanBean>>> observable;
        ResultSubscriber<List<PeiHuoDanBean>> subscriber;
        // type 0 uses getPeiHuoDanByType and any other value uses getZhiPeiChuHuoDanList. The two
        // subscribers behave identically.
        if (type == 0) {
            observable = BasePresenter.apiService.getPeiHuoDanByType(GlobalState.storeId, searchText, state);
            subscriber = new ResultSubscriber<List<PeiHuoDanBean>>() {
                @Override
                public void onSuccess(String msg, String respdesc, List<PeiHuoDanBean> peiHuoDanBeans) {
                    view.showItems(peiHuoDanBeans);
                }

                @Override
                public void onFailure(String code, String msg) {
                    // The message is shown first, then showEmpty clears the old rows and stops the
                    // spinner even when the request fails.
                    view.showToastMessage(msg);
                    view.showEmpty();
                }

                @Override
                public void onFinish() {

                }
            };
        } else {
            observable = BasePresenter.apiService.getZhiPeiChuHuoDanList(GlobalState.storeId, searchText, state);
            subscriber = new ResultSubscriber<List<PeiHuoDanBean>>() {
                @Override
                public void onSuccess(String msg, String respdesc, List<PeiHuoDanBean> peiHuoDanBeans) {
                    view.showItems(peiHuoDanBeans);
                }

                @Override
                public void onFailure(String code, String msg) {
                    view.showToastMessage(msg);
                    view.showEmpty();
                }

                @Override
                public void onFinish() {

                }
            };
        }
        addSubscription(observable, subscriber);
    }
}

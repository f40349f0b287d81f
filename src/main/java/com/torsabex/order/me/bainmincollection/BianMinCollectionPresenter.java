/*
 * Fetches collection records for the current store and hands them to the view, or reports the
 * error message and a failed load.
 */
package com.torsabex.order.me.bainmincollection;

import com.torsabex.order.bean.BianMinCollectionBean;

import java.util.List;

import app.base.BasePresenter;
import app.util.GlobalState;
import api.ResultSubscriber;

public class BianMinCollectionPresenter extends BasePresenter<BianMinCollectionView> {


    protected BianMinCollectionPresenter(BianMinCollectionView view) {
        super(view);
    }

    /**
     * flag is the 1-based date type and userid the page, from 0.
     */
    public void submit(int flag, String orcdate1, String orcdate2, int userid) {
        // The store id is read from GlobalState at call time rather than passed in by the caller.
        addSubscription(apiService.getBainMinCollection(GlobalState.storeId, flag, orcdate1, orcdate2, userid),
                new ResultSubscriber<List<BianMinCollectionBean>>() {
                    @Override
                    public void onSuccess(String code, String msg, List<BianMinCollectionBean> collections) {
                        view.showCollections(collections);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Failure calls both the toast and onLoadFailed, while success calls only
                        // showCollections.
                        view.showToastMessage(msg);
                        view.onLoadFailed();
                    }
                });
    }
}

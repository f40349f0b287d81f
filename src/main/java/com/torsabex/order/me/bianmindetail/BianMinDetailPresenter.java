package com.torsabex.order.me.bianmindetail;

import com.torsabex.order.bean.BianMinDetailBean;
import com.torsabex.order.bean.BianMinTypeBean;

import java.util.List;

import app.base.BasePresenter;
import app.util.GlobalState;
import api.ResultSubscriber;

/**
 * Loads the transaction types and the pages of fund detail rows of the store.
 */
public class BianMinDetailPresenter extends BasePresenter<BianMinDetailView> {
    protected BianMinDetailPresenter(BianMinDetailView view) {
        super(view);
    }

    /**
     * A failure only shows the message: the type filter then keeps its default.
     */
    public void loadTypes() {
        addSubscription(apiService.getBainMinType(GlobalState.storeId), new ResultSubscriber<List<BianMinTypeBean>>() {
            @Override
            public void onSuccess(String code, String msg, List<BianMinTypeBean> types) {
                view.showTypes(types);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showToastMessage(msg);
            }
        });
    }

    /**
     * typeId is sent as the business filter; page counts from 1.
     */
    public void loadDetails(int dateType, String begin, String end, int typeId, int page) {
        addSubscription(apiService.getBainMinDetail(GlobalState.storeId, dateType, begin, end, typeId, page),
                new ResultSubscriber<List<BianMinDetailBean>>() {
                    @Override
                    public void onSuccess(String code, String msg, List<BianMinDetailBean> details) {
                        view.showDetails(details);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        view.showToastMessage(msg);
                        view.onLoadFailed();
                    }
                });
    }
}

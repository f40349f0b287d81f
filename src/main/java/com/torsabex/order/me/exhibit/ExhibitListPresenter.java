package com.torsabex.order.me.exhibit;

import app.base.BasePresenter;
import api.ResultSubscriber;
import app.util.GlobalState;

import com.torsabex.order.bean.ExhibitBean;

import java.util.List;

public class ExhibitListPresenter extends BasePresenter<ExhibitListView>{

    protected ExhibitListPresenter(ExhibitListView view) {
        super(view);
    }

    /**
     * Requests the list for GlobalState.storeId. On success the list goes to the view without
     * calling onLoadFailed. Only a failure calls it, after the error toast.
     */
    public void loadExhibits() {
        addSubscription(BasePresenter.apiService.getExhibitProjectList(GlobalState.storeId), new ResultSubscriber<List<ExhibitBean>>() {

            @Override
            public void onSuccess(String code, String msg, List<ExhibitBean> exhibits) {
                view.showExhibits(exhibits);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showToastMessage(msg);
                view.onLoadFailed();
            }

            // Nothing runs once the request ends.
            @Override
            public void onFinish() {

            }
        });
    }
}

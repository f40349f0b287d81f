package com.torsabex.order.me.validate;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

/**
 * Fetches the net code of the store in GlobalState.storeId for the logged-in user.
 */
public class ValidatePresenter extends BasePresenter<ValidateView> {

    protected ValidatePresenter(ValidateView view) {
        super(view);
    }

    /**
     * Success shows the code; a failure shows the server message. The loader ends either way.
     */
    public void loadNetCode() {
        view.showLoading();
        addSubscription(BasePresenter.apiService.getNetCode(GlobalState.storeId, GlobalState.currentUser.loginName),
                new ResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String code, String msg, String netCode) {
                        view.showNetCode(netCode);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        view.showToastMessage(msg);
                    }

                    @Override
                    public void onFinish() {
                        view.hideLoading();
                    }
                });
    }
}

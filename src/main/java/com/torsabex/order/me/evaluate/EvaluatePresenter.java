package com.torsabex.order.me.evaluate;

import com.torsabex.order.bean.EvaluateBean;

import java.util.List;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

/**
 * Presenter for EvaluateView. It holds no state, so detaching has nothing to release.
 */
public class EvaluatePresenter extends BasePresenter<EvaluateView> {
  protected EvaluatePresenter(EvaluateView view) {
    super(view);
  }

  public void onDetach() {

  }

  /**
   * Fetches the store's shipments that can be or have been evaluated. Results go to the view; a
   * failure shows the server message.
   */
  public void loadEvaluates() {
    addSubscription(BasePresenter.apiService.getEvaluateList(GlobalState.storeId),
        new ResultSubscriber<List<EvaluateBean>>() {
          @Override
          public void onSuccess(String code, String msg, List<EvaluateBean> evaluates) {
            view.showEvaluates(evaluates);
          }

          @Override
          public void onFailure(String code, String msg) {
            view.showToastMessage(msg);
          }
        });
  }
}

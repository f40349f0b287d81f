package com.torsabex.order.me.evaluate;

import app.base.BasePresenter;

/**
 * Presenter for EvaluateView. It holds no state, so detaching has nothing to release.
 */
public class EvaluatePresenter extends BasePresenter<EvaluateView> {
  protected EvaluatePresenter(EvaluateView view) {
    super(view);
  }

  @Override public void onDetach() {

  }
}

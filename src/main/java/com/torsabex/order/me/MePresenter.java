/*
 * Presenter for MeView that adds nothing beyond BasePresenter's constructor.
 */
package com.torsabex.order.me;

import app.base.BasePresenter;

public class MePresenter extends BasePresenter<MeView> {
  protected MePresenter(MeView view) {
    super(view);
  }
}

/*
 * Callbacks that ExhibitActionPresenter invokes when enrol, cancel or status requests succeed.
 */
package com.torsabex.order.me.exhibit;

import app.base.BaseView;

public interface ExhibitActionView extends BaseView{

    void onEnrollSuccess();

    void onCancelSuccess();

    void showEnrollStatus(String msg);
}

package com.torsabex.order.me.evaluate;

import app.base.BaseView;

/**
 * Tells the detail screen that its evaluation was sent.
 */
interface EvaluateDetailView extends BaseView {

    /**
     * The evaluation reached the server.
     */
    void onSubmitSuccess();
}

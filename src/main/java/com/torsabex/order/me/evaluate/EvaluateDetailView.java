/*
 * Holds the evaluation detail screen's view contract, which adds nothing to BaseView.
 */
package com.torsabex.order.me.evaluate;

import app.base.BaseView;

interface EvaluateDetailView extends BaseView {
}

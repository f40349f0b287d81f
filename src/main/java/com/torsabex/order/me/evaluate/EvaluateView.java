package com.torsabex.order.me.evaluate;

import app.base.BaseView;

/**
 * Adds no methods beyond those BaseView declares.
 */
interface EvaluateView extends BaseView {

}

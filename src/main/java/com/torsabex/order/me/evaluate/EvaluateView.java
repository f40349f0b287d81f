package com.torsabex.order.me.evaluate;

import app.base.BaseView;

import com.torsabex.order.bean.EvaluateBean;

import java.util.List;

/**
 * Adds the evaluation list to what BaseView declares.
 */
interface EvaluateView extends BaseView {

    /**
     * The result replaces the whole displayed list.
     */
    void showEvaluates(List<EvaluateBean> evaluates);
}

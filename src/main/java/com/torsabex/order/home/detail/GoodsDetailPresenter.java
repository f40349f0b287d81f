/*
 * Sends the detail screen's requests through apiService, registers each with addSubscription, and
 * reports results, error messages and loading state to GoodsDetailView. loadGoods and adjustStock
 * open the loading state and close it when their request finishes. loadPrice only closes it, and
 * submitPrintRecord reports nothing.
 */
package com.torsabex.order.home.detail;

import com.torsabex.order.bean.GoodsBean;
import com.torsabex.order.bean.HttpResult;
import com.torsabex.order.bean.StockAdjustBean;

import java.util.List;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

/**
 * Presenter for the goods detail screen. Every request passes GlobalState.storeId as its first
 * argument.
 */
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {
    protected GoodsDetailPresenter(GoodsDetailView view) {
        super(view);
    }

    /**
     * This is the same addGoodsCart call as on the home list, but the amount goes to showMoney
     * without the code. Inside the callbacks, code is the response code and shadows this
     * parameter.
     */
    public void loadPrice(String code,double amountA,double amountB){
        addSubscription(apiService.addGoodsCart(GlobalState.storeId,code,amountA,amountB), new ResultSubscriber<Double>() {
            @Override
            public void onSuccess(String code, String msg, Double amount) {
                view.showMoney(amount);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showToastMessage(msg);
            }

            @Override
            public void onFinish() {
                // Hides loading even though loadPrice never showed it.
                view.hideLoading();
            }
        });
    }
    /**
     * All seven counts are passed through unchanged and in order. The server's message is shown as
     * a toast even on success, before the StockAdjustBean reaches the view.
     */
    public void adjustStock(String storeCode,int qtyLimitDown,int qtyLimitUp,int qty0,int newDown,int newUp,int newStock){
        view.showLoading();
        addSubscription(apiService.adjustGoodsData(GlobalState.storeId, storeCode,qtyLimitDown,qtyLimitUp,qty0,newDown,newUp,newStock), new ResultSubscriber<StockAdjustBean>() {
            @Override
            public void onSuccess(String code, String msg, StockAdjustBean bean) {
                view.showToastMessage(msg);
                view.showAdjustResult(bean);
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
    public void loadBalance(String code) {
        addSubscription(apiService.deleteDraftGoods(GlobalState.storeId, code), new ResultSubscriber<HttpResult>() {
            @Override
            public void onSuccess(String code, String msg, HttpResult httpResult) {
                // Success always reports 0, whatever the HttpResult holds.
                view.showMoney(0);
            }
            @Override
            public void onFailure(String s, String s1) {
                view.showToastMessage(s1);
            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * One code yields a List, so the view has to handle zero or several goods. A failure both
     * shows a toast and switches the view to its failed state.
     */
    public void loadGoods(String code){
        view.showLoading();
        addSubscription(apiService.getGoodsById(GlobalState.storeId, code), new ResultSubscriber<List<GoodsBean>>() {
            @Override
            public void onSuccess(String code, String msg, List<GoodsBean> goods) {
                view.showGoods(goods);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showToastMessage(msg);
                view.showLoadFailed();
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }

    /**
     * Records a printed label; success and failure are both dropped, so the view never learns the
     * outcome.
     */
    public void submitPrintRecord(String storeCode,String goodsName,String standard,double price){
        addSubscription(apiService.addPriceTagLog(GlobalState.storeId,storeCode,goodsName,standard,price), new ResultSubscriber<HttpResult>() {
            @Override
            public void onSuccess(String code, String msg, HttpResult httpResult) {

            }

            @Override
            public void onFailure(String code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}

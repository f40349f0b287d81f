/*
 * Sends the goods screen's requests through apiService and routes each result to GoodsView. A
 * failure shows a toast; a success delivers the type list, the goods list or a per-goods price.
 * loadGoodsTypes shows the loading indicator, and only loadGoodsList's onFinish hides it, so a
 * type load relies on a later list load to clear it.
 */
package com.torsabex.order.me.baosun.goods;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

import com.torsabex.order.bean.BaoSunGoods;
import com.torsabex.order.bean.BaoSunGoodsTypeBean;
import com.torsabex.order.bean.HttpResult;

import java.util.List;

public class GoodsPresenter extends BasePresenter<GoodsView> {

    protected GoodsPresenter(GoodsView view) {
        super(view);
    }

    /**
     * Sends goodsId, price and qty to the server. The price passed to showPrice is the Double the
     * server returns, which shadows the parameter; a null result would fail when unboxed to
     * double.
     */
    public void loadPrice(final String goodsId,double price,double qty) {
        // Every request here is scoped by GlobalState.storeId.
        addSubscription(apiService.addBreakageGood(GlobalState.storeId, goodsId,price,qty), new ResultSubscriber<Double>() {
            @Override
            public void onFailure(String code, String msg) {
                view.showToastMessage(msg);
            }

            @Override
            public void onFinish(){
            }

            @Override
            public void onSuccess(String code, String msg,final Double price) {
                view.showPrice(goodsId, price);
            }
        });
    }


    public void postGoods(final String goodsId) {
        addSubscription(apiService.deleteBreakageDraft(GlobalState.storeId,goodsId), new ResultSubscriber< HttpResult>() {
            @Override
            public void onFailure(String code, String msg) {
                view.showToastMessage(msg);
            }

            @Override
            public void onFinish(){
            }

            @Override
            public void onSuccess(String code, String msg, HttpResult goods) {
                // The HttpResult body is ignored; only goodsId and the fixed 0 reach the view.
                view.showPrice(goodsId, 0);
            }
        });
    }

    public void loadGoodsList(String goodsName, String skey) {
        // goodsName and skey go to the server unchanged with the store id; no filtering happens on
        // the device.
        addSubscription(apiService.getBreakageGoodsList(GlobalState.storeId, goodsName, skey), new ResultSubscriber< List<BaoSunGoods>>() {
            @Override
            public void onFailure(String code, String msg) {
                view.showToastMessage(msg);
                // A failed list load goes to onLoadFailed; hideLoading is called
                // from onFinish.
                view.onLoadFailed();
            }

            @Override
            public void onSuccess(String code, String msg, List<BaoSunGoods> goods) {
                view.showGoods(goods);
            }

            @Override
            public void onFinish(){
                view.hideLoading();
            }
        });
    }


    public void loadGoodsTypes() {
        view.showLoading();
        addSubscription(apiService.getBreakageSortList(GlobalState.storeId), new ResultSubscriber<List<BaoSunGoodsTypeBean>>() {
            @Override
            public void onFailure(String code, String msg) {
                view.showToastMessage(msg);
            }

            @Override
            public void onSuccess(String code, String msg, List<BaoSunGoodsTypeBean> orders) {
                view.showGoodsTypes(orders);
            }

            @Override
            public void onFinish(){
            }

        });
    }
}

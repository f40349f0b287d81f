/*
 * Drives the home screen's goods browsing. It sends cart, draft-removal, goods-page and type-tree
 * requests through apiService and passes each answer or error message to HomeView. Each call
 * registers its subscriber with addSubscription from BasePresenter. loadGoodsTypes opens the
 * loading state, and it is closed when a loadGoods request finishes.
 */
package com.torsabex.order.home;

import com.torsabex.order.bean.GoodsBean;
import com.torsabex.order.bean.GoodsTypeBean;
import com.torsabex.order.bean.HttpResult;

import java.util.ArrayList;
import java.util.List;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

/**
 * Every request passes GlobalState.storeId as its first argument, separate from any page
 * parameter of the method.
 */
public class HomePresenter extends BasePresenter<HomeView> {

    protected HomePresenter(HomeView view) {
        super(view);
    }

    /**
     * gid is final so the callback can hand it back with the amount, which lets the view tell
     * which row the answer belongs to. No loading state is shown for this request.
     */
    public void loadGoodsAmount(final String gid,double amountA,double amountB){
        addSubscription(apiService.addGoodsCart(GlobalState.storeId,gid,amountA,amountB), new ResultSubscriber<Double>() {
            @Override
            public void onSuccess(String code, String msg, Double amount) {
                view.showMoney(gid, amount);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showToastMessage(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
    public void loadBalance(final String gid) {
        // The HttpResult body is ignored; only success or failure matters.
        addSubscription(apiService.deleteDraftGoods(GlobalState.storeId, gid), new ResultSubscriber<HttpResult>() {
            @Override
            public void onSuccess(String code, String msg, HttpResult httpResult) {
                view.showMoney(gid, 0);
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
     * pageSize and pageIndex select the page of goods; they are not GlobalState.storeId.
     */
    public void loadGoods(String storeCode,int pageSize,int pageIndex){
        // No showLoading is called here, yet onFinish calls hideLoading, which also closes the
        // loading state opened by loadGoodsTypes.
        addSubscription(apiService.getGoodsListByType(GlobalState.storeId, storeCode, pageSize,pageIndex), new ResultSubscriber<List<GoodsBean>>() {
            @Override
            public void onSuccess(String code, String msg, List<GoodsBean> goods) {
                view.showGoods(goods);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showToastMessage(msg);
                // A failed page both shows the message and switches the view to its failed state.
                view.showLoadFailed();
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }
    public void loadGoodsTypes() {
        view.showLoading();
        addSubscription(apiService.getGoodsTypeTree(GlobalState.storeId), new ResultSubscriber<List<GoodsTypeBean>>() {
            @Override
            public void onSuccess(String code, String msg, List<GoodsTypeBean> goodsTypeBeans) {
                // Only lvl 1 counts as top level. Any other level lands in subTypes, and both
                // lists keep the server's order. An empty answer gives two empty lists.
                List<GoodsTypeBean> topTypes=new ArrayList<>();
                List<GoodsTypeBean> subTypes=new ArrayList<>();
                for(GoodsTypeBean goodsType:goodsTypeBeans){
                    if(goodsType.lvl==1){
                        topTypes.add(goodsType);
                    }else{
                        subTypes.add(goodsType);
                    }
                }
                // Subtypes reach the view before top types.
                view.showSubTypes(subTypes);
                view.showTopTypes(topTypes);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showToastMessage(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}

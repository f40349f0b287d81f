/*
 * Talks to the API for the goods screen. It fetches the category list, fetches the goods for one
 * category and name, and submits an order, each scoped to GlobalState.storeId as read at call
 * time. Every request goes through addSubscription with a ResultSubscriber. On success the result
 * is passed to a FoodGoodsView callback, and on failure the server text is shown as a toast.
 * Loader handling differs per call: loadFoodTypes shows none, while loadFoods and submitOrder show
 * a loader and hide it in onFinish, which runs after either branch.
 */
package com.torsabex.order.me.food.goods;

import com.torsabex.order.bean.FoodBean;
import com.torsabex.order.bean.FoodTypeBean;
import com.torsabex.order.bean.HttpResult;

import java.util.List;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

public class FoodGoodsPresenter extends BasePresenter<FoodGoodsView> {
    protected FoodGoodsPresenter(FoodGoodsView view) {
        super(view);
    }

    /**
     * Shows a cancelable loader and sends the order with GlobalState.storeId as read at call
     * time. The loader is hidden in onFinish rather than in each branch.
     */
    public void submitOrder(String szTableId, int orderNum, double price) {
        view.showLoading();
        addSubscription(BasePresenter.apiService.addXsGoods(GlobalState.storeId, szTableId, orderNum, price),
                new ResultSubscriber<HttpResult>() {
                    @Override
                    public void onSuccess(String msg, String lines, HttpResult bean) {
                        view.onSubmitSuccess();
                    }

                    @Override
                    public void onFailure(String msg, String lines) {
                        // The second callback argument, lines, is the text shown to the user; msg
                        // is not used here.
                        view.showToastMessage(lines);
                    }

                    @Override
                    public void onFinish() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Fetches the category list without a loader, so onFinish has nothing to hide. On failure only
     * the toast appears and showFoodTypes is not called.
     */
    public void loadFoodTypes() {
        addSubscription(BasePresenter.apiService.getXsSortList(GlobalState.storeId),
                new ResultSubscriber<List<FoodTypeBean>>() {
                    @Override
                    public void onSuccess(String msg, String lines, List<FoodTypeBean> beans) {
                        view.showFoodTypes(beans);
                    }

                    @Override
                    public void onFailure(String msg, String lines) {
                        view.showToastMessage(lines);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Fetches the goods of category uuid filtered by name; both are passed to the API unchanged.
     * The loader here cannot be dismissed by the user, so the screen stays blocked until onFinish
     * hides it after success or failure.
     */
    public void loadFoods(String uuid, String name) {
        view.showNonCancelableLoading();
        addSubscription(BasePresenter.apiService.getXsGoodsList(GlobalState.storeId, uuid, name),
                new ResultSubscriber<List<FoodBean>>() {
                    @Override
                    public void onSuccess(String msg, String lines, List<FoodBean> beans) {
                        view.showFoods(beans);
                    }

                    @Override
                    public void onFailure(String msg, String lines) {
                        view.showToastMessage(lines);
                        // On failure the view gets both the toast and onFoodsError, and showFoods
                        // is not called.
                        view.onFoodsError();
                    }

                    @Override
                    public void onFinish() {
                        view.hideLoading();
                    }
                });
    }
}

/*
 * Loads the reward goods screen's data through apiService for the current GlobalState.storeId.
 * loadTypes surrounds its request with the view's loading display and closes the screen on
 * failure. loadGoods shows no loading dialog of its own. Its result, success or failure, is handed
 * to the view, which also ends the refresh indicator. Both show the server message on failure.
 */
package com.torsabex.order.me.reward;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

import com.torsabex.order.bean.RewardGoodsBean;
import com.torsabex.order.bean.RewardTypeBean;

import java.util.List;

public class RewardQueryPresenter extends BasePresenter<RewardQueryView> {
    protected RewardQueryPresenter(RewardQueryView view) {
        super(view);
    }

    /**
     * sortcode 0 and an empty goodsname are sent as they are when no type or keyword has been
     * chosen.
     */
    public void loadGoods(int sortcode, String goodsname) {
        addSubscription(apiService.getClaimPrizeGoods(GlobalState.storeId, sortcode, goodsname), new ResultSubscriber<List<RewardGoodsBean>>() {
            @Override public void onSuccess(String code, String message, List<RewardGoodsBean> rewardGoodsBeans) {
                view.showGoods(rewardGoodsBeans);
            }

            @Override public void onFailure(String code, String message) {
                view.showToastMessage(message);
                // The toast comes first, then the view clears the list and stops refreshing.
                view.showGoodsLoadFailed();
            }

            @Override public void onFinish() {

            }
        });
    }

    public void loadTypes(){
        // Loading is shown before the request and hidden in onFinish rather than in either
        // outcome.
        view.showLoading();
        addSubscription(apiService.getClaimPrizeSort(GlobalState.storeId), new ResultSubscriber<List<RewardTypeBean>>() {
            @Override public void onSuccess(String code, String message, List<RewardTypeBean> rewardTypeBeens) {
                view.showTypes(rewardTypeBeens);
            }

            @Override public void onFailure(String code, String message) {
                view.showToastMessage(message);
                // After the toast, the view closes the screen.
                view.onTypeLoadFailed();
            }

            @Override public void onFinish() {
                view.hideLoading();
            }
        });
    }

}

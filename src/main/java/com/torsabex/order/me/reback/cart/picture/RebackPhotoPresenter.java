/*
 * Loads the photo history for one cart and goods id, uploads photo files as a multipart request,
 * and reports back to RebackPhotoView. Both requests show loading first and hide it in onFinish,
 * so the indicator is cleared after success and after failure. On failure the server message is
 * only toasted.
 */
package com.torsabex.order.me.reback.cart.picture;

import com.torsabex.order.bean.HttpResult;
import com.torsabex.order.bean.RebackPictureHistoryBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

public class RebackPhotoPresenter extends BasePresenter<RebackPhotoView> {

    protected RebackPhotoPresenter(RebackPhotoView view) {
        super(view);
    }

    public void loadPhotoHistory(String cartId, String goodsId) {
        view.showLoading();
        addSubscription(apiService.getRebackPicture(GlobalState.storeId, cartId, goodsId), new ResultSubscriber<List<RebackPictureHistoryBean>>() {
            @Override
            public void onSuccess(String errCode, String errInfo, List<RebackPictureHistoryBean> histories) {
                // Only success calls showPhotoHistory, so after a failure the activity never
                // builds its list or adapter.
                view.showPhotoHistory(histories);
            }

            @Override
            public void onFailure(String errCode, String errInfo) {
                view.showToastMessage(errInfo);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }

    public void uploadPhotos(String cartId, String goodsId, List<File> photos) {
        view.showLoading();
        Map<String, RequestBody> formData = new HashMap<>();
        for (int i = 0; i < photos.size(); i++) {
            // 文件名拼在键里，作为 multipart 的 filename 提交
            formData.put("file" + i + "\"; filename=\"" + photos.get(i).getName(), RequestBody.create(MediaType.parse("image/*"), photos.get(i)));
        }
        // The store, cart and goods ids go as text/plain parts. String.valueOf turns a null id
        // into the text "null".
        final RequestBody brandId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(GlobalState.storeId));
        RequestBody exhibitionId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(cartId));
        RequestBody goodsName = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(goodsId));

        addSubscription(apiService.addRebackPictureH6(brandId, exhibitionId, goodsName, formData), new ResultSubscriber<HttpResult>() {
            @Override
            public void onSuccess(String errCode, String errInfo, HttpResult result) {
                view.showToastMessage(errInfo);
                // Only success calls onUploadFinished, which closes the activity; after a failure
                // the screen stays open with its picked photos.
                view.onUploadFinished();
            }

            @Override
            public void onFailure(String errCode, String errInfo) {
                view.showToastMessage(errInfo);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }
}

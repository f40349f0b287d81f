/*
 * Sends the screen's two requests: fetching the photos already stored for a cart item, and
 * uploading new image files as one multipart request along with the store, cart and goods ids.
 * Each request shows loading at the start and hides it in onFinish, so it clears however the
 * request ends. Only a successful upload tells the view to finish.
 */
package com.torsabex.order.me.rebackh6.cart.picture;

import com.torsabex.order.bean.HttpResult;
import com.torsabex.order.bean.RebackPictureHistoryBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.base.BasePresenter;
import app.util.GlobalState;
import api.ResultSubscriber;

public class RebackPhotoPresenter extends BasePresenter<RebackPhotoView> {
    protected RebackPhotoPresenter(RebackPhotoView view) {
        super(view);
    }

    public void loadPhotoHistory(String cartId, String id) {
        view.showLoading();
        addSubscription(apiService.getRebackPicture(
                GlobalState.storeId, cartId, id), new ResultSubscriber<List<RebackPictureHistoryBean>>() {

            @Override
            public void onSuccess(String errcode, String errmsg, List<RebackPictureHistoryBean> data) {
                view.showPhotos(data);
            }

            @Override
            public void onFailure(String errcode, String errmsg) {
                view.showToastMessage(errmsg);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }

    public void uploadPhotos(String cartId, String goodsId, List<File> files) {
        view.showLoading();
        MediaType mediaType = MediaType.parse("image/*");
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        for (int i = 0; i < files.size(); ++i) {
            // The key carries a filename attribute into the part header. For index 0 and a file
            // named a.jpg it becomes file0"; filename="a.jpg, so the quoted part name closes after
            // file0 and the file name follows. The index keeps keys distinct when two files share
            // a name.
            requestBodyMap.put("file" + i + "\"; filename=\"" + files.get(i).getName(),
                    RequestBody.create(mediaType, files.get(i)));
        }

        // String.valueOf turns a null id into the text null rather than failing.
        addSubscription(apiService.addRebackPictureH6(RequestBody.create(MediaType.parse("text/plain"), String.valueOf(GlobalState.storeId)),
                RequestBody.create(MediaType.parse("text/plain"), String.valueOf(cartId)),
                RequestBody.create(MediaType.parse("text/plain"), String.valueOf(goodsId)), requestBodyMap), new ResultSubscriber<HttpResult>() {

            @Override
            public void onSuccess(String errcode, String errmsg, HttpResult data) {
                view.showToastMessage(errmsg);
                view.onUploadFinished();
            }

            @Override
            public void onFailure(String errcode, String errmsg) {
                view.showToastMessage(errmsg);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }
}

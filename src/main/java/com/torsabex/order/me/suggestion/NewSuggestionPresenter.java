/*
 * Sends a new-product suggestion as a multipart request and reports the outcome to the view. The
 * text fields become plain-text bodies, and each compressed photo becomes an image body keyed by
 * its index. Both outcomes first show the server's message, then call onSubmitSuccess or
 * onSubmitFailed.
 */
package com.torsabex.order.me.suggestion;

import app.base.BasePresenter;
import app.util.GlobalState;
import api.ResultSubscriber;

import com.torsabex.order.bean.HttpResult;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewSuggestionPresenter extends BasePresenter<NewSuggestionView> {

    protected NewSuggestionPresenter(NewSuggestionView view) {
        super(view);
    }

    public void submitSuggestion(String name, String price, String code, String reason, List<File> uploadFiles) {
        // The store id from GlobalState is sent as the user id part.
        RequestBody requestUserid = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(GlobalState.storeId));
        RequestBody requestCode = RequestBody.create(MediaType.parse("text/plain"), code);
        RequestBody requestName = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody requestPrice = RequestBody.create(MediaType.parse("text/plain"), price);
        RequestBody requestReason = RequestBody.create(MediaType.parse("text/plain"), reason);
        Map<String, RequestBody> uploadFileMap = new HashMap<>();
        for (int i = 0; i < uploadFiles.size(); i++) {
            // Keys put the file name after a closing quote, e.g. file0"; filename="a.jpg, so a
            // part header built from the key carries both a name and a file name. The index keeps
            // keys distinct even when two files share a name.
            uploadFileMap.put("file" + i + "\"; filename=\"" + uploadFiles.get(i).getName(),
                    RequestBody.create(MediaType.parse("image/*"), uploadFiles.get(i)));
        }
        addSubscription(BasePresenter.apiService.addRecommendGoods(
                requestUserid, requestCode, requestName, requestPrice, requestReason,
                uploadFileMap), new ResultSubscriber<HttpResult>() {

            @Override
            public void onFailure(String code, String msg) {
                view.showToastMessage(msg);
                view.onSubmitFailed();
            }

            @Override
            public void onSuccess(String code, String msg, HttpResult result) {
                view.showToastMessage(msg);
                view.onSubmitSuccess();
            }

            @Override
            public void onFinish() {
            }
        });
    }
}

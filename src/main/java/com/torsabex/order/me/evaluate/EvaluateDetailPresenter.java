/*
 * Sends one evaluation as a multipart request with six text parts: the store id from GlobalState,
 * the order number, three scores and the text, plus a map of image parts. On both success and
 * failure it hides the loading dialog that the activity opened and shows the server's message.
 */
package com.torsabex.order.me.evaluate;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

import com.torsabex.order.bean.HttpResult;

/**
 * Turns the chosen picture files into named request parts and sends them with an evaluation.
 */
public class EvaluateDetailPresenter extends BasePresenter<EvaluateDetailView> {
    protected EvaluateDetailPresenter(EvaluateDetailView view) {
        super(view);
    }

    public void submitEvaluate(String orderNo, String delivery, String goodsQuality, String rate, String evaluate, List<File> pictures) {
        Map<String, RequestBody> params = new HashMap<>();
        // Example: a first file named photo.jpg gets the key file0"; filename="photo.jpg, which
        // inside the part header's quoted name gives name="file0"; filename="photo.jpg". An empty
        // list adds no image parts.
        for (int i = 0; i < pictures.size(); i++) {
            // The key carries the file name so each part goes out as a file upload
            params.put("file" + i + "\"; filename=\"" + pictures.get(i).getName(),
                    RequestBody.create(MediaType.parse("image/*"), pictures.get(i)));
        }
        MediaType text = MediaType.parse("text/plain");
        // The text parts are sent in the order store id, order number, delivery, goodsQuality,
        // rate, evaluate, so callers must pass the scores in that order.
        addSubscription(BasePresenter.apiService.submitEvaluate(
                RequestBody.create(text, String.valueOf(GlobalState.storeId)),
                RequestBody.create(text, orderNo), RequestBody.create(text, delivery),
                RequestBody.create(text, goodsQuality), RequestBody.create(text, rate),
                RequestBody.create(text, evaluate), params), new ResultSubscriber<HttpResult>() {
            @Override
            public void onSuccess(String code, String msg, HttpResult result) {
                // Both outcomes end the same way, so the loading dialog closes whether the request
                // succeeds or fails.
                view.hideLoading();
                view.showToastMessage(msg);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.hideLoading();
                view.showToastMessage(msg);
            }
        });
    }
}

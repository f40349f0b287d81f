package com.torsabex.order.me.evaluate;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.base.BasePresenter;

/**
 * Turns the chosen picture files into named request parts for an evaluation.
 */
public class EvaluateDetailPresenter extends BasePresenter<EvaluateDetailView> {
    protected EvaluateDetailPresenter(EvaluateDetailView view) {
        super(view);
    }

    public void submitEvaluate(String orderNo, String delivery, String goodsQuality, String rate, String evaluate, List<File> pictures) {
        Map<String, RequestBody> params = new HashMap<>();
        for (int i = 0; i < pictures.size(); i++) {
            // The key carries the file name so each part goes out as a file upload
            params.put("file" + i + "\"; filename=\"" + pictures.get(i).getName(),
                    RequestBody.create(MediaType.parse("image/*"), pictures.get(i)));
        }
    }
}

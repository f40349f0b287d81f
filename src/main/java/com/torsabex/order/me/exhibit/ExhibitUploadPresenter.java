/*
 * Deletes or uploads the pictures for one exhibit of the current store and reports the results to
 * an ExhibitUploadView. Both methods send GlobalState.storeId with the exhibit id through
 * addSubscription, and every outcome toasts the server message. A failed upload also calls
 * hideUploadDialog, while a failed delete only shows the toast.
 */
package com.torsabex.order.me.exhibit;

import app.base.BasePresenter;
import api.ResultSubscriber;
import app.util.GlobalState;

import com.torsabex.order.bean.HttpResult;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExhibitUploadPresenter extends BasePresenter<ExhibitUploadView> {

    protected ExhibitUploadPresenter(ExhibitUploadView view) {
        super(view);
    }

    public void deleteExhibit(String id) {
        addSubscription(BasePresenter.apiService.deletePicture(GlobalState.storeId, id), new ResultSubscriber<HttpResult>() {
            @Override
            public void onSuccess(String code, String msg, HttpResult result) {
                view.showToastMessage(msg);
                view.onDeleteSuccess();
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


    public void uploadImages(String id, List<File> images) {
        Map<String, RequestBody> files = new HashMap<>();
        for (int i = 0; i < images.size(); i++) {
            // Each key puts the file name after the part name. For example, index 0 and photo.jpg
            // give the key file0"; filename="photo.jpg. The index keeps keys distinct when two
            // files share a name. An empty list adds no file parts, but the store and exhibit ids
            // are still sent.
            files.put("file" + i + "\"; filename=\"" + images.get(i).getName(), RequestBody.create(MediaType.parse("image/*"), images.get(i)));
        }
        // The variable named page holds the store id, which String.valueOf turns into plain text
        // whatever its type.
        RequestBody page = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(GlobalState.storeId));
        RequestBody exhibitId = RequestBody.create(MediaType.parse("text/plain"), id);
        addSubscription(BasePresenter.apiService.updatePicture(page, exhibitId, files),
                new ResultSubscriber<HttpResult>() {
                    @Override
                    public void onSuccess(String code, String msg, HttpResult result) {
                        view.showToastMessage(msg);
                        view.onUploadSuccess();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        view.showToastMessage(msg);
                        // Only upload failure dismisses the dialog here. On success, dismissing it
                        // is left to onUploadSuccess.
                        view.hideUploadDialog();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}

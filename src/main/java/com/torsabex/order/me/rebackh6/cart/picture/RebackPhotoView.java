/*
 * Callbacks RebackPhotoPresenter uses to hand over the stored photo history and to signal a
 * successful upload.
 */
package com.torsabex.order.me.rebackh6.cart.picture;

import com.torsabex.order.bean.RebackPictureHistoryBean;

import java.util.List;

import app.base.BaseView;

public interface RebackPhotoView extends BaseView {
    void showPhotos(List<RebackPictureHistoryBean> photoItems);

    void onUploadFinished();
}

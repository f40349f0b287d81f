/*
 * Callbacks RebackPhotoPresenter uses to hand over the history photos and to report a successful
 * upload.
 */
package com.torsabex.order.me.reback.cart.picture;

import com.torsabex.order.bean.RebackPictureHistoryBean;

import java.util.List;

import app.base.BaseView;

public interface RebackPhotoView extends BaseView {

    void showPhotoHistory(List<RebackPictureHistoryBean> photos);

    void onUploadFinished();

}

/*
 * Receives the exhibit list from ExhibitListPresenter, or a failure signal after the error toast.
 */
package com.torsabex.order.me.exhibit;

import app.base.BaseView;

import com.torsabex.order.bean.ExhibitBean;

import java.util.List;

public interface ExhibitListView extends BaseView {

    void showExhibits(List<ExhibitBean> exhibits);

    void onLoadFailed();
}

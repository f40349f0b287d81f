/*
 * Callbacks the collection presenter uses: one for loaded records, one for a failed load.
 */
package com.torsabex.order.me.bainmincollection;

import com.torsabex.order.bean.BianMinCollectionBean;

import java.util.List;

import app.base.BaseView;

public interface BianMinCollectionView extends BaseView {
    void showCollections(List<BianMinCollectionBean> collections);

    void onLoadFailed();
}

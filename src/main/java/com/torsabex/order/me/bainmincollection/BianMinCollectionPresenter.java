package com.torsabex.order.me.bainmincollection;

import app.base.BasePresenter;

/**
 * Presenter for the collection screen. The view is handed to the base class.
 */
public class BianMinCollectionPresenter extends BasePresenter<BianMinCollectionView> {


    protected BianMinCollectionPresenter(BianMinCollectionView view) {
        super(view);
    }

    public void submit(int flag, String orcdate1, String orcdate2, int userid) {
    }
}

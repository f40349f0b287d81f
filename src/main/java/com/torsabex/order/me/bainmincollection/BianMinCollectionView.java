package com.torsabex.order.me.bainmincollection;

import app.base.BaseView;

/**
 * Declares nothing beyond BaseView.
 */
public interface BianMinCollectionView extends BaseView {
}

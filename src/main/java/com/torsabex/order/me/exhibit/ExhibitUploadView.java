/*
 * Callbacks for ExhibitUploadPresenter: upload or delete success, and dismissing the dialog after
 * a failed upload.
 */
package com.torsabex.order.me.exhibit;

import app.base.BaseView;

public interface ExhibitUploadView extends BaseView{

    void onUploadSuccess();

    void onDeleteSuccess();

    void hideUploadDialog();
}

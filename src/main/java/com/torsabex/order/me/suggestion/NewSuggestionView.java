/*
 * Callbacks that report a suggestion's submit result back to the screen.
 */
package com.torsabex.order.me.suggestion;

import app.base.BaseView;

public interface NewSuggestionView extends BaseView {

    /**
     * 提交推荐时的两种结果的响应
     */

    void onSubmitSuccess();

    void onSubmitFailed();

}

package com.torsabex.order.me.table;

import app.base.BaseView;

/**
 * View for the entry grid. It is given what the analysis request returns so it can be shown.
 */
public interface TableCenterView extends BaseView {
    /**
     * Opens the given content in the notice detail screen.
     *
     * @param content notice content
     */
    void openNotice(String content);
}

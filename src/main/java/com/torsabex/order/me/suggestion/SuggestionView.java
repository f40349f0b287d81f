package com.torsabex.order.me.suggestion;

import com.torsabex.order.bean.SuggestionListBean;

import java.util.List;

import app.base.BaseView;

/**
 * View that SuggestionPresenter fills with the fetched suggestion list.
 */
public interface SuggestionView extends BaseView {
    /**
     * Show suggestions
     *
     * @param suggestionListBean Suggestion list bean
     */
    void showSuggestions(List<SuggestionListBean> suggestionListBean);
}

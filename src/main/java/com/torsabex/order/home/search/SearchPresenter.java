/*
 * Presenter for the search screen. It only hands its view to BasePresenter and adds no behaviour.
 */
package com.torsabex.order.home.search;

import app.base.BasePresenter;

public class SearchPresenter extends BasePresenter<SearchView> {

  protected SearchPresenter(SearchView view) {
		super(view);
	}
}

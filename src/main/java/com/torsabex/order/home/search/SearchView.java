/*
 * View contract for the search screen, adding nothing to BaseView.
 */
package com.torsabex.order.home.search;

import app.base.BaseView;

public interface SearchView extends BaseView {
}

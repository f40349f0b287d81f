/*
 * View contract for the Me screen, adding nothing to BaseView.
 */
package com.torsabex.order.me;

import app.base.BaseView;

public interface MeView extends BaseView {
}

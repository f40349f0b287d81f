// Stand-in for the flyco tab layout library (not served by Maven Central), written for this app.
package com.flyco.tablayout.listener;

/** Told when the user taps a tab: a new one (onTabSelect) or the one already selected. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}

// Stand-in for the SwipeToLoadLayout library (not served by Maven Central), written for this app.
package com.aspsine.swipetoloadlayout;

/** Told when a SwipeToLoadLayout starts refreshing. */
public interface OnRefreshListener {
    void onRefresh();
}

// Stand-in for the SwipeToLoadLayout library (not served by Maven Central), written for this app.
package com.aspsine.swipetoloadlayout;

/** Told when a SwipeToLoadLayout starts loading more. */
public interface OnLoadMoreListener {
    void onLoadMore();
}

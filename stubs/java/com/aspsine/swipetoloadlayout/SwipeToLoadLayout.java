// Stand-in for the SwipeToLoadLayout library (not served by Maven Central), written for this app.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a scrolling child (id swipe_target, else the first child). Pulling it down while it cannot
 * scroll up starts a refresh; pulling it up while it cannot scroll down starts loading more.
 * Optional children swipe_refresh_header / swipe_load_more_footer are shown while either runs.
 * The listeners are called posted on the main thread.
 */
public class SwipeToLoadLayout extends FrameLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private final int targetId;
    private final int headerId;
    private final int footerId;
    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    // 1 while pulling down to refresh, -1 while pulling up to load more, 0 otherwise
    private int direction;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        targetId = idOf("swipe_target");
        headerId = idOf("swipe_refresh_header");
        footerId = idOf("swipe_load_more_footer");
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        place(findChild(headerId), Gravity.TOP);
        place(findChild(footerId), Gravity.BOTTOM);
        updateIndicators();
    }

    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    private View findChild(int id) {
        return id == 0 ? null : findViewById(id);
    }

    private void place(View child, int gravity) {
        if (child != null && child.getLayoutParams() instanceof LayoutParams) {
            ((LayoutParams) child.getLayoutParams()).gravity = gravity;
        }
    }

    private View getTarget() {
        View target = findChild(targetId);
        return target != null || getChildCount() == 0 ? target : getChildAt(0);
    }

    private void updateIndicators() {
        View header = findChild(headerId);
        // The stub only shows or hides the header and footer. The library lays them out beside the
        // target, moves them with the drag and calls their SwipeTrigger methods, none of which
        // happens here.
        if (header != null) header.setVisibility(refreshing ? VISIBLE : GONE);
        View footer = findChild(footerId);
        if (footer != null) footer.setVisibility(loadingMore ? VISIBLE : GONE);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /** true starts a refresh (onRefresh comes posted); false ends it. */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) return;
        this.refreshing = refreshing;
        updateIndicators();
        if (refreshing) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (SwipeToLoadLayout.this.refreshing && refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                }
            });
        }
    }

    /** true starts loading more (onLoadMore comes posted); false ends it. */
    public void setLoadingMore(boolean loadingMore) {
        if (this.loadingMore == loadingMore) return;
        this.loadingMore = loadingMore;
        updateIndicators();
        if (loadingMore) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (SwipeToLoadLayout.this.loadingMore && loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }
            });
        }
    }

    private int dragDirection(float dy) {
        if (refreshing || loadingMore) return 0;
        View target = getTarget();
        if (dy > touchSlop && refreshEnabled && (target == null || !target.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -touchSlop && loadMoreEnabled && (target == null || !target.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            direction = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && direction == 0) {
            direction = dragDirection(ev.getY() - downY);
        }
        return direction != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        View target = getTarget();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                direction = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (direction == 0) direction = dragDirection(dy);
                if (direction != 0 && target != null) {
                    target.setTranslationY((direction > 0 ? Math.max(dy, 0) : Math.min(dy, 0)) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (direction > 0 && dy >= triggerDistance) {
                    setRefreshing(true);
                } else if (direction < 0 && -dy >= triggerDistance) {
                    setLoadingMore(true);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (target != null) target.setTranslationY(0);
                direction = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}

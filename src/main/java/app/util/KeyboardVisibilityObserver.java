/*
 * Detects the soft keyboard by watching layout passes of a view. On each pass it compares the root
 * view's height with the visible window frame and treats a gap over 200 pixels as an open
 * keyboard. keyboardVisible keeps the last state, so the listener hears only changes. attachTo
 * watches the activity's content view. setListener may be called before or after attaching,
 * because the callback reads the field on each pass.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 用于监听键盘的弹出和消失
 */
public class KeyboardVisibilityObserver {

    // Listener //

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    boolean keyboardVisible = false;

    // Public //

    public KeyboardVisibilityObserver attachTo(Activity activity) {
        return attachToView(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    public KeyboardVisibilityObserver attachToView(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);

                // Example: a root 1920 high with a visible frame from 0 to 1100 leaves 820, over
                // 200, so the keyboard counts as visible.
                boolean visible = view.getRootView().getHeight() - (r.bottom - r.top) > 200;

                if (visible && !keyboardVisible) {
                    keyboardVisible = true;

                    // The state is updated before this check, so a change seen while no listener
                    // is set is not replayed later.
                    if (listener == null) return;
                    listener.onVisibilityChanged(true);

                } else if (!visible && keyboardVisible) {
                    keyboardVisible = false;

                    if (listener == null) return;
                    listener.onVisibilityChanged(false);
                }
            }
        });

        return this;
    }

    public KeyboardVisibilityObserver setListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
        return this;
    }

    // Internal //

    private OnKeyboardVisibilityListener listener;
}

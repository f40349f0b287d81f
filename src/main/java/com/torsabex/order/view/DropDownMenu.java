/*
 * Stacks a row of tabs above a frame that holds the caller's content under a dimmed overlay, and
 * the overlay holds every popup. setDropDownMenu adds one equal-width tab and one hidden popup per
 * title, in list order, so tab i matches overlay child i. open shows only that child plus the
 * overlay, and closeMenu hides the overlay. openTab records the open tab and decides whether a tab
 * tap opens or closes.
 */
package com.torsabex.order.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of titles above a content view. Tapping a title opens its popup view over the content;
 * tapping it again, the dimmed area or {@link #closeMenu()} closes it.
 */
public class DropDownMenu extends LinearLayout {
    private final LinearLayout tabs;
    private final FrameLayout popupContainer;
    private final FrameLayout contentContainer;
    /**
     * -1 means closed; any other value is an index into both the tabs and the popups.
     */
    private int openTab = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer = new FrameLayout(context);
        // Height 0 with weight 1 gives the content frame all the height left below the tabs.
        addView(contentContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        popupContainer = new FrameLayout(context);
        // A translucent black overlay dims the content around an open popup.
        popupContainer.setBackgroundColor(Color.argb(0x88, 0, 0, 0));
        popupContainer.setVisibility(GONE);
        // A tap on the dimmed area reaches the overlay's listener and closes the menu.
        popupContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // The overlay goes in first; the content is later inserted at index 0, which places it
        // beneath.
        contentContainer.addView(popupContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** titles and popupViews go in the same order; content fills the space below the titles. */
    public void setDropDownMenu(List<String> titles, List<View> popupViews, View content) {
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        // The loop runs over titles, so popupViews must have at least as many entries: a shorter
        // list throws IndexOutOfBoundsException, and extra popups are ignored.
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the open tab closes the menu; tapping another tab switches popups
                    // without closing first.
                    if (openTab == index) {
                        closeMenu();
                    } else {
                        open(index);
                    }
                }
            });
            // Width 0 with weight 1 splits the row equally, so three titles each get a third.
            tabs.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            View popup = popupViews.get(i);
            popup.setVisibility(GONE);
            popup.setBackgroundColor(Color.WHITE);
            popupContainer.addView(popup, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Index 0 puts the content first in drawing order, so the overlay and its open popup cover
        // it.
        contentContainer.addView(content, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void open(int index) {
        // popupContainer holds only the popups, so child i is popup i; for example, open(1) shows
        // the second popup and hides the rest.
        for (int i = 0; i < popupContainer.getChildCount(); i++) {
            popupContainer.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        popupContainer.setVisibility(VISIBLE);
        openTab = index;
    }

    public void closeMenu() {
        popupContainer.setVisibility(GONE);
        openTab = -1;
    }
}

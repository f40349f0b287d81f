/*
 * Checks the search entry screen: typed keywords, the keyboard's search action, hardware scanner
 * broadcasts and the saved history list. A keyword that searches is added to SearchHistoryStore
 * and opens SearchResultActivity with the keyword as searchTitle, after which the screen finishes.
 * History tests fill the store before the activity is built so that its list starts with those
 * entries.
 */
package com.torsabex.order.home.search;

import static com.torsabex.order.home.HomeTestSupport.click;
import static com.torsabex.order.home.HomeTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.torsabex.order.OrderApplication;
import com.torsabex.order.R;
import com.torsabex.order.TestServer;
import com.torsabex.order.home.HomeTestSupport;
import com.torsabex.order.home.searchresult.SearchResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private SearchActivity activity;

    @Before
    public void setUp() {
        TestServer.fresh();
        HomeTestSupport.loginStore1001();
    }

    @After
    public void tearDown() {
        HomeTestSupport.idle();
    }

    private SearchHistoryStore history() {
        // History lives in a store obtained from the application context, outside the activity,
        // which is how tests can fill it before open and read it back afterwards.
        return SearchHistoryStore.getInstance(OrderApplication.context);
    }

    private SearchActivity open() {
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        return activity;
    }

    /**
     * Fails unless the next started activity is SearchResultActivity, and returns the keyword it
     * was given.
     */
    private String openedSearch() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("searchTitle");
    }

    @Test
    public void aKeywordIsRememberedAndOpensTheResults() {
        open();
        ((EditText) activity.findViewById(R.id.et_search)).setText("可乐");
        click(activity.findViewById(R.id.tv_search));

        assertEquals("可乐", openedSearch());
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList("可乐"), history().getHistory());
    }

    @Test
    public void theSearchKeyOfTheKeyboardSearchesAndAnEmptyKeywordIsRefused() {
        open();
        EditText field = activity.findViewById(R.id.et_search);
        // With the field empty, the keyboard action only shows a toast, and no activity is
        // started.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(activity.getString(R.string.search_text_empty), toast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        field.setText("薯片");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("薯片", openedSearch());
    }

    @Test
    public void aHardwareScannerSearchesItsCode() {
        open();
        // The scanner's data ends in a carriage return, and the search and the history both
        // receive the code without it.
        activity.sendBroadcast(new Intent("com.android.server.scannerservice.broadcast")
                .putExtra("scannerdata", "6901234500059\r"));
        HomeTestSupport.idle();
        assertEquals("6901234500059", openedSearch());
        assertEquals(Arrays.asList("6901234500059"), history().getHistory());
    }

    @Test
    public void historyRowsSearchAgainAndTheClearRowEmptiesTheHistory() {
        // Three adds with one repeat leave two entries, so the list shows two rows.
        history().add("矿泉水");
        history().add("牛奶");
        history().add("矿泉水");
        open();
        RecyclerView rows = activity.findViewById(R.id.rv_history);
        // measure(0, 0) uses unspecified specs; the explicit layout then creates holders for both
        // rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        assertEquals(2, rows.getAdapter().getItemCount());

        RecyclerView.ViewHolder last = rows.findViewHolderForAdapterPosition(1);
        // The clear control sits in the last row; after it is clicked the adapter and the store
        // are both empty.
        click(last.itemView.findViewById(R.id.tv_history_clear));
        assertEquals(0, rows.getAdapter().getItemCount());
        assertTrue(history().getHistory().isEmpty());
    }

    @Test
    public void aHistoryRowOpensItsSearchFirstInTheHistory() {
        history().add("矿泉水");
        history().add("牛奶");
        open();
        RecyclerView rows = activity.findViewById(R.id.rv_history);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        // Row 1 holds 矿泉水, the older entry. Searching it moves it to the front, so the history
        // reads 矿泉水, 牛奶.
        click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_history_name));

        assertEquals("矿泉水", openedSearch());
        assertEquals(Arrays.asList("矿泉水", "牛奶"), history().getHistory());
    }
}

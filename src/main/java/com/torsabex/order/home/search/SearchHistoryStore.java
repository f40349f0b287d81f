package com.torsabex.order.home.search;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The search keywords entered on this device, newest first, kept in SharedPreferences so they
 * outlive the app. A keyword searched again moves to the top; only the latest MAX_SIZE are kept.
 */
public class SearchHistoryStore {
    private static final String FILE = "search_history";
    private static final String KEY = "keywords";
    private static final int MAX_SIZE = 10;
    private final SharedPreferences prefs;

    private SearchHistoryStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The history of the app that context belongs to; every instance reads the same store. */
    public static SearchHistoryStore getInstance(Context context) {
        return new SearchHistoryStore(context);
    }

    public void add(String keyword) {
        List<String> history = getHistory();
        history.remove(keyword);
        history.add(0, keyword);
        while (history.size() > MAX_SIZE) {
            history.remove(history.size() - 1);
        }
        prefs.edit().putString(KEY, new JSONArray(history).toString()).apply();
    }

    /** A new list each call: the caller may change it without touching the stored history. */
    public List<String> getHistory() {
        List<String> history = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs.getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                history.add(array.getString(i));
            }
        } catch (JSONException e) {
            // an unreadable history is dropped
        }
        return history;
    }

    public void clear() {
        prefs.edit().remove(KEY).apply();
    }
}

/*
 * Takes a search term from typed input, a tap on a history row, or a scanner broadcast, and passes
 * all three to search. search records the term in SearchHistoryStore, opens SearchResultActivity
 * with it and closes this screen. The scanner receiver is registered in onResume and unregistered
 * in onPause, so barcodes are picked up only while the screen is in front. The presenter made here
 * adds no behaviour of its own.
 */
package com.torsabex.order.home.search;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseMvpActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsabex.order.R;
import com.torsabex.order.home.searchresult.SearchResultActivity;
import com.torsabex.order.view.LoginEditText;

public class SearchActivity extends BaseMvpActivity<SearchPresenter>
	implements SearchView, SearchHistoryAdapter.HistoryClickListener {

	@BindView(R.id.iv_back) ImageView ivBack;
	@BindView(R.id.et_search) LoginEditText etSearch;
	@BindView(R.id.tv_search) TextView tvSearch;
	@BindView(R.id.rv_history) RecyclerView rvHistory;

	// 接收扫码设备广播的条码
	private BroadcastReceiver scanReceiver = new BroadcastReceiver() {
		@Override public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.android.server.scannerservice.broadcast")) {
				String scanResult = intent.getStringExtra("scannerdata").trim().replaceAll("\r", "");
				if (!TextUtils.isEmpty(scanResult)) {
					search(scanResult);
				}
			}
		}
	};

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, SearchActivity.class));
		// Passing 0 for both animations opens the screen without a transition.
		activity.overridePendingTransition(0, 0);
	}

	@Override
	public void onHistoryClick(String searchText) {
		search(searchText);
	}

	@Override protected SearchPresenter createPresenter() {
		return new SearchPresenter(this);
	}

	public void search(String name) {
		// The term is saved before leaving, so it appears in the history list the next time this
		// screen builds it.
		SearchHistoryStore.getInstance(this).add(name);
		SearchResultActivity.start(this, name);
		// Because this screen closes here, going back from the results skips it.
		finish();
	}

	@OnClick({R.id.iv_back, R.id.tv_search}) public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_search:
				String searchText = etSearch.getText().toString();
				// An empty field shows a toast and keeps the user on this screen. Text of only
				// spaces is not empty and is searched as it is.
				if (TextUtils.isEmpty(searchText)) {
					showToastResource(R.string.search_text_empty);
				} else {
					search(searchText);
				}
				break;
		}
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		rvHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		// The adapter receives the stored history list and uses this activity as its click
		// listener.
		rvHistory.setAdapter(new SearchHistoryAdapter(this, SearchHistoryStore.getInstance(this).getHistory()));
		etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String searchText = etSearch.getText().toString();
					if (TextUtils.isEmpty(searchText)) {
						showToastResource(R.string.search_text_empty);
						// Empty input reports the search action as not handled.
						return false;
					} else {
						search(searchText);
					}
					return true;
				}
				return false;
			}
		});
	}

	@Override protected void onPause() {
		super.onPause();
		unregisterReceiver(scanReceiver);
	}

	@Override protected void onResume() {
		super.onResume();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.android.server.scannerservice.broadcast");
		// Maximum priority puts this receiver ahead of others that listen for the same action.
		intentFilter.setPriority(Integer.MAX_VALUE);
		registerReceiver(scanReceiver, intentFilter);
	}
}

/*
 * Shows stored search terms as rows. Tapping a row reports its text to the host activity, and only
 * the last row shows a clear control. Clearing empties the shared list, refreshes the rows and
 * then clears SearchHistoryStore. The activity passed in must implement HistoryClickListener,
 * because the constructor casts it.
 */
package com.torsabex.order.home.search;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryHolder> {

	private final Activity activity;
	private final List<String> history;
	private HistoryClickListener listener;

	public SearchHistoryAdapter(Activity activity, List<String> history) {
		this.activity = activity;
		this.history = history;
		// A host that does not implement HistoryClickListener fails here with a
		// ClassCastException.
		this.listener = (HistoryClickListener) activity;
	}

	@Override public void onBindViewHolder(final SearchHistoryHolder holder, final int position) {
		holder.tvHistoryName.setText(history.get(position));
		holder.tvHistoryName.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				listener.onHistoryClick(history.get(position));
			}
		});
		// With three terms, positions 0 and 1 hide the clear frame and position 2 shows it. Rows
		// are reused, so the other branch must also reset the visibility and drop the old
		// listener.
		if (position == history.size() - 1) {
			holder.flClearLayout.setVisibility(View.VISIBLE);
			holder.tvHistoryClear.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					// The in-memory list is cleared first, so getItemCount returns 0 on the
					// refresh. The stored copy is cleared after that.
					history.clear();
					notifyDataSetChanged();
					SearchHistoryStore.getInstance(activity).clear();
				}
			});
		} else {
			holder.flClearLayout.setVisibility(View.GONE);
			holder.tvHistoryClear.setOnClickListener(null);
		}
	}

	@Override public SearchHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(activity).inflate(R.layout.item_search_history, parent, false);
		return new SearchHistoryHolder(view);
	}

	@Override public int getItemCount() {
		return history.size();
	}

	static class SearchHistoryHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_history_name) TextView tvHistoryName;
		@BindView(R.id.tv_history_clear) TextView tvHistoryClear;
		@BindView(R.id.fl_clear_layout) FrameLayout flClearLayout;

		public SearchHistoryHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * SearchActivity implements this and runs a search for the tapped term.
	 */
	interface HistoryClickListener {
		void onHistoryClick(String searchText);
	}
}

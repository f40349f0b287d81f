package com.torsabex.order.me.notice;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torsabex.order.R;
import com.torsabex.order.bean.NoticeBean;

import java.util.List;

import app.base.BaseViewHolder;

/**
 * Shows the activity's notice list by reference. Taps report the row's adapter position to the
 * listener.
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeHolder> {

    private List<NoticeBean> notices;

    private final ItemClickListener listener;

    public NoticeAdapter(List<NoticeBean> notices, ItemClickListener listener) {
        this.notices = notices;
        this.listener = listener;
    }

    @Override public void onBindViewHolder(NoticeHolder holder, int position) {
        holder.bind(notices.get(position));
    }

    @Override public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final NoticeHolder holder = new NoticeHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notice, parent, false));
        // Set once for each holder. The position is read at click time, so it follows the row
        // after items move.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override public int getItemCount() {
        return notices.size();
    }

    static class NoticeHolder extends BaseViewHolder {
        @BindView(R.id.view_is_readed)
        View viewIsReaded;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.ll_item)
        RelativeLayout llItem;
        /**
         * Holds the notice from the most recent bind and is replaced on every rebind.
         */
        public NoticeBean bean;

        public NoticeHolder(View itemView) {
            super(itemView);
        }

        protected void bind(Object item) {
            bean = (NoticeBean) item;
            title.setText(bean.title);
            time.setText(bean.updateTime);
            // INVISIBLE keeps the dot's space, so read and unread rows line up the same way.
            viewIsReaded.setVisibility(bean.isRead == 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}

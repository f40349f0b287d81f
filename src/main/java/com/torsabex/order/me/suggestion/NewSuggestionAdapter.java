/*
 * Shows the photo grid of the new-product form, reading the activity's list directly so that the
 * activity's notify calls keep the grid in step. Each cell is either the add placeholder, whose
 * tap asks the listener to open the picker, or a photo with an upload status label and a delete
 * icon that asks the listener to remove it. The list is changed only by the listener, never here.
 */
package com.torsabex.order.me.suggestion;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageLoader;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

/**
 * 提交图片专用Adapter
 */
public class NewSuggestionAdapter extends RecyclerView.Adapter<NewSuggestionAdapter.ExhibitPhotoHolder> {

    private final Context context;
    private final List<ImageItem> items;
    /**
     * Column count, used only to size cells.
     */
    private final int spanCount;
    private PhotoActionListener listener;

    public NewSuggestionAdapter(Context context, List<ImageItem> items, PhotoActionListener listener, int spanCount) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.spanCount = spanCount;
    }

    @Override
    public void onBindViewHolder(ExhibitPhotoHolder holder, int position) {
        holder.bindItem(items.get(position));
    }

    @Override
    public ExhibitPhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exhibit_photo, parent, false);
        final ExhibitPhotoHolder holder = new ExhibitPhotoHolder(view);
        // Cell height is screen width divided by spanCount; with a 1080 px wide screen and 4
        // columns, each cell is 270 px tall.
        holder.itemView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                holder.ivPhoto.getContext().getResources().getDisplayMetrics().widthPixels / spanCount
        ));
        // Listeners are set once per holder and read holder.item at click time, so a recycled
        // holder acts on whatever item it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps on a photo cell do nothing; only the placeholder opens the picker.
                if (holder.item.isAdd) {
                    listener.openImagePicker();
                }
            }
        });
        holder.ivDeletePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.deletePhoto(holder.item);
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Implemented by NewSuggestionActivity, which owns the list and carries out both actions.
     */
    public interface PhotoActionListener {

        void openImagePicker();

        void deletePhoto(ImageItem imageItem);
    }

    static class ExhibitPhotoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_photo) ImageView ivPhoto;
        @BindView(R.id.tv_photo_status) TextView tvPhotoStatus;
        @BindView(R.id.iv_delete_photo) ImageView ivDeletePhoto;

        /**
         * Item from the last bindItem call, read by the click listeners.
         */
        ImageItem item;

        public ExhibitPhotoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(ImageItem item) {
            this.item = item;
            // 添加图片的占位项
            if (item.isAdd) {
                ivPhoto.setImageResource(R.drawable.photo_upload);
                ivPhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Both overlays use INVISIBLE, keeping their space, so a recycled cell shows no
                // stale status label or delete icon.
                tvPhotoStatus.setVisibility(View.INVISIBLE);
                ivDeletePhoto.setVisibility(View.INVISIBLE);
            } else {
                // Real photos load from their local path and are center-cropped, while the
                // placeholder uses fit-center.
                ImageLoader.loadImage(item.path, ivPhoto);
                ivPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // 显示上传状态
                tvPhotoStatus.setVisibility(View.VISIBLE);
                tvPhotoStatus.setText(item.isUploaded ? "已上传" : "未上传");
                tvPhotoStatus.setBackgroundResource(item.isUploaded ?
                        R.color.photo_uploaded : R.color.photo_not_upload);
                // 可删除时显示删除图标
                ivDeletePhoto.setVisibility(item.showDelete ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}

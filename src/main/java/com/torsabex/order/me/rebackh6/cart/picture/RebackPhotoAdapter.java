/*
 * Renders the photo list owned by RebackPhotoActivity, one tile per ImageItem, and sends add and
 * delete taps back through OnPhotoActionListener. Each holder remembers the item it last bound, so
 * the click listeners created once per holder always act on the item currently on screen.
 */
package com.torsabex.order.me.rebackh6.cart.picture;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

import app.util.ImageLoader;

public class RebackPhotoAdapter extends RecyclerView.Adapter<RebackPhotoAdapter.ExhibitPhotoHolder> {
    private OnPhotoActionListener listener;
    private final Context context;

    /**
     * Held by reference, not copied, so changes made by the activity show up only after it calls
     * the matching notify method.
     */
    private final List<ImageItem> photoItems;

    public RebackPhotoAdapter(Context context,
                              List<ImageItem> photoItems,
                              OnPhotoActionListener listener) {
        this.context = context;
        this.photoItems = photoItems;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ExhibitPhotoHolder holder, int position) {
        holder.bindItem(photoItems.get(position));
    }

    @Override
    public ExhibitPhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.item_exhibit_photo, parent, false);

        final ExhibitPhotoHolder holder = new ExhibitPhotoHolder(view);
        // Tile taps matter only for the add placeholder; tapping a photo does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.photoItem.isAdd) {
                    listener.onAddPhotoClicked();
                }
            }
        });

        // Reads photoItem at click time, so a recycled holder reports the item it shows now, not
        // the one it was created for.
        holder.ivDeletePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeletePhotoClicked(holder.photoItem);
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return photoItems.size();
    }

    public interface OnPhotoActionListener {
        void onAddPhotoClicked();

        void onDeletePhotoClicked(ImageItem item);
    }

    static class ExhibitPhotoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_photo_status)
        TextView tvPhotoStatus;
        @BindView(R.id.iv_delete_photo)
        ImageView ivDeletePhoto;

        /**
         * Set by bindItem and read by the click listeners from onCreateViewHolder.
         */
        ImageItem photoItem;

        public ExhibitPhotoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(ImageItem item) {
            photoItem = item;
            // The placeholder shows the upload drawable and hides the status label and delete
            // icon, so it cannot be deleted from the grid.
            if (item.isAdd) {
                ivPhoto.setImageResource(R.drawable.photo_upload);
                ivPhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
                tvPhotoStatus.setVisibility(View.INVISIBLE);
                ivDeletePhoto.setVisibility(View.INVISIBLE);
            } else {
                // Uploaded photos load from a fixed server prefix plus the imgUrl path from the
                // history, while pending picks load from their local file path.
                String url = item.isUploaded ? "http://shop.example:9880/manage/" + item.imgUrl : item.path;
                ImageLoader.loadImage(url, ivPhoto);
                ivPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                tvPhotoStatus.setVisibility(View.VISIBLE);
                tvPhotoStatus.setText(item.isUploaded ? "已上传" : "未上传");
                tvPhotoStatus.setBackgroundResource(item.isUploaded ?
                        R.color.photo_uploaded :
                        R.color.photo_not_upload);

                // Photos built from history have showDelete cleared, so their delete icon stays
                // hidden.
                ivDeletePhoto.setVisibility(item.showDelete ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}

/*
 * Shows the activity's ImageItem list as photo tiles and reports taps through
 * OnItemActionListener. The list is held by reference, so its owner changes it and then calls the
 * notify methods. Each holder gets its click handlers once and remembers the item it last bound,
 * so a tap acts on whichever item the holder currently shows. The placeholder shows an upload
 * drawable; every other item loads its image and shows an uploaded or not-uploaded label.
 */
package com.torsabex.order.me.reback.cart.picture;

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


    private final Context context;
    private final List<ImageItem> items;
    private OnItemActionListener listener;

    public RebackPhotoAdapter(Context context, List<ImageItem> items, OnItemActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RebackPhotoAdapter.ExhibitPhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_exhibit_photo, parent, false);
        final ExhibitPhotoHolder holder = new ExhibitPhotoHolder(view);
        // Only a tap on the placeholder tile does anything; taps on real photos are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.item.isAdd) {
                    listener.onAddClicked();
                }
            }
        });

        // Passes the holder's current item rather than a position, and the listener looks it up in
        // its own list.
        holder.ivDeletePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClicked(holder.item);
            }
        });

        return holder;
    }


    @Override
    public void onBindViewHolder(RebackPhotoAdapter.ExhibitPhotoHolder holder, int position) {
        ImageItem item = items.get(position);
        holder.bind(item);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ExhibitPhotoHolder extends RecyclerView.ViewHolder {


        /**
         * Set in bind and read by the click handlers created in onCreateViewHolder.
         */
        ImageItem item;
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_photo_status)
        TextView tvPhotoStatus;
        @BindView(R.id.iv_delete_photo)
        ImageView ivDeletePhoto;

        public ExhibitPhotoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

        public void bind(ImageItem item) {
            this.item = item;
            // The placeholder tile shows the upload icon fitted to center. Its status label and
            // delete icon are made INVISIBLE, so they still take up layout space.
            if (item.isAdd) {
                ivPhoto.setImageResource(R.drawable.photo_upload);
                ivPhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
                tvPhotoStatus.setVisibility(View.INVISIBLE);
                ivDeletePhoto.setVisibility(View.INVISIBLE);
            } else {

                String path;
                // Uploaded items load imgUrl appended to a fixed server base, while local picks
                // load their file path.
                if (item.isUploaded) {
                    //如果是已经上传的图片直接用网络路径展示
                    path = "http://order-server.example:9880/manage/" + item.imgUrl;
                } else {
                    //如果是未上传的图片就用本地的
                    path = item.path;
                }
                ImageLoader.loadImage(path, ivPhoto);
                ivPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                tvPhotoStatus.setVisibility(View.VISIBLE);
                tvPhotoStatus.setText(item.isUploaded ? "已上传" : "未上传");
                tvPhotoStatus.setBackgroundResource(item.isUploaded ? R.color.photo_uploaded : R.color.photo_not_upload);
                // The delete icon's visibility depends only on showDelete, which the activity sets
                // to false for history photos.
                ivDeletePhoto.setVisibility(item.showDelete ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    public interface OnItemActionListener {
        void onAddClicked();

        void onDeleteClicked(ImageItem item);


    }
}

/*
 * Renders ImageItem tiles for ExhibitPhotoActivity, either as read-only reference images in mode 0
 * or as editable photos in other modes. The list is held by reference, so the activity mutates it
 * and then calls the notify methods. Clicks go through OnPhotoActionListener: a tap on the add
 * tile calls onAddClicked, and a tap on the delete icon calls onDeleteClicked with the bound item.
 */
package com.torsabex.order.me.exhibit;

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

public class ExhibitPhotoAdapter extends RecyclerView.Adapter<ExhibitPhotoAdapter.ExhibitPhotoHolder> {

  private final Context context;
  private final List<ImageItem> items;
  private final int mode;
  private OnPhotoActionListener listener;

  public ExhibitPhotoAdapter(Context context, List<ImageItem> items, OnPhotoActionListener listener, int mode) {
    this.context = context;
    this.items = items;
    this.listener = listener;
    this.mode = mode;
  }

  @Override
  public void onBindViewHolder(ExhibitPhotoHolder holder, int position) {
    holder.bind(items.get(position), mode);
  }

  @Override
  public ExhibitPhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_exhibit_photo, parent, false);
    final ExhibitPhotoHolder holder = new ExhibitPhotoHolder(view);
    // Listeners are attached once per holder and read holder.item when clicked, so after recycling
    // they act on whatever item bind set last.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Taps on photo tiles do nothing; only the add tile opens the picker.
        if (holder.item.isAdd) {
          listener.onAddClicked();
        }
      }
    });
    holder.ivDeletePhoto.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onDeleteClicked(holder.item);
      }
    });
    return holder;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  static class ExhibitPhotoHolder extends RecyclerView.ViewHolder {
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

    public void bind(ImageItem item, int mode) {
      this.item = item;
      if (item.isAdd) {
        ivPhoto.setImageResource(R.drawable.photo_upload);
        ivPhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
        tvPhotoStatus.setVisibility(View.INVISIBLE);
        ivDeletePhoto.setVisibility(View.INVISIBLE);
      } else {
        // Uploaded items load from a fixed server base joined with imgUrl, and local picks load
        // from their file path.
        String url = item.isUploaded ? "http://shop.example:9880/xjymanage/" + item.imgUrl : item.path;
        ImageLoader.loadImage(url, ivPhoto);
        ivPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        tvPhotoStatus.setVisibility(View.VISIBLE);
        tvPhotoStatus.setText(item.isUploaded ? "已上传" : "未上传");
        tvPhotoStatus.setBackgroundResource(item.isUploaded ? R.color.photo_uploaded : R.color.photo_not_upload);
        // For editable tiles, the delete icon follows item.showDelete.
        ivDeletePhoto.setVisibility(item.showDelete ? View.VISIBLE : View.INVISIBLE);
        // Reference mode hides both views after they were set above, so no delete can be started
        // from that list.
        if (mode == 0) {
          ivDeletePhoto.setVisibility(View.INVISIBLE);
          tvPhotoStatus.setVisibility(View.INVISIBLE);
        }
      }
    }
  }

  public interface OnPhotoActionListener {
    void onAddClicked();

    void onDeleteClicked(ImageItem item);
  }
}

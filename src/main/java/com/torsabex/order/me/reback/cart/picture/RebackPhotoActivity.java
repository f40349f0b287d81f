/*
 * Screen for viewing and uploading the photos of one return-cart goods entry. It reads the cart
 * and goods ids from the launching Intent, asks RebackPhotoPresenter for photos already uploaded,
 * and keeps one imageItems list shared with RebackPhotoAdapter. That list holds uploaded photos,
 * newly picked local photos and at most one add placeholder. A picker result replaces the local
 * picks, and uploading compresses them off the main thread before the presenter sends them. A
 * successful upload closes the screen.
 */
package com.torsabex.order.me.reback.cart.picture;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsabex.order.R;
import com.torsabex.order.bean.RebackPictureHistoryBean;
import com.torsabex.order.me.exhibit.PickerImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import id.zelory.compressor.Compressor;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import app.base.BaseMvpActivity;

/**
 * 退货图片上传界面
 */
public class RebackPhotoActivity extends BaseMvpActivity<RebackPhotoPresenter>
        implements RebackPhotoView, RebackPhotoAdapter.OnItemActionListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bt_upload_photo)
    Button btUploadPhoto;

    /**
     * Passed by reference to the adapter, so every change here is followed by a notify call on
     * adapter.
     */
    private ArrayList<ImageItem> imageItems = new ArrayList<>();
    private RebackPhotoAdapter adapter;
    /**
     * True while the list holds the placeholder; addPlaceholder checks it so only one is appended.
     */
    private boolean addPlaceholderShown = false;
    private String cartId, goodsId;

    @Override
    protected RebackPhotoPresenter createPresenter() {
        return new RebackPhotoPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reback_photo);
        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText("商品退货图片");

        // These keys must match the ones written in start.
        cartId = getIntent().getStringExtra("cartid");
        goodsId = getIntent().getStringExtra("gid");
        // The adapter and the toolbar menu are created only in showPhotoHistory, so the list is
        // not shown until that callback runs.
        presenter.loadPhotoHistory(cartId, goodsId);
    }

    public static void start(Context context, String cartId, String goodsId) {
        Intent intent = new Intent(context, RebackPhotoActivity.class);
        intent.putExtra("cartid", cartId);
        intent.putExtra("gid", goodsId);
        context.startActivity(intent);
    }

    @Override
    public void showPhotoHistory(List<RebackPictureHistoryBean> photos) {
        // Each history entry becomes an uploaded item whose delete icon the adapter keeps hidden.
        for (RebackPictureHistoryBean photo : photos) {
            ImageItem imageItem = new ImageItem();
            imageItem.isUploaded = true;   //历史图片都是已上传的
            imageItem.showDelete = false;
            imageItem.imgUrl = photo.imageurl;
            imageItems.add(imageItem);

        }
        // Example: with 3 uploaded photos, the menu and picker are set up, a placeholder makes 4
        // items, and the picker limit becomes 10 - 3 = 7. With exactly 10 photos, the upload
        // button is hidden and no placeholder is added.
        if (imageItems.size() != 10) {
            //不足10张时才显示上传菜单并添加占位符
            toolbar.inflateMenu(R.menu.exhibit_photo_menu);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.menu_upload) {
                        uploadSelectedPhotos();
                    }
                    return true;
                }
            });
            // ImagePicker is obtained through getInstance, so these settings and the limit set
            // below carry over to the picker launched from onAddClicked.
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setImageLoader(new PickerImageLoader());
            imagePicker.setShowCamera(true);
            imagePicker.setMultiMode(true);

            addPlaceholder();
            updatePickerLimit();

        } else {
            btUploadPhoto.setVisibility(View.GONE);
        }

        adapter = new RebackPhotoAdapter(this, imageItems, this);
        rvPhoto.setAdapter(adapter);

    }

    @Override
    public void onAddClicked() {
        // Only picked, not-yet-uploaded items are passed as the current selection; uploaded photos
        // and the placeholder are excluded.
        Intent intent = new Intent(this, ImageGridActivity.class);
        ArrayList<ImageItem> newSelectedItems = new ArrayList<>();
        for (ImageItem imageItem : imageItems) {
            if (!imageItem.isUploaded && !imageItem.isAdd) {
                newSelectedItems.add(imageItem);
            }
        }
        intent.putExtra("IMAGES", newSelectedItems);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onDeleteClicked(ImageItem imageItem) {
        int position = imageItems.indexOf(imageItem);
        removeItemAt(position);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a picker result with data for request code 1 changes the list.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            if (requestCode == 1) {

                // The returned items replace every earlier local pick. Old picks are removed
                // first, and the new ones are inserted at index 0, ahead of the uploaded photos
                // and the placeholder.
                List<ImageItem> imagesToRemove = new ArrayList<>();
                for (ImageItem imageItem : imageItems) {
                    if (!imageItem.isUploaded && !imageItem.isAdd) {
                        imagesToRemove.add(imageItem);
                    }
                }
                imageItems.removeAll(imagesToRemove);

                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                imageItems.addAll(0, images);
                // Example: 3 uploaded + 1 placeholder + 7 new picks gives 11 items. The last one,
                // the placeholder, is dropped, leaving 10 photos.
                if (imageItems.size() > 10) {
                    //如果超过10张了，把占位符移除
                    imageItems.remove(imageItems.size() - 1);
                    addPlaceholderShown = false;
                }
                adapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * Appends the placeholder only when there are fewer than 10 items and none is shown. It
     * returns whether it appended one, so callers know whether to notify the adapter.
     */
    private boolean addPlaceholder() {
        if (imageItems.size() < 10 && !addPlaceholderShown) {
            ImageItem placeholder = new ImageItem(true);
            imageItems.add(placeholder);
            addPlaceholderShown = true;
            return true;
        }
        return false;
    }

    /**
     * Example: 4 uploaded photos leave a limit of 6. This runs only once, after the history loads.
     */
    private void updatePickerLimit() {
        int uploadedCount = 0;
        for (ImageItem imageItem : imageItems) {
            if (imageItem.isUploaded) {
                uploadedCount++;
            }
        }

        int selectLimit = 10 - uploadedCount;
        ImagePicker.getInstance().setSelectLimit(selectLimit);
    }

    /**
     * When a removal frees a slot, addPlaceholder may append the add tile, which is reported as an
     * insertion at the new last position.
     */
    private void removeItemAt(int position) {
        adapter.notifyItemRemoved(position);
        imageItems.remove(position);
        if (addPlaceholder()) {
            //删除后多了一个位置，添加一个placeholder占位符
            adapter.notifyItemInserted(imageItems.size() - 1);
        }
    }

    @OnClick(R.id.bt_upload_photo)
    public void onUploadPhotoClicked() {
        uploadSelectedPhotos();
    }


    /**
     * Collects the file paths of local picks only; if there are none, a toast is shown and nothing
     * is sent.
     */
    private void uploadSelectedPhotos() {
        List<File> imageFiles = new ArrayList<>();
        for (int i = 0; i < imageItems.size(); i++) {
            if (!imageItems.get(i).isUploaded && !imageItems.get(i).isAdd) {
                imageFiles.add(new File(imageItems.get(i).path));
            }
        }

        if (imageFiles.size() == 0) {
            showToast("没有需要上传的图片！");
        } else {

            // Files are compressed on an io thread and collected on the main thread. The presenter
            // is called only in onCompleted, after every file has been compressed. Any IOException
            // reaches onError through Exceptions.propagate, and then nothing is uploaded.
            final List<File> compressedFiles = new ArrayList<>();
            Observable.from(imageFiles)
                    .map(new Func1<File, File>() {
                        @Override
                        public File call(File file) {
                            try {
                                return new Compressor(RebackPhotoActivity.this).compressToFile(file);
                            } catch (IOException e) {
                                throw Exceptions.propagate(e);
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<File>() {
                        @Override
                        public void onNext(File file) {
                            compressedFiles.add(file);

                        }

                        @Override
                        public void onCompleted() {
                            presenter.uploadPhotos(cartId, goodsId, compressedFiles);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showToast("上传失败，请重试");
                        }
                    });
        }

    }

    /**
     * Called by the presenter after a successful upload.
     */
    @Override
    public void onUploadFinished() {
        finish();
    }

    /**
     * The toolbar back icon acts like the system back key.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        onBackPressed();
    }
}

/*
 * Lets the user review a cart item's return photos, add local pictures from an image picker and
 * upload them, up to ten photos in all. The history requested in onCreate arrives in showPhotos,
 * which fills the photoItems list and builds the adapter over it. That list holds uploaded photos,
 * pending local picks and, while addButtonShown is true, a trailing add placeholder. Picker
 * results replace the pending picks in onActivityResult. An upload compresses each pending file
 * off the main thread before the presenter sends them, and on success onUploadFinished closes the
 * screen.
 */
package com.torsabex.order.me.rebackh6.cart.picture;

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
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import app.base.BaseMvpActivity;
import id.zelory.compressor.Compressor;

public class RebackPhotoActivity extends BaseMvpActivity<RebackPhotoPresenter> implements RebackPhotoView,
        RebackPhotoAdapter.OnPhotoActionListener {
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

    private RebackPhotoAdapter photoAdapter;

    /**
     * The adapter renders this same list, so each change here needs a matching notify call; the
     * add placeholder, when present, stays last.
     */
    private ArrayList<ImageItem> photoItems = new ArrayList<>();
    /**
     * Keeps the placeholder from being appended twice.
     */
    private boolean addButtonShown = false;

    private String cartId;
    private String goodsId;

    /**
     * Called with the index of a photo whose delete icon was tapped. If the removal leaves fewer
     * than ten items and there is no placeholder, the placeholder is re-added. Example: ten photos
     * and no placeholder, delete one, and nine remain; the placeholder is then appended and
     * announced at index 9.
     */
    private void removePhotoAt(int position) {
        photoAdapter.notifyItemRemoved(position);
        photoItems.remove(position);

        if (addAddButton()) {
            photoAdapter.notifyItemInserted(photoItems.size() - 1);
        }
    }

    /**
     * Only uploaded items count toward the limit, because each new picker result replaces the
     * pending picks; with three uploaded, the picker allows 7.
     */
    private void updateSelectLimit() {
        int uploaded = 0;
        for (ImageItem item : photoItems) {
            if (item.isUploaded) {
                ++uploaded;
            }
        }
        ImagePicker.getInstance().setSelectLimit(10 - uploaded);

    }

    /**
     * Appends the placeholder only when the list has fewer than ten items and none is present, and
     * returns whether it did so the caller can notify the adapter.
     */
    private boolean addAddButton() {
        if (photoItems.size() < 10 && !addButtonShown) {
            photoItems.add(new ImageItem(true));
            addButtonShown = true;
            return true;
        }
        return false;
    }

    private void uploadSelectedPhotos() {
        //过滤出未上传的文件
        List<File> toUploadFiles = new ArrayList<>();
        for (int i = 0; i < photoItems.size(); ++i) {
            if (!photoItems.get(i).isUploaded && !photoItems.get(i).isAdd) {
                File file = new File(photoItems.get(i).path);
                toUploadFiles.add(file);
            }
        }

        if (toUploadFiles.size() == 0) {
            showToast("没有需要上传的图片！");
            return;
        }

        // onNext fills this on the main thread, and onCompleted runs only after every file is
        // compressed, so the presenter gets the full list.
        final List<File> uploadFiles = new ArrayList<>();

        //使用Rxjava压缩图片并上传
        Observable.from(toUploadFiles)
                .map(new Func1<File, File>() {
                    @Override
                    public File call(File file) {
                        try {
                            return new Compressor(RebackPhotoActivity.this).compressToFile(file);
                        } catch (IOException e) {
                            // Wraps the checked IOException so it reaches onError; one failed file
                            // then ends the stream and nothing is uploaded.
                            throw Exceptions.propagate(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                        presenter.uploadPhotos(cartId, goodsId, uploadFiles);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("上传失败，请重试");
                    }

                    @Override
                    public void onNext(File file) {
                        uploadFiles.add(file);
                    }
                });
    }


    @Override
    public void showPhotos(List<RebackPictureHistoryBean> photoItems) {
        for (RebackPictureHistoryBean bean : photoItems) {
            ImageItem item = new ImageItem();
            item.isUploaded = true;
            item.showDelete = false;
            item.imgUrl = bean.imageurl;
            this.photoItems.add(item);
        }

        // Exactly ten photos already uploaded means no slots remain, so the upload button is
        // hidden and no menu, picker setup or placeholder is added.
        if (this.photoItems.size() != 10) {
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

            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setImageLoader(new PickerImageLoader());
            imagePicker.setShowCamera(true);
            imagePicker.setMultiMode(true);

            // The placeholder is appended before the adapter is built below, so no notify call is
            // needed.
            addAddButton();
            updateSelectLimit();
        } else {
            btUploadPhoto.setVisibility(View.GONE);
        }

        photoAdapter = new RebackPhotoAdapter(this, this.photoItems, this);
        rvPhoto.setAdapter(photoAdapter);
    }

    @Override
    protected RebackPhotoPresenter createPresenter() {
        return new RebackPhotoPresenter(this);
    }

    @Override
    public void onAddPhotoClicked() {
        // Passes along only the pending local picks, not uploaded photos or the placeholder;
        // request code 1 is the one onActivityResult checks.
        Intent intent = new Intent(this, ImageGridActivity.class);
        ArrayList<ImageItem> images = new ArrayList<>();
        for (ImageItem item : this.photoItems) {
            if (!item.isUploaded && !item.isAdd) {
                images.add(item);
            }
        }
        //设置已选择但未上传的文件
        intent.putExtra("IMAGES", images);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onDeletePhotoClicked(ImageItem item) {
        removePhotoAt(this.photoItems.indexOf(item));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == 1) {
                //先删除已选择但未上传的图片，否则下面的addAll会产生冗余
                Iterator<ImageItem> iterator = photoItems.iterator();
                while (iterator.hasNext()) {
                    ImageItem item = iterator.next();
                    if (!item.isUploaded && !item.isAdd) {
                        iterator.remove();
                    }

                }
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(
                        ImagePicker.EXTRA_RESULT_ITEMS);
                // Inserting at index 0 keeps new picks ahead of the uploaded photos and leaves the
                // placeholder at the end.
                photoItems.addAll(0, images);
                // The select limit makes eleven the most possible. Example: three uploaded plus
                // the placeholder is four, seven picks make eleven, and dropping the last element,
                // the placeholder, leaves ten.
                if (photoItems.size() > 10) {
                    //图片选择数量大于限制的话，就把追加按钮删除
                    photoItems.remove(photoItems.size() - 1);
                    addButtonShown = false;
                }
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reback_photo);

        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText("商品退货图片H6");

        // Both ids are reused for the history request and the later upload; photoAdapter stays
        // null until showPhotos receives that history.
        cartId = getIntent().getStringExtra("cartid");
        goodsId = getIntent().getStringExtra("gid");
        presenter.loadPhotoHistory(cartId, goodsId);
    }

    @Override
    public void onUploadFinished() {
        finish();
    }

    @OnClick(R.id.bt_upload_photo)
    public void onUploadPhotoClicked() {
        uploadSelectedPhotos();
    }
}

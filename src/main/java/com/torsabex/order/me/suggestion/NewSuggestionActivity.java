/*
 * Lets the user recommend a new product by entering a barcode, a reason, an optional name and
 * price, and up to four photos. The photos appear in a grid whose last cell is an add placeholder
 * while there is room for more. The selectedImages list is shared with NewSuggestionAdapter, so
 * every change to it here is followed by an adapter notify call. On submit, the local photos are
 * compressed one by one on an IO thread. Only after all of them succeed does
 * NewSuggestionPresenter send the form, and its onSubmitSuccess or onSubmitFailed callback then
 * opens the history list or dismisses the loading dialog.
 */
package com.torsabex.order.me.suggestion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseMvpActivity;
import butterknife.BindView;
import butterknife.OnClick;

import com.torsabex.order.R;
import com.torsabex.order.me.exhibit.PickerImageLoader;
import id.zelory.compressor.Compressor;
import com.torsabex.order.view.LoginEditText;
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
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 新品推荐
 */
public class NewSuggestionActivity extends BaseMvpActivity<NewSuggestionPresenter>
        implements NewSuggestionView, NewSuggestionAdapter.PhotoActionListener {

    /**
     * Backing list for the photo grid, handed by reference to the adapter. It holds picked images
     * plus at most one placeholder built with ImageItem(true), which sits at the end when present.
     */
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();
    private NewSuggestionAdapter adapter;
    /**
     * True while the placeholder is in selectedImages. addPlaceholder checks it before adding
     * another, and onActivityResult clears it when it drops the last entry to stay within four.
     */
    private boolean addPlaceholderAdded = false;
    /**
     * Compression stream started by uploadAndSubmit, kept so onDestroy can unsubscribe it.
     */
    private Subscription compressSubscription;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_goods_name)
    LoginEditText etGoodsName;
    @BindView(R.id.et_goods_price)
    LoginEditText etGoodsPrice;
    @BindView(R.id.et_goods_code)
    LoginEditText etGoodsCode;
    @BindView(R.id.et_goods_reason)
    LoginEditText etGoodsReason;

    @OnClick(R.id.iv_back)
    public void onClick() {
        onBackPressed();
    }

    /**
     * 不上传图片不给提交
     */
    @OnClick(R.id.bt_upload_photo)
    public void onUploadPhotoClicked() {
        // Each field is trimmed, so input of only spaces counts as empty. Name and price may stay
        // empty; only barcode and reason are required before the photo check in uploadAndSubmit.
        String name = etGoodsName.getText().toString().trim();
        String price = etGoodsPrice.getText().toString().trim();
        String code = etGoodsCode.getText().toString().trim();
        String reason = etGoodsReason.getText().toString().trim();
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(reason)) {
            showToast("请输入商品条码或推荐理由");
        } else {
            uploadAndSubmit(name, price, code, reason);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_suggestion);

        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText("新品推荐");
        toolbar.inflateMenu(R.menu.new_suggestion_menu);
        // The history item opens SuggestionListActivity. Returning true marks every menu click as
        // handled, whatever its id.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_history) {
                    SuggestionListActivity.start(NewSuggestionActivity.this);
                }
                return true;
            }
        });

        // The adapter reads selectedImages directly, and 4 is its column count, which it uses to
        // size each cell from the screen width.
        adapter = new NewSuggestionAdapter(this, selectedImages, this, 4);
        rvPhoto.setAdapter(adapter);
        // 最多选择4张图片
        ImagePicker imagePicker = ImagePicker.getInstance();
        // ImagePicker is a shared instance, so these settings and the limit from updateSelectLimit
        // apply to the next ImageGridActivity launch.
        imagePicker.setImageLoader(new PickerImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setMultiMode(true);
        // The list starts empty, so this adds the placeholder as the only cell, and
        // notifyDataSetChanged shows it.
        addPlaceholder();
        adapter.notifyDataSetChanged();
        // No image is uploaded yet, so the picker limit starts at 4.
        updateSelectLimit();
    }


    /**
     * 只有两种结果，提交成功或者提交失败
     */
    @Override
    public void onSubmitSuccess() {
        // Opens the history list and closes this form. By contrast, onSubmitFailed only hides the
        // dialog, so the form and photos stay for another try.
        SuggestionListActivity.start(this);
        finish();
    }

    @Override
    public void onSubmitFailed() {
        hideProgressDialog();
    }

    @Override
    protected NewSuggestionPresenter createPresenter() {
        return new NewSuggestionPresenter(this);
    }

    @Override
    public void openImagePicker() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Only local images not yet uploaded go to the picker as the IMAGES extra; uploaded items
        // and the placeholder stay out. Request code 1 is what onActivityResult checks for.
        ArrayList<ImageItem> actuallyNeedImages = new ArrayList<>();
        for (ImageItem image : selectedImages) {
            if (!image.isUploaded && !image.isAdd) {
                actuallyNeedImages.add(image);
            }
        }
        intent.putExtra("IMAGES", actuallyNeedImages);
        startActivityForResult(intent, 1);
    }

    @Override
    public void deletePhoto(ImageItem imageItem) {
        // indexOf locates the clicked item in selectedImages using ImageItem's equals.
        removeImageAt(selectedImages.indexOf(imageItem));
    }

    /**
     * Removes one cell, then appends the placeholder if the list is now below four and has none.
     * Example: four photos and no placeholder; deleting one leaves three, so the placeholder is
     * added at index 3 and announced as an insertion there.
     */
    private void removeImageAt(int index) {
        adapter.notifyItemRemoved(index);
        selectedImages.remove(index);
        if (addPlaceholder()) {
            adapter.notifyItemInserted(selectedImages.size() - 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 用图片选择器返回的结果替换未上传的图片
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 1) {
            // Drops the previously picked local images, because the picker returns the full new
            // selection. Uploaded items and the placeholder are kept.
            Iterator<ImageItem> iterator = selectedImages.iterator();
            while (iterator.hasNext()) {
                ImageItem item = iterator.next();
                if (!item.isUploaded && !item.isAdd) {
                    iterator.remove();
                }
            }
            ArrayList<ImageItem> items = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            // New picks go in front so the placeholder stays last. Example: [A, +] with four picks
            // becomes [+], then [p1, p2, p3, p4, +]; size 5 exceeds 4, so the trailing placeholder
            // is removed and its flag cleared. With two picks, [p1, p2, +] keeps it.
            selectedImages.addAll(0, items);
            if (selectedImages.size() > 4) {
                selectedImages.remove(selectedImages.size() - 1);
                addPlaceholderAdded = false;
            }
            adapter.notifyDataSetChanged();
        }
    }

    // 添加一个图片选择占位
    private boolean addPlaceholder() {
        // Appends the placeholder only when there are fewer than four entries and none is present.
        // The return value tells removeImageAt whether to announce an insertion.
        if (selectedImages.size() < 4 && !addPlaceholderAdded) {
            selectedImages.add(new ImageItem(true));
            addPlaceholderAdded = true;
            return true;
        }
        return false;
    }

    // 计算图片上限
    private void updateSelectLimit() {
        // Counts already uploaded images so the picker offers only the remaining slots; for
        // example, one uploaded gives a limit of 3. It is called only from onCreate.
        int count = 0;
        for (ImageItem image : selectedImages) {
            if (image.isUploaded) {
                count++;
            }
        }
        ImagePicker.getInstance().setSelectLimit(4 - count);
    }


    @Override
    protected void onDestroy() {
        // Null until a submit starts. Unsubscribing stops compression callbacks from reaching a
        // destroyed activity; the presenter request is not touched here.
        if (compressSubscription != null) {
            compressSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, NewSuggestionActivity.class);
        context.startActivity(starter);
    }

    /*************************************************************************
     * 提交数据
     *************************************************************************/
    private void uploadAndSubmit(final String name, final String price, final String code, final String reason) {
        // 压缩图片并提交图片
        List<File> unUploadFiles = new ArrayList<>();
        // Collects the paths of local photos and skips uploaded items and the placeholder. With
        // only the placeholder present the list stays empty, and the toast below stops the submit.
        for (int i = 0; i < selectedImages.size(); i++) {
            if (!selectedImages.get(i).isUploaded && !selectedImages.get(i).isAdd) {
                unUploadFiles.add(new File(selectedImages.get(i).path));
            }
        }
        // 至少需要一张商品图片
        if (unUploadFiles.size() == 0) {
            showToast("请添加商品图片！");
            return;
        }

        // 先逐个压缩图片，全部完成后再提交
        showBlockingLoadingDialog(R.string.uploading);
        // Receives the files returned by Compressor, in the order onNext delivers them; this is
        // the list the presenter sends.
        final ArrayList<File> uploadedFiles = new ArrayList<>();
        // Each file is compressed in map on the IO scheduler. Results are observed on the main
        // thread, so onNext, onCompleted and onError may touch views and this list.
        compressSubscription = Observable.from(unUploadFiles)
                .map(new Func1<File, File>() {

                    @Override
                    public File call(File file) {
                        try {
                            return new Compressor(NewSuggestionActivity.this).compressToFile(file);
                        } catch (IOException e) {
                            // Exceptions.propagate rethrows the IOException unchecked. One failed
                            // file therefore ends the stream in onError, and the presenter is
                            // never called.
                            throw Exceptions.propagate(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {

                    @Override
                    public void onCompleted() {
                        // Runs once, after every file has compressed. The loading dialog stays up
                        // until a presenter callback ends it.
                        presenter.submitSuggestion(name, price, code, reason, uploadedFiles);
                    }

                    @Override
                    public void onNext(File file) {
                        uploadedFiles.add(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        showToast("提交失败，请重试");
                    }
                });
    }

}

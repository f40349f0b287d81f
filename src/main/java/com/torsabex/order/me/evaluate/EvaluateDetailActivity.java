/*
 * Lets the user rate a shipment on three bars, write a text and attach up to four photos, or shows
 * an existing evaluation read-only. The bean arrives as a serializable extra from start, and
 * loadPhotos, setRatingListeners and showEvaluated all read it during onCreate. The photos list
 * backs ExhibitPhotoAdapter and mixes local picks, server images flagged isUploaded, and one add
 * placeholder flagged isAdd, whose presence addItemShown tracks. Committing compresses the local
 * picks on an io thread, gathers them on the main thread and passes them to the presenter with the
 * three integer ratings and the trimmed text.
 */
package com.torsabex.order.me.evaluate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsabex.order.R;
import com.torsabex.order.bean.EvaluateBean;
import com.torsabex.order.me.exhibit.ExhibitPhotoAdapter;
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

public class EvaluateDetailActivity extends BaseMvpActivity<EvaluateDetailPresenter> implements EvaluateDetailView,
        ExhibitPhotoAdapter.OnPhotoActionListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.rb_goods_quality)
    RatingBar rbGoodsQuality;
    @BindView(R.id.rb_speed)
    RatingBar rbSpeed;
    @BindView(R.id.rb_driver)
    RatingBar rbDriver;
    @BindView(R.id.tv_goods_quality)
    TextView tvGoodsQuality;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.et_evaluate_content)
    EditText etEvaluateContent;
    @BindView(R.id.rv_evaluate_photos)
    RecyclerView rvEvaluatePhotos;
    @BindView(R.id.bt_evaluate_commit)
    Button btEvaluateCommit;

    private EvaluateBean bean;

    /**
     * Order matters: new picks are inserted at the front, so when the add placeholder is present
     * it stays last in the list.
     */
    private ArrayList<ImageItem> photos = new ArrayList<>();

    private ExhibitPhotoAdapter photoAdapter;

    /**
     * True while photos holds the add placeholder. addAddButton checks it so that at most one
     * placeholder is ever added.
     */
    private boolean addItemShown = false;

    public static void start(Context context, EvaluateBean bean) {
        Intent intent = new Intent(context, EvaluateDetailActivity.class);
        intent.putExtra("bean_tag", bean);
        context.startActivity(intent);
    }

    @Override
    protected EvaluateDetailPresenter createPresenter() {
        return new EvaluateDetailPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_detail);
        // The key must match the one used in start. Every later step dereferences bean, so this
        // screen can only be opened with a bean.
        bean = (EvaluateBean) getIntent().getSerializableExtra("bean_tag");
        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText("评价详情");

        photoAdapter = new ExhibitPhotoAdapter(this, photos, this, 0);
        rvEvaluatePhotos.setAdapter(photoAdapter);

        // ImagePicker is a shared instance, so these settings also apply to other screens that use
        // it. The limit of 4 matches the four-slot cap that addAddButton and onActivityResult
        // enforce.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PickerImageLoader());
        imagePicker.setShowCamera(true); //显示拍照按钮
        imagePicker.setMultiMode(true); //多选
        ImagePicker.getInstance().setSelectLimit(4); // 最多添加4张图片

        // loadPhotos needs photoAdapter, created above. showEvaluated runs after the listeners are
        // set, so the ratings it sets also update the text labels beside each bar.
        loadPhotos();
        setRatingListeners();
        showEvaluated();
    }

    @Override
    public void onAddClicked() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        ArrayList<ImageItem> items = new ArrayList<>();
        // Only local picks that are not yet uploaded are passed to the picker as its starting
        // selection; uploaded images and the placeholder stay out of it.
        for (ImageItem item : photos) {
            if (!item.isUploaded && !item.isAdd) {
                items.add(item);
            }
        }
        intent.putExtra("IMAGES", items);
        // Request code 1 is the value onActivityResult checks before it accepts the result.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onDeleteClicked(ImageItem item) {
        // The item is located by indexOf, so it must be an element of photos itself.
        removePhoto(photos.indexOf(item));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 1) {
            // The old local picks are dropped because the picker returns the full new selection;
            // uploaded items and the placeholder are kept.
            Iterator<ImageItem> iterator = photos.iterator();
            while (iterator.hasNext()) {
                ImageItem next = iterator.next();
                if (!next.isUploaded && !next.isAdd) {
                    iterator.remove();
                }
            }
            photos.addAll(0, (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items")); // 保存到第一个
            // Example: one pick plus the placeholder is 2 items; picking 4 makes 5, so the last
            // item, the placeholder, is removed and the flag is cleared, leaving 4 photos and no
            // add slot.
            if (photos.size() > 4) {
                photos.remove(photos.size() - 1);
                addItemShown = false;
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_back})
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.bt_evaluate_commit)
    public void onEvaluateCommitClicked() {
        // Only local, not-yet-uploaded images become files. The placeholder and server images are
        // skipped.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            if (!photos.get(i).isUploaded && !photos.get(i).isAdd) {
                files.add(new File(photos.get(i).path));
            }
        }
        showLoadingDialog(R.string.evaluating);
        final List<File> uploads = new ArrayList<>();
        // Each file is compressed on an io thread, and results arrive on the main thread, so
        // uploads is only touched there. With no files, onCompleted runs at once and the
        // evaluation is sent with an empty list.
        Observable.from(files)
                .map(new Func1<File, File>() {
                    @Override
                    public File call(File file) {
                        try {
                            return new Compressor(EvaluateDetailActivity.this).compressToFile(file);
                        } catch (IOException e) {
                            // propagate wraps the checked IOException as unchecked so it can leave
                            // call and reach onError.
                            throw Exceptions.propagate(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onNext(File file) {
                        uploads.add(file);
                    }

                    @Override
                    public void onCompleted() {
                        // Ratings are cut to whole numbers, so 3.5 becomes "3". They are passed in
                        // the order driver, goods quality, speed, to match the presenter's
                        // delivery, goodsQuality and rate parameters.
                        presenter.submitEvaluate(
                                bean.stkoutNum,
                                String.valueOf((int)rbDriver.getRating()),
                                String.valueOf((int) rbGoodsQuality.getRating()),
                                String.valueOf((int) rbSpeed.getRating()),
                                etEvaluateContent.getText().toString().trim(),
                                uploads);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure in the map ends the stream, onCompleted is not called and
                        // nothing is submitted. The loading dialog goes, so the user can retry.
                        hideLoading();
                        showToast("评价失败，请重试");
                    }
                });
    }

    /**
     * Runs only for an existing evaluation, that is when EstimateID is non-empty. It fills in the
     * stored text and scores, then locks the text field, the bars (indicator mode) and the commit
     * button. The scores are parsed with parseFloat, so they must be numeric strings.
     */
    private void showEvaluated(){
        if(bean.EstimateID.isEmpty())
            return;
        etEvaluateContent.setText(bean.Estimate);
        etEvaluateContent.setEnabled(false);
        rbGoodsQuality.setRating(Float.parseFloat(bean.GoodsScore));
        rbSpeed.setRating(Float.parseFloat(bean.rateScore));
        rbDriver.setRating(Float.parseFloat(bean.LogisticeScore));
        rbGoodsQuality.setIsIndicator(true);
        rbSpeed.setIsIndicator(true);
        rbDriver.setIsIndicator(true);
        btEvaluateCommit.setEnabled(false);
    }

    private void loadPhotos() {

        // A new evaluation starts with just the add placeholder. For an existing one, a null image
        // list or a list of exactly one entry hides the photo grid; otherwise each URL becomes an
        // item marked uploaded with no delete button.
        if (TextUtils.isEmpty(bean.EstimateID)) {
            addAddButton();
        } else {
            if (bean.imgae == null || bean.imgae.size() == 1) {
                rvEvaluatePhotos.setVisibility(View.GONE);
            } else {
                for (String p : bean.imgae) {
                    ImageItem item = new ImageItem();
                    item.isUploaded = true;
                    item.showDelete = false;
                    item.imgUrl = p;
                    photos.add(item);
                }
            }
        }

        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Each bar maps the whole-number part of its rating to a label: 1 to 4 each get their own
     * text, and any other value, 0 and 5 included, gets "非常满意". For example, a rating of 2.5 falls
     * in case 2.
     */
    private void setRatingListeners() {
        rbGoodsQuality.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                switch ((int) rating) {
                    case 1:
                        tvGoodsQuality.setText("糟糕");
                        break;
                    case 2:
                        tvGoodsQuality.setText("不满意");
                        break;
                    case 3:
                        tvGoodsQuality.setText("一般");
                        break;
                    case 4:
                        tvGoodsQuality.setText("满意");
                        break;
                    default:
                        tvGoodsQuality.setText("非常满意");
                        break;
                }
            }
        });
        rbSpeed.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                switch ((int) rating) {
                    case 1:
                        tvSpeed.setText("糟糕");
                        break;
                    case 2:
                        tvSpeed.setText("不满意");
                        break;
                    case 3:
                        tvSpeed.setText("一般");
                        break;
                    case 4:
                        tvSpeed.setText("满意");
                        break;
                    default:
                        tvSpeed.setText("非常满意");
                        break;
                }
            }
        });
        rbDriver.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                switch ((int) rating) {
                    case 1:
                        tvDriver.setText("糟糕");
                        break;
                    case 2:
                        tvDriver.setText("不满意");
                        break;
                    case 3:
                        tvDriver.setText("一般");
                        break;
                    case 4:
                        tvDriver.setText("满意");
                        break;
                    default:
                        tvDriver.setText("非常满意");
                        break;
                }
            }
        });
    }

    /**
     * Example: with four photos and no placeholder, deleting one leaves 3, so addAddButton appends
     * the placeholder at index 3 and the insert at size - 1 is announced.
     */
    private void removePhoto(int pos){
        photoAdapter.notifyItemRemoved(pos);
        photos.remove(pos);
        if (addAddButton())
            photoAdapter.notifyItemInserted(photos.size() - 1);
    }

    /**
     * Appends the placeholder only if there are fewer than four items and none is already shown.
     * It returns whether an item was added, so callers know whether to announce an insert.
     */
    private boolean addAddButton() {
        if (photos.size() < 4 && !addItemShown) {
            photos.add(new ImageItem(true));
            addItemShown = true;
            return true;
        }
        return false;
    }
}

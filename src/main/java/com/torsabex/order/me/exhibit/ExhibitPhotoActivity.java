/*
 * Shows two image lists for one exhibit: read-only reference images from sl01 and sl02, and the
 * store's own photos from my01 and my02. The store's photos are capped at two slots, with a
 * trailing add tile while fewer than two are present. Picked local images return from the picker
 * in onActivityResult and are merged ahead of uploaded ones. Deleting an uploaded photo goes
 * through the presenter and finishes in onDeleteSuccess, while a local one is dropped at once.
 * Uploading compresses the local files off the main thread, hands them to the presenter, and
 * onUploadSuccess posts bus events and closes the screen.
 */
package com.torsabex.order.me.exhibit;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.torsabex.order.R;
import com.torsabex.order.bean.ExhibitBean;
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

import app.base.BaseMvpActivity;
import id.zelory.compressor.Compressor;
import app.model.RefreshEvent;
import app.model.TitleBean;
import app.util.DialogHelper;
import app.util.GlobalState;
import app.util.RxBus;

public class ExhibitPhotoActivity extends BaseMvpActivity<ExhibitUploadPresenter> implements ExhibitUploadView, ExhibitPhotoAdapter.OnPhotoActionListener {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_tool_title)
  TextView tvToolTitle;
  @BindView(R.id.rv_photo)
  RecyclerView rvPhoto;
  @BindView(R.id.rv_standard)
  RecyclerView rvStandard;
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  /**
   * Mode 0 is used for reference images and mode 1 for own photos. Each adapter holds the very
   * list passed to it, so mutating standardItems or photoItems and then calling a notify method is
   * what refreshes the view.
   */
  private ExhibitPhotoAdapter standardAdapter, photoAdapter;
  /**
   * The exhibit arrives from start under the "id" extra, and onCreate dereferences it, so the
   * activity must be launched with it.
   */
  private ExhibitBean ls;
  private List<String> standardUrls = new ArrayList<>();
  private List<String> photoUrls = new ArrayList<>();
  private ArrayList<ImageItem> standardItems = new ArrayList<>();
  private ArrayList<ImageItem> photoItems = new ArrayList<>();
  /**
   * Index of the uploaded photo awaiting server deletion. It is set in onDeleteClicked and read in
   * onDeleteSuccess, and -1 means none has been recorded yet.
   */
  private int deletePosition = -1;
  /**
   * Tracks whether photoItems currently holds the add tile, so ensureAddItem does not append a
   * second one.
   */
  private boolean addItemShown = false;
  /**
   * Held so onDestroy can stop a compression run that is still in progress.
   */
  private Subscription compressSubscription;

  @OnClick(R.id.iv_back)
  public void onClick() {
    onBackPressed();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_exhibits_photo);
    ivBack.setVisibility(View.VISIBLE);
    ls = (ExhibitBean) getIntent().getSerializableExtra("id");
    tvToolTitle.setText(getString(R.string.exhibits_photo_title));
    toolbar.inflateMenu(R.menu.exhibit_photo_menu);
    toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
          case R.id.menu_upload:
            DialogHelper.showConfirmDialog(ExhibitPhotoActivity.this, "确认上传", "确认陈列图片合规，谨慎操作", new DialogHelper.ConfirmCallback() {
              @Override
              public void onConfirm() {
                uploadPhotos();
              }
            });
            break;
        }
        return true;
      }
    });
    // Empty or null URLs are skipped, so each list can hold zero, one or two entries.
    if (!TextUtils.isEmpty(ls.sl01)) {
      standardUrls.add(ls.sl01);
    }
    if (!TextUtils.isEmpty(ls.sl02)) {
      standardUrls.add(ls.sl02);
    }
    if (!TextUtils.isEmpty(ls.my01)) {
      photoUrls.add(ls.my01);
    }
    if (!TextUtils.isEmpty(ls.my02)) {
      photoUrls.add(ls.my02);
    }
    standardAdapter = new ExhibitPhotoAdapter(this, standardItems, this, 0);
    rvStandard.setAdapter(standardAdapter);

    photoAdapter = new ExhibitPhotoAdapter(this, photoItems, this, 1);
    rvPhoto.setAdapter(photoAdapter);

    // The picker is a singleton, so these settings and the limit from updateSelectLimit apply to
    // the ImageGridActivity launched in onAddClicked.
    ImagePicker imagePicker = ImagePicker.getInstance();
    imagePicker.setImageLoader(new PickerImageLoader());   //设置图片加载器
    imagePicker.setShowCamera(true);                      //显示相机
    imagePicker.setMultiMode(true);

    loadStandardPhotos();
    loadPhotos();
  }

  /**
   * Rebuilds the reference list from standardUrls, and no add tile is appended here.
   */
  public void loadStandardPhotos() {
    standardItems.clear();
    for (String url : standardUrls) {
      ImageItem item = new ImageItem();
      item.imgUrl = url;
      item.isAdd = false;
      item.isUploaded = true;
      standardItems.add(item);
    }
    standardAdapter.notifyDataSetChanged();
  }

  public void loadPhotos() {
    photoItems.clear();
    for (String url : photoUrls) {
      ImageItem item = new ImageItem();
      item.imgUrl = url;
      item.isAdd = false;
      item.isUploaded = true;
      photoItems.add(item);
    }
    // The flag is reset because clear removed the tile. For example, one URL gives [uploaded, add]
    // and two URLs give [uploaded, uploaded].
    addItemShown = false;
    ensureAddItem();
    photoAdapter.notifyDataSetChanged();
    updateSelectLimit();
  }

  @Override
  public void hideUploadDialog() {
    hideProgressDialog();
  }

  @Override
  protected ExhibitUploadPresenter createPresenter() {
    return new ExhibitUploadPresenter(this);
  }

  @Override
  public void onDeleteSuccess() {
    if (deletePosition != -1) {
      removeItemAt(deletePosition);
    }
    updateSelectLimit();
  }

  /**
   * Removes a photo and then appends the add tile if fewer than two items remain and none is
   * shown. For example, [uploaded, uploaded] minus one gives [uploaded, add]; when the tile is
   * already there the list just shrinks.
   */
  private void removeItemAt(int position) {
    photoAdapter.notifyItemRemoved(position);
    photoItems.remove(position);
    if (ensureAddItem()) {
      photoAdapter.notifyItemInserted(photoItems.size() - 1);
    }
  }

  /**
   * The pick limit is two minus the uploaded photos, so one uploaded photo allows picking one more
   * and two allow zero.
   */
  private void updateSelectLimit() {
    int uploadNum = 0;
    for (ImageItem item : photoItems) {
      if (item.isUploaded) {
        uploadNum++;
      }
    }
    ImagePicker.getInstance().setSelectLimit(2 - uploadNum);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 matches the launch in onAddClicked.
    if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
      if (data != null && requestCode == 1) {
        // Earlier local picks are dropped first, since onAddClicked handed them to the picker and
        // its result is the whole new selection.
        Iterator<ImageItem> iterator = photoItems.iterator();
        while (iterator.hasNext()) {
          ImageItem item = iterator.next();
          if (!item.isUploaded && !item.isAdd) {
            iterator.remove();
          }
        }
        // New picks go in front, so the add tile, if present, stays last.
        photoItems.addAll(0, (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items"));
        // Over two items means the tile no longer fits and the last entry goes. For example,
        // [uploaded, add] plus one pick gives three items and drops the tile, while [add] plus one
        // pick gives [picked, add] and keeps it.
        if (photoItems.size() > 2) {
          photoItems.remove(photoItems.size() - 1);
          addItemShown = false;
        }
        photoAdapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * Ensure to show add the add item in RecyclerView
   *
   * @return whether add the item
   */
  private boolean ensureAddItem() {
    // Only appends below two items, and the return value tells removeItemAt whether to notify an
    // insertion at the last index.
    if (photoItems.size() < 2 && !addItemShown) {
      photoItems.add(new ImageItem(true));
      addItemShown = true;
      return true;
    }
    return false;
  }

  @Override
  public void onAddClicked() {
    //打开选择
    Intent intent = new Intent(this, ImageGridActivity.class);
    // Only local, unuploaded items are handed over as the current selection; uploaded photos and
    // the tile stay out.
    ArrayList<ImageItem> nonUploadedItems = new ArrayList<>();
    for (ImageItem item : photoItems) {
      if (!item.isUploaded && !item.isAdd) {
        nonUploadedItems.add(item);
      }
    }
    intent.putExtra("IMAGES", nonUploadedItems);
    startActivityForResult(intent, 1);
  }

  /**
   * Puts the exhibit under the "id" key that onCreate reads.
   */
  public static void start(Context context, ExhibitBean ls) {
    Intent intent = new Intent(context, ExhibitPhotoActivity.class);
    intent.putExtra("id", ls);
    context.startActivity(intent);
  }

  @Override
  public void onDeleteClicked(ImageItem item) {
    // Uploaded photos need a server delete first and stay in the list until onDeleteSuccess; local
    // ones go at once.
    if (item.isUploaded) {
      deletePosition = photoItems.indexOf(item);
      String imgUrl = item.imgUrl;
      // Keeps the text after the last character with code 47. If there is none, lastIndexOf gives
      // -1, the start index is 0, and the whole URL is sent.
      String fileName = imgUrl.substring(imgUrl.lastIndexOf(47) + 1);
      presenter.deleteExhibit(fileName);
    } else {
      removeItemAt(photoItems.indexOf(item));
    }
  }

  private void uploadPhotos() {
    // The files to upload are the local paths of unuploaded, non-tile items, in list order.
    List<File> images = new ArrayList<>();
    for (int i = 0; i < photoItems.size(); i++) {
      if (!photoItems.get(i).isUploaded && !photoItems.get(i).isAdd) {
        images.add(new File(photoItems.get(i).path));
      }
    }
    // With nothing local to send, the loading dialog is never shown.
    if (images.size() == 0) {
      showToast("没有需要上传的图片！");
      return;
    }
    showLoadingDialog(R.string.uploading);
    final List<File> compressedFiles = new ArrayList<>();
    // Each file is compressed on the io scheduler and delivered on the main thread into
    // compressedFiles. The upload starts only in onCompleted, after every file has been
    // compressed.
    compressSubscription = Observable.from(images)
      .map(new Func1<File, File>() {
        @Override
        public File call(File originFile) {
          try {
            return new Compressor(ExhibitPhotoActivity.this)
              .setMaxWidth(1024)
              .setMaxHeight(1024)
              .setQuality(100)
              .compressToFile(originFile);
          } catch (IOException e) {
            // Wraps the checked IOException so it reaches onError, which ends the run, hides the
            // dialog and shows a failure toast.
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
          presenter.uploadImages(ls.project_store_id, compressedFiles);
        }

        @Override
        public void onError(Throwable e) {
          hideUploadDialog();
          showToast("上传失败，请重试");
        }
      });


  }

  @Override
  protected void onDestroy() {
    if (compressSubscription != null) {
      compressSubscription.unsubscribe();
    }
    super.onDestroy();
  }

  @Override
  public void onUploadSuccess() {
    // Lowers the shared counter on the current user. The TitleBean carries the store id, so
    // ExhibitsActivity removes that exhibit from its list.
    GlobalState.currentUser.exhibitCount--;
    RxBus.getDefault().post(new RefreshEvent());
    RxBus.getDefault().post(new TitleBean(ls.project_store_id));
    finish();
  }

  /**
   * Same confirm-then-upload path as the toolbar's upload menu item.
   */
  @OnClick(R.id.bt_upload_photo)
  public void onUploadPhotoClicked() {
    DialogHelper.showConfirmDialog(this, "确认上传", "确认陈列图片合规，谨慎操作", new DialogHelper.ConfirmCallback() {
      @Override
      public void onConfirm() {
        uploadPhotos();
      }
    });
  }
}

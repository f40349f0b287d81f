// Stand-in for the imagepicker library (not served by Maven Central), written for this app.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.torsabex.order.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Shows the picture files in the public Pictures and DCIM folders (and photos taken here) in a
 * grid, newest first. The user selects up to ImagePicker's limit ("IMAGES" in the intent are
 * preselected); "完成" answers ImagePicker.RESULT_CODE_ITEMS with the selection under
 * ImagePicker.EXTRA_RESULT_ITEMS. With the camera shown, the first cell takes a photo through the
 * device's camera app. Cells show their pictures through ImagePicker's image loader.
 */
public class ImageGridActivity extends Activity {
    private static final int REQUEST_CAMERA = 1001;
    private static final String[] EXTENSIONS = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};

    private final ArrayList<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private ImagePicker picker;
    private TextView title;
    private GridAdapter adapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagepicker_grid);
        picker = ImagePicker.getInstance();
        loadImages();
        ArrayList<ImageItem> preselected = (ArrayList<ImageItem>) getIntent().getSerializableExtra("IMAGES");
        if (preselected != null) {
            for (ImageItem item : preselected) {
                if (item.path == null || !new File(item.path).isFile()) continue;
                ImageItem shown = findByPath(item.path);
                if (shown == null) {
                    shown = item;
                    images.add(0, item);
                }
                if (!selected.contains(shown)) selected.add(shown);
            }
        }

        title = (TextView) findViewById(R.id.imagepicker_title);
        GridView grid = (GridView) findViewById(R.id.imagepicker_grid);
        grid.setEmptyView(findViewById(R.id.imagepicker_empty));
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = position - cameraCells();
                if (index < 0) {
                    takePicture();
                } else {
                    toggle(images.get(index));
                }
            }
        });
        findViewById(R.id.imagepicker_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSelection();
            }
        });
        updateTitle();
    }

    /**
     * Pictures are found here by walking the public Pictures and DCIM folders and the app's own
     * photo folder on disk. The library instead queries the MediaStore and groups the images into
     * folders the user can switch between.
     */
    private void loadImages() {
        ArrayList<File> files = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        collect(photoDir(), files);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            if (findByPath(file.getAbsolutePath()) == null) images.add(toItem(file));
        }
    }

    private static void collect(File dir, ArrayList<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            String name = child.getName().toLowerCase();
            if (name.startsWith(".")) continue;
            if (child.isDirectory()) {
                collect(child, out);
            } else {
                for (String extension : EXTENSIONS) {
                    if (name.endsWith(extension)) {
                        out.add(child);
                        break;
                    }
                }
            }
        }
    }

    private File photoDir() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return dir != null ? dir : new File(getFilesDir(), "Pictures");
    }

    private static ImageItem toItem(File file) {
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        item.name = file.getName();
        return item;
    }

    private ImageItem findByPath(String path) {
        for (ImageItem item : images) {
            if (path.equals(item.path)) return item;
        }
        return null;
    }

    private int cameraCells() {
        return picker.isShowCamera() ? 1 : 0;
    }

    /**
     * A tap on a cell toggles its selection here. In the library's grid, a tap opens a preview,
     * and selection goes through the cell's check box.
     */
    private void toggle(ImageItem item) {
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() >= picker.getSelectLimit()) {
            Toast.makeText(this, getString(R.string.imagepicker_limit, picker.getSelectLimit()),
                    Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(item);
        }
        updateTitle();
        adapter.notifyDataSetChanged();
    }

    private void updateTitle() {
        title.setText(getString(R.string.imagepicker_title, selected.size(), picker.getSelectLimit()));
    }

    private void finishWithSelection() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(selected));
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    private void takePicture() {
        try {
            // No EXTRA_OUTPUT is passed, so only the camera app's preview bitmap comes back. The
            // library instead has the camera write the full-size photo to a file it chose.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.imagepicker_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null
                || data.getExtras() == null || !(data.getExtras().get("data") instanceof Bitmap)) {
            return;
        }
        // Without an output file the camera app hands back its small preview bitmap; it is kept
        // as a JPEG in the app's own Pictures folder.
        File dir = photoDir();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return;
        }
        ImageItem item = toItem(file);
        images.add(0, item);
        if (selected.size() < picker.getSelectLimit()) {
            toggle(item);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size() + cameraCells();
        }

        @Override
        public Object getItem(int position) {
            int index = position - cameraCells();
            return index < 0 ? null : images.get(index);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position < cameraCells() ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = getResources().getDisplayMetrics().widthPixels / 3;
            if (position < cameraCells()) {
                TextView camera = convertView != null ? (TextView) convertView : new TextView(ImageGridActivity.this);
                camera.setLayoutParams(new AbsListView.LayoutParams(size, size));
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(0xFF424242);
                camera.setTextColor(Color.WHITE);
                camera.setText(R.string.imagepicker_camera);
                return camera;
            }
            ImageItem item = images.get(position - cameraCells());
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(ImageGridActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                ImageView image = new ImageView(ImageGridActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(0xFFE0E0E0);
                cell.addView(image, new FrameLayout.LayoutParams(size, size));
                TextView check = new TextView(ImageGridActivity.this);
                check.setGravity(Gravity.CENTER);
                check.setTextColor(Color.WHITE);
                int mark = size / 5;
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mark, mark, Gravity.TOP | Gravity.END);
                lp.setMargins(mark / 4, mark / 4, mark / 4, mark / 4);
                cell.addView(check, lp);
            }
            ImageView image = (ImageView) cell.getChildAt(0);
            if (!item.path.equals(cell.getTag())) {
                cell.setTag(item.path);
                picker.getImageLoader().displayImage(ImageGridActivity.this, item.path, image, size, size);
            }
            boolean isSelected = selected.contains(item);
            TextView check = (TextView) cell.getChildAt(1);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(isSelected ? 0xFFD32F2F : 0x66000000);
            circle.setStroke(2, Color.WHITE);
            check.setBackground(circle);
            check.setText(isSelected ? "✓" : "");
            image.setAlpha(isSelected ? 0.7f : 1f);
            return cell;
        }
    }
}

/*
 * Lets the image picker library load local pictures through Glide. Each path is treated as a file
 * on the device, and the same default image serves as placeholder and on error.
 */
package com.torsabex.order.me.exhibit;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.torsabex.order.R;
import com.lzy.imagepicker.loader.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

public class PickerImageLoader implements ImageLoader{
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The requested width and height are ignored, so Glide sizes the image to the ImageView.
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Left empty, so a picker request to clear memory has no effect here.
     */
    @Override
    public void clearMemoryCache() {

    }
}

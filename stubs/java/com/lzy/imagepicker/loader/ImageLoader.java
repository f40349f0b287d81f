// Stand-in for the imagepicker library (not served by Maven Central), written for this app.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/** Loads a local picture file into a grid cell of the picker; the app supplies one. */
public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}

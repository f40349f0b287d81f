/*
 * Loads a URL into an ImageView with Glide, center-cropped and cross-faded, with the same drawable
 * shown while loading and on error.
 */
package app.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torsabex.order.R;

import app.image.ImageUrlHelper;

public class ImageLoader {
    public static void loadImage(String url, ImageView imageView) {
        ImageUrlHelper.prepareUrl(url);
        // The request is tied to the view's context, so it follows that context's lifecycle.
        Glide.with(imageView.getContext())
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.defualt_picture)
                .error(R.drawable.defualt_picture)
                .crossFade()
                .into(imageView);
    }
}

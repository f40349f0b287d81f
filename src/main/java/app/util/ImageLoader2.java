package app.util;

import android.widget.ImageView;

import com.torsabex.order.R;

import app.image.ImageUrlHelper;

public class ImageLoader2 {
    public static void loadImage(String url, ImageView imageView) {
        // The return value is not used. The url as given is what gets loaded below.
        ImageUrlHelper.prepareUrl(url);
        f.e_2.r(imageView.getContext())
                .t(url)
                .D()
                .G(R.drawable.defualt_picture)
                .C(R.drawable.defualt_picture)
                .B()
                .m(imageView);
    }
}

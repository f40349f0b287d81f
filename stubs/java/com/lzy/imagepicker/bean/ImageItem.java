// Stand-in for the imagepicker library (not served by Maven Central), written for this app.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * A picture: a local file (path, name) picked in ImageGridActivity, or, as the app also uses it,
 * an uploaded picture (imgUrl, isUploaded) or the "add" placeholder cell (isAdd).
 */
public class ImageItem implements Serializable {
    public String name;
    public String path;
    public String imgUrl;
    public boolean isAdd;
    public boolean isUploaded;
    public boolean showDelete = true;

    public ImageItem() {
    }

    public ImageItem(boolean isAdd) {
        this.isAdd = isAdd;
    }
}

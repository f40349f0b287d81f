/*
 * Glide decoder that returns the File it is given, wrapped in a FileResource, without reading it;
 * width and height are ignored.
 */
package app.loader;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

import java.io.File;


public class FileModelLoader implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(File model, int width, int height) {
        return new FileResource(model);
    }

    @Override
    public String getId() {
        // An empty id means this decoder adds nothing to Glide's cache keys.
        return "";
    }
}

package app.loader;

import j.e_2;

import java.io.File;

import l.k_2;

public class FileModelLoader implements e_2<File, File> {

    @Override
    public k_2<File> a(File model, int width, int height) {
        // Ignores width and height and wraps the given File itself.
        return new FileResource(model);
    }

    @Override
    public String getId() {
        return "";
    }
}

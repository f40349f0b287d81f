package app.loader;

import j.e_2;
import j.f_2;

import java.io.File;
import java.io.InputStream;

import l.k_2;

import q.o_2;

public class StreamFileProvider implements c0.b_2<InputStream, File> {
    /**
     * A single shared instance. It holds no state.
     */
    private static final UnsupportedFileDecoder unsupportedDecoder = new UnsupportedFileDecoder();
    private final e_2<File, File> fileLoader = new FileModelLoader();
    private final j.b_2<InputStream> streamEncoder = new o_2();

    @Override
    public e_2<File, File> a() {
        // Every call returns the same FileModelLoader instance.
        return fileLoader;
    }


    @Override
    public j.b_2<InputStream> b() {
        return streamEncoder;
    }

    @Override
    public f_2<File> e() {
        return t.b_2.c();
    }

    @Override
    public e_2<InputStream, File> f() {
        // This decoder always throws, so decoding a File from an InputStream through this provider
        // always fails.
        return unsupportedDecoder;
    }

    /**
     * Decoder that always throws when invoked.
     */
    private static class UnsupportedFileDecoder implements e_2<InputStream, File> {

        @Override
        public k_2<File> a(InputStream source, int width, int height) {
            // Thrown as Error, so catch (Exception) handlers do not absorb it.
            throw new Error(
                    "You cannot decode a File from an InputStream by default, try either"
                            + " #diskCacheStratey(DiskCacheStrategy.SOURCE) to avoid this call or #decoder"
                            + "(ResourceDecoder) to replace this Decoder");
        }

        @Override
        public String getId() {
            return "";
        }
    }
}

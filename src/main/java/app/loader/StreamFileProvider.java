/*
 * Glide DataLoadProvider for loading a File from an InputStream source. StreamEncoder writes
 * source data to the disk cache, and FileModelLoader reads cached entries back as the cache File
 * itself. The decoded result is not encoded, since getEncoder returns NullResourceEncoder.
 * Decoding straight from the stream is not supported: getSourceDecoder returns a decoder that
 * throws. A request must therefore read through the source cache or install its own decoder.
 */
package app.loader;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.resource.NullResourceEncoder;
import com.bumptech.glide.provider.DataLoadProvider;

import java.io.File;
import java.io.InputStream;



public class StreamFileProvider implements DataLoadProvider<InputStream, File> {
    /**
     * Stateless, so one static instance serves every provider.
     */
    private static final UnsupportedFileDecoder unsupportedDecoder = new UnsupportedFileDecoder();
    private final ResourceDecoder<File, File> fileLoader = new FileModelLoader();
    private final Encoder<InputStream> streamEncoder = new StreamEncoder();

    @Override
    public ResourceDecoder<File, File> getCacheDecoder() {
        return fileLoader;
    }


    @Override
    public Encoder<InputStream> getSourceEncoder() {
        return streamEncoder;
    }

    @Override
    public ResourceEncoder<File> getEncoder() {
        return NullResourceEncoder.get();
    }

    @Override
    public ResourceDecoder<InputStream, File> getSourceDecoder() {
        return unsupportedDecoder;
    }

    /**
     * Decoder that always throws when invoked.
     */
    private static class UnsupportedFileDecoder implements ResourceDecoder<InputStream, File> {

        @Override
        public Resource<File> decode(InputStream source, int width, int height) {
            // Reached only when Glide decodes straight from the source stream rather than from the
            // cached file.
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

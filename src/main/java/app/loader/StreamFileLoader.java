/*
 * Glide decoder that turns a File into any resource type. It opens a stream over the file and
 * passes that stream to a wrapped InputStream decoder. The stream comes from a FileStreamOpener,
 * either the shared static one or one passed to the package-private constructor. It is closed
 * after decoding, whether decoding returns or throws.
 */
package app.loader;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;


public class StreamFileLoader<T> implements ResourceDecoder<File, T> {
  private static final FileStreamOpener defaultFactory = new FileStreamOpener();
  private ResourceDecoder<InputStream, T> streamLoader;
  private final FileStreamOpener factory;

    /**
     * Default constructor for the StreamFileLoader
     *
     * @param streamLoader The loader that will be used to decode the stream found for our file
     */
    public StreamFileLoader(ResourceDecoder<InputStream, T> streamLoader) {
        this(streamLoader, defaultFactory);
    }

  /**
   * Package-private, so code in this package can supply a different opener.
   */
  StreamFileLoader(ResourceDecoder<InputStream, T> streamLoader, FileStreamOpener factory) {
    this.streamLoader = streamLoader;
    this.factory = factory;
  }


    @Override
    public Resource<T> decode(File source, int width, int height) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = factory.openStream(source);
            // The wrapped decoder must finish reading before it returns, because the finally block
            // closes the stream right after.
            return streamLoader.decode(inputStream, width, height);
        } finally {
            if (inputStream != null) {
                try {
                    // A close failure is swallowed so it cannot replace the decode result or the
                    // exception already thrown.
                    inputStream.close();
                } catch (IOException ex) {
                    // Ignored
                }
            }
        }
    }

  @Override
  public String getId() {
    return "";
  }

  static class FileStreamOpener {
    /**
     * A missing or unreadable file throws FileNotFoundException, which decode passes on;
     * inputStream stays null then, so nothing is closed.
     */
    public InputStream openStream(File file) throws FileNotFoundException {
      return new FileInputStream(file);
    }
  }
}

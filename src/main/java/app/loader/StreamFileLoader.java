package app.loader;

import j.e_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import l.k_2;

/**
 * Opens the file as a stream and passes it to the wrapped stream loader.
 */
public class StreamFileLoader<T> implements e_2<File, T> {
  /**
   * Shared default opener. The package-private constructor lets a different opener be passed in.
   */
  private static final FileStreamOpener defaultFactory = new FileStreamOpener();
  private e_2<InputStream, T> streamLoader;
  private final FileStreamOpener factory;

    /**
     * Default constructor for the StreamFileLoader
     *
     * @param streamLoader The loader that will be used to decode the stream found for our file
     */
    public StreamFileLoader(e_2<InputStream, T> streamLoader) {
        this(streamLoader, defaultFactory);
    }

  StreamFileLoader(e_2<InputStream, T> streamLoader, FileStreamOpener factory) {
    this.streamLoader = streamLoader;
    this.factory = factory;
  }


    @Override
    public k_2<T> a(File source, int width, int height) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = factory.openStream(source);
            // The stream is closed in finally as soon as this returns, so the wrapped loader must
            // finish reading before it returns.
            return streamLoader.a(inputStream, width, height);
        } finally {
            // Still null when openStream threw, for example FileNotFoundException for a missing
            // file, which propagates to the caller.
            if (inputStream != null) {
                try {
                    // Close failures are swallowed so they never replace the result or the
                    // original exception.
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
    public InputStream openStream(File file) throws FileNotFoundException {
      return new FileInputStream(file);
    }
  }
}

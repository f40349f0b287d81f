package app.image;

/**
 * Normalises an image address before it is loaded.
 */
public class ImageUrlHelper {
    /** The address without surrounding blanks and with spaces escaped; null gives "". */
    public static String prepareUrl(String url) {
        return url == null ? "" : url.trim().replace(" ", "%20");
    }
}

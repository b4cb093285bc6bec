package unnamed;

/**
 * Image of the floating activity button: its url and its size in dp.
 */
public final class ImageInfo {
    public final String url;
    public final double width;
    public final double height;

    public ImageInfo(String url, double width, double height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }
}

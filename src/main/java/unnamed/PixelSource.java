package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * ARGB pixels of one frame for ImageSegmenter. The frame is read through reader, as one array of
 * width * height ints, only on the first pixel asked for.
 */
public final class PixelSource {
    public final int width;
    public final Function0<int[]> reader;
    private int[] pixels;

    public PixelSource(int width, Function0<int[]> reader) {
        this.width = width;
        this.reader = reader;
    }

    private int[] frame() {
        if (pixels == null) {
            pixels = reader.invoke();
        }
        return pixels;
    }

    public int pixelAt(int x, int y) {
        return frame()[y * width + x];
    }

    /** The pixels inside box, row by row with stride box width. */
    public int[] readPixels(PixelBox box) {
        int[] frame = frame();
        int boxWidth = box.getWidth();
        int[] out = new int[boxWidth * box.getHeight()];
        for (int row = 0; row < box.getHeight(); row++) {
            System.arraycopy(frame, (box.top + row) * width + box.left, out, row * boxWidth, boxWidth);
        }
        return out;
    }
}

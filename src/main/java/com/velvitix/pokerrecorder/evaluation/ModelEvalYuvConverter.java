/*
 * Copies the crop region of a single-plane RGBA Image into an ARGB_8888 Bitmap of exactly the crop
 * size by handing the plane's buffer, strides and crop offset to a native routine. The caller must
 * allocate the bitmap to the crop size first, and the shared INSTANCE holds no state between
 * calls.
 */
package com.velvitix.pokerrecorder.evaluation;

import kotlin.collections.ArraysKt;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;


/**
 * Copies an RGBA {@link Image} into an ARGB_8888 {@link Bitmap} through a native single-plane copy.
 */
public final class ModelEvalYuvConverter {
    public static final ModelEvalYuvConverter INSTANCE = new ModelEvalYuvConverter();

    private ModelEvalYuvConverter() {
    }

    /** Throws when the target does not match the crop size, the image has no planes or the native copy fails. */
    public void copyImageToBitmap(Image image, Bitmap target) {
        // The size comes from the crop rect, not the full image: a 1920x1080 image cropped to
        // (0,0)-(1280,720) needs a 1280x720 target.
        android.graphics.Rect crop = image.getCropRect();
        int width = crop.width();
        int height = crop.height();
        if (target.getConfig() != Bitmap.Config.ARGB_8888
                || target.getWidth() != width
                || target.getHeight() != height) {
            throw new IllegalArgumentException(
                    "target bitmap must be ARGB_8888 " + width + "x" + height);
        }

        // ArraysKt.first throws NoSuchElementException on an empty plane array, so the null check
        // below only catches a null first element.
        Image.Plane plane = (Image.Plane) ArraysKt.first(image.getPlanes());
        if (plane == null) {
            throw new IllegalStateException("RGBA image has no planes");
        }
        ByteBuffer buffer = plane.getBuffer();
        if (!nativeRgba8888ToArgb(
                buffer,
                plane.getRowStride(),
                plane.getPixelStride(),
                crop.left,
                crop.top,
                width,
                height,
                target)) {
            throw new IllegalStateException("native RGBA copy failed");
        }
    }

    private native boolean nativeRgba8888ToArgb(
            ByteBuffer buffer,
            int rowStride,
            int pixelStride,
            int cropLeft,
            int cropTop,
            int width,
            int height,
            Bitmap target);

    static {
        System.loadLibrary("mnnyolodetector");
    }
}

package unnamed;

import android.graphics.Bitmap;

import com.velvitix.pokerrecorder.service.DetectionLetterboxTransform;

/** A letterboxed model input, the transform back to the source bitmap, and the time it took. */
public final class LetterboxResult {
    public final Bitmap modelInput;
    public final DetectionLetterboxTransform transform;
    public final long elapsedMs;

    public LetterboxResult(Bitmap modelInput, DetectionLetterboxTransform transform, long elapsedMs) {
        this.modelInput = modelInput;
        this.transform = transform;
        this.elapsedMs = elapsedMs;
    }
}

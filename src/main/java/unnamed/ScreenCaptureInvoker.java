/*
 * Function2 that hands a captured frame and its timestamp to a ScreenCaptureService and returns
 * the service's result. Kind 0 takes a Bitmap and calls submitPipelineBitmap; any other kind takes
 * a RefCountedFrame and calls submitOwnedPipelineFrame.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import android.graphics.Bitmap;

import com.velvitix.pokerrecorder.service.ScreenCaptureService;

public final class ScreenCaptureInvoker implements Function2 {
    public final int kind;
    public final ScreenCaptureService service;

    public ScreenCaptureInvoker(ScreenCaptureService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Bitmap bitmap = (Bitmap) first;
                // The second argument must be a non-null Long. Unboxing a null throws
                // NullPointerException, and any other type throws ClassCastException.
                long timestamp = (Long) second;
                return ScreenCaptureService.submitPipelineBitmap(this.service, bitmap, timestamp);
            }
            default: {
                RefCountedFrame frame = (RefCountedFrame) first;
                long timestamp = (Long) second;
                return ScreenCaptureService.submitOwnedPipelineFrame(this.service, frame, timestamp);
            }
        }
    }
}

/*
 * Coil request listener that stores each loaded image as a Bitmap in a Compose MutableState. Mode
 * 0 also logs start, failure and cancellation, while any other mode reacts only to success.
 */
package unnamed;

import android.graphics.Bitmap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import coil3.Image_androidKt;
import coil3.request.ErrorResult;
import coil3.request.ImageRequest;
import coil3.request.SuccessResult;

public final class QrCodeLoadCallback implements ImageRequest.Listener {
    public final int mode;
    public final MutableState state;

    public QrCodeLoadCallback(int i, MutableState state) {
        this.mode = i;
        this.state = state;
    }

    /**
     * Mode 2 with a fresh state that holds Boolean.FALSE until a successful load replaces it with
     * the Bitmap.
     */
    public QrCodeLoadCallback() {
        this.mode = 2;
        this.state = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }

    private void noOpStart() {
    }

    private void noOpFailure(ErrorResult error) {
    }

    private void noOpCancel() {
    }

    @Override
    public void onError(ImageRequest request, ErrorResult error) {
        if (this.mode != 0) {
        } else {
            // The failure log includes the throwable taken from the ErrorResult.
            AppLogger.instance.error("加载二维码图片失败: " + error.getThrowable());
        }
    }

    @Override
    public void onSuccess(ImageRequest request, SuccessResult result) {
        if (this.mode != 0) {
            // Both modes take the same path: the image is converted with toBitmap and written to
            // state, so composables reading that state recompose.
            Bitmap skijaBitmap2 = Image_androidKt.toBitmap(result.getImage());
            this.state.setValue(skijaBitmap2);
        } else {
            Bitmap skijaBitmap = Image_androidKt.toBitmap(result.getImage());
            this.state.setValue(skijaBitmap);
        }
    }

    @Override
    public void onStart(ImageRequest request) {
        if (this.mode != 0) {
        } else {
            AppLogger.instance.info("开始加载二维码图片");
        }
    }

    @Override
    public void onCancel(ImageRequest request) {
        if (this.mode != 0) {
        } else {
            AppLogger.instance.info("取消加载二维码图片");
        }
    }
}

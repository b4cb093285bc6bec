package unnamed;

import android.graphics.Bitmap;

public final class QrCodeLoadCallback implements ImageLoadListener {
    /**
     * Only mode 0 logs start, failure and cancel. Every mode stores the loaded image on success.
     */
    public final int mode;
    public final MutableValue state;

    public QrCodeLoadCallback(int i, MutableValue state) {
        this.mode = i;
        this.state = state;
    }

    /**
     * The state starts as Boolean.FALSE and is replaced by a Bitmap on success, so readers must
     * handle both types.
     */
    public QrCodeLoadCallback() {
        this.mode = 2;
        this.state = androidx.compose.runtime.d.j(Boolean.FALSE);
    }

    private void noOpStart() {
    }

    private void noOpFailure(Meta error) {
    }

    private void noOpCancel() {
    }

    @Override
    public void onFailure(Meta error) {
        if (this.mode != 0) {
        } else {
            AppLogger.instance.error("加载二维码图片失败: " + error.reason);
        }
    }

    @Override
    public void onSuccess(LoadResult result) {
        // Both branches do the same thing: convert the image to a Bitmap and store it.
        if (this.mode != 0) {
            Bitmap skijaBitmap2 = CoroutineLauncher.toBitmap(result.image);
            this.state.setValue(skijaBitmap2);
        } else {
            Bitmap skijaBitmap = CoroutineLauncher.toBitmap(result.image);
            this.state.setValue(skijaBitmap);
        }
    }

    @Override
    public void onStart() {
        if (this.mode != 0) {
        } else {
            AppLogger.instance.info("开始加载二维码图片");
        }
    }

    @Override
    public void onCancel() {
        if (this.mode != 0) {
        } else {
            AppLogger.instance.info("取消加载二维码图片");
        }
    }
}

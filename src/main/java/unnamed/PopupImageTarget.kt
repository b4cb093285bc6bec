package unnamed

import android.widget.ImageView
import coil3.Image
import coil3.asDrawable
import coil3.target.Target

/**
 * Puts a loaded popup image into its view. Without a configured height the view takes the image's
 * aspect ratio at the given width; a failed load leaves the view empty and is logged.
 */
class PopupImageTarget(
    private val popup: PopupDialog,
    private val imageView: ImageView,
    private val fixedHeightPx: Int?,
    private val widthPx: Int,
) : Target {
    override fun onSuccess(result: Image) {
        imageView.setImageDrawable(result.asDrawable(imageView.resources))
        if (fixedHeightPx == null && result.width > 0) {
            val params = imageView.layoutParams
            params.height = widthPx * result.height / result.width
            imageView.layoutParams = params
        }
    }

    override fun onError(error: Image?) {
        AppLogger.logger.warn("活动弹窗图片加载失败: ${popup.modalId}")
    }
}

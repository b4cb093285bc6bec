/*
 * Gathers the non-blank image URLs from the two overlay dialog sections of a common config. It
 * drops duplicates and passes them to the preloader in one call, logging the count. If no URL
 * remains, it logs that and returns.
 */
package unnamed

import com.velvitix.pokerrecorder.network.model.config.CommonConfigData

class ImageUrlCollector(private val preloader: ImagePreloader) {

    suspend fun collect(config: CommonConfigData) {
        AppLogger.withTag("ImagePreloader")
        AppLogger.info("🖼️ 开始从 CommonConfig 提取图片 URL")

        val urls = mutableListOf<String>()

        // A missing dialog or image list adds nothing, and null or blank entries are skipped.
        config.overlayPermissionDialog?.images?.let { images ->
            images.forEach { if (!it.isNullOrBlank()) urls.add(it) }
        }

        config.overlayFullscreenDialog?.images?.let { images ->
            images.forEach { if (!it.isNullOrBlank()) urls.add(it) }
        }

        // distinct keeps the first-seen order, so a URL listed in both dialogs is preloaded once.
        val unique = urls.distinct()

        if (unique.isEmpty()) {
            AppLogger.withTag("ImagePreloader")
            AppLogger.info("🖼️ 未发现需要预加载的图片 URL")
            return
        }

        AppLogger.withTag("ImagePreloader")
        AppLogger.info("🖼️ 发现 ${unique.size} 个图片 URL，开始预加载")
        preloader.preload(unique)
    }
}

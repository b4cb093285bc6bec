package unnamed

import android.content.Context
import coil3.ImageLoader
import coil3.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Loads the images named in the common config (the overlay dialogs) into the image cache ahead of
 * use, each time the config changes.
 */
class ImagePreloader(
    @JvmField val context: Context,
    private val commonConfigManager: ConfigRepository2
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Built on first use by CacheFactory: disk cache "image_cache" and a memory cache. */
    val imageLoader: ImageLoader by lazy { CacheFactory(this, 0).invoke() as ImageLoader }

    init {
        scope.launch {
            commonConfigManager.commonConfig.collect { config -> ImageUrlCollector(this@ImagePreloader).collect(config) }
        }
    }

    fun preload(urls: List<String>) {
        for (url in urls) {
            imageLoader.enqueue(ImageRequest.Builder(context).data(url).build())
        }
    }

    companion object {
        @JvmField @Volatile var instance: ImagePreloader? = null
    }
}

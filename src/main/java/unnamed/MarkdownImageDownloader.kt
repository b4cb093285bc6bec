package unnamed

import android.content.Context
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import kotlinx.coroutines.CoroutineScope

/**
 * MarkdownImageDownloader
 *
 * 预下载 Markdown 原文中 ![alt](url) 里的所有图片。
 */
class MarkdownImageDownloader(
    private val markdown: String,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    /** The LaunchedEffect block of a tutorial's markdown (PermissionComposables.TutorialSection). */
    constructor(markdown: String, context: Context, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(markdown, context)

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        // Group 1 is the text inside the parentheses. For example, "![a](x.png)" gives "x.png".
        // The alt text cannot contain ']' and the URL cannot contain ')'.
        val regex = Regex("!\\[[^]]*]\\(([^)]+)\\)")
        val list: List<String> = regex.findAll(this.markdown)
            .mapNotNull { match -> match.groups[1]?.value }
            .filter { url -> url.isNotBlank() }
            .toList()

        // Requests are only enqueued, so run returns without waiting for any download.
        // With no target the request only fills the image caches.
        val imageLoader = SingletonImageLoader.get(this.context)
        for (url in list) {
            val req = ImageRequest.Builder(context).data(url).build()
            imageLoader.enqueue(req)
        }
    }
}

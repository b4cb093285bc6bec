package unnamed

import android.content.Context

/**
 * MarkdownImageDownloader
 *
 * 预下载 Markdown 原文中 ![alt](url) 里的所有图片。
 */
class MarkdownImageDownloader(
    private val markdown: String,
    private val context: Context
) {
    suspend fun run(scope: TaskScope) {
        // Group 1 is the text inside the parentheses. For example, "![a](x.png)" gives "x.png".
        // The alt text cannot contain ']' and the URL cannot contain ')'.
        val regex = Regex("!\\[[^]]*]\\(([^)]+)\\)")
        val list: List<String> = regex.findAll(this.markdown)
            .mapNotNull { match -> match.groups[1]?.value }
            .filter { url -> url.isNotBlank() }
            .toList()

        // Requests are only enqueued, so run returns without waiting for any download.
        val imageLoader = ContextProvider(this.context, 5).buildImageLoader()
        for (url in list) {
            val loadReq = ImageRequestBuilder(context)
            loadReq.data = url
            loadReq.target = EmptyTarget()
            val req = loadReq.build()
            imageLoader.enqueue(req)
        }
    }
}

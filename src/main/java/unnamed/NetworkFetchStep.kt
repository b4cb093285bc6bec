/*
 * Turns an HTTP response into a FetchedSource marked NETWORK. The MIME type comes from the URL and
 * the Content-Type header. A missing body throws IllegalStateException.
 */
package unnamed

class NetworkFetchStep(private val state: NetworkFetcher) {
    suspend operator fun invoke(response: HttpResponse): FetchedSource {
        val body = response.body
        if (body != null) {
            val responseBody = NetworkFetcher.readBody(state, body)
            return FetchedSource(responseBody, NetworkFetcher.mimeTypeOf(state.url, response.headers.contentType()), SourceOrigin.NETWORK);
        }
        throw IllegalStateException("body == null")
    }
}

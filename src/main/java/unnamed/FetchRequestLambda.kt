package unnamed

/**
 * Handles a network response: writes it through the repository and builds the
 * fetch result from the stored entry, or from the response body when there is none.
 */
class FetchRequestLambda(
    private val request: LastValueHolder,
    private val fetchRepository: FetchRepository,
    private val response: LastValueHolder,
    private val requestSpec: RequestSpec,
) {

    suspend operator fun invoke(httpResponse: FetchedResponse): FetchOutcome? {
        // The key returned here replaces the previous one. A null result sends the method down the
        // direct-body path below.
        val newRequest = FetchRepository.writeToCache(
            fetchRepository,
            request.value as CacheKey?,
            response.value as FetchedResponse?,
            requestSpec,
            httpResponse
        )
        request.value = newRequest

        if (request.value != null) {
            // Stored entry available: build the result from it
            response.value = fetchRepository.readResponse(request.value as CacheKey)
            // Response and body are re-read from the stored entry, not taken from httpResponse, so
            // the timestamp comes from the stored headers.
            val body = fetchRepository.readSource(request.value as CacheKey)
            val timestamp = FetchRepository.resolveTimestamp(
                fetchRepository.config,
                (response.value as FetchedResponse?)?.cachedHeaders?.asString()
            )
            return FetchOutcome(body, timestamp, ResultOrigin.NETWORK)
        }

        // No stored entry: read the body directly from the network response
        val responseBody = httpResponse.body
            ?: throw IllegalStateException("body == null")
        val source = ResponseBodies.readFully(responseBody) as ResponseBuffer
        // An empty body gives null instead of an outcome. A missing body has already thrown above.
        if (source.size > 0) {
            return FetchOutcome(
                BufferSources.create(source, fetchRepository.storage()),
                FetchRepository.resolveTimestamp(fetchRepository.config, httpResponse.cachedHeaders.asString()),
                ResultOrigin.NETWORK,
            )
        }
        return null
    }
}

package unnamed

/**
 * HTTP 状态码校验器，在解析前验证响应状态是否正确。
 *
 * 该转换器在将响应传递给数据转换器之前，先检查 HTTP 状态码：
 * - 2xx、304 Not Modified → 允许继续处理
 * - 其他状态码 → 抛出 [DispatchException]
 */
class HttpStatusChecker(private val block: BinaryAction) {

    /**
     * 先检查 HTTP 状态码，通过后再执行数据转换。
     *
     * @param response 原始响应对象
     * @return 解析后的数据对象
     */
    suspend fun check(response: CachedResponse): Any? {
        val statusCode = response.statusCode

        // Only 2xx and 304 pass. For example, 301 or 404 throws here, so block never sees that
        // response.
        if (statusCode !in 200..299 && statusCode != 304) {
            throw DispatchException("HTTP ${response.statusCode}")
        }
        return block(response)
    }
}

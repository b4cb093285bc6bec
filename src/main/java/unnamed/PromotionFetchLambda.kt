/*
 * Returns true when the network service has no token, and false otherwise.
 */
package unnamed

class PromotionFetchLambda(
    private val owner: ApiClient
) {

    suspend operator fun invoke(): Any? {
        return !owner.networkService.hasToken()
    }
}

/*
 * Ignores its argument and returns whatever owner.clearAuthToken returns.
 */
package unnamed

class SuspendWrapper(
    private val owner: AuthRepository
) {

    suspend operator fun invoke(unwrap: Any?): Any? {
        return owner.clearAuthToken()
    }
}

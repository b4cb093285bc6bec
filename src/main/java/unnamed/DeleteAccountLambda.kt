/*
 * Sends an account-deletion request whose body is a one-entry map under the key "reason", and
 * returns the API's response unchanged.
 */
package unnamed

import com.velvitix.pokerrecorder.network.api.UserApiService

/**
 * 注销账号 API 调用 lambda
 */
class DeleteAccountLambda(
    private val holder: UserRepository,
    private val reason: String
) {
    suspend operator fun invoke(): Any? {
        val apiService: UserApiService = holder.apiService
        val map = mapOf(Pair("reason", reason))
        return apiService.deleteAccount(map)
    }
}

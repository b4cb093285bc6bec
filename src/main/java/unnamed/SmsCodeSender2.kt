/*
 * Sends an SMS code request for s through the repository API and returns the API's result
 * unchanged.
 */
package unnamed

import com.velvitix.pokerrecorder.network.model.auth.SendSmsCodeRequest

class SmsCodeSender2(val repository: AuthRepository2, val s: String) {
    suspend operator fun invoke(): Any? {
        return repository.api.sendSmsCode(SendSmsCodeRequest(s))
    }
}

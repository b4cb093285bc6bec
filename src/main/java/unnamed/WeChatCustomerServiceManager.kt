package unnamed

import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * Shared state of the WeChat customer-service chat: the registered api, the fallback callback run
 * when the chat cannot open, and the last error reported by WXEntryActivity.
 */
object WeChatCustomerServiceManager {
    private const val TAG = "WeChatCustomerService"

    @JvmField
    var api: IWXAPI? = null

    @JvmField
    var pendingError: String? = null

    var callback: Function0<Unit>? = null

    @JvmStatic
    fun report(event: String, errStr: String?, errCode: Int?) {
        val message = "wechat_customer_service_$event errCode=$errCode errStr=$errStr"
        pendingError = message
        AppLogger.tag(TAG)
        AppLogger.error(message)
    }
}

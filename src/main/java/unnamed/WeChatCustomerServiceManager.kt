package unnamed

import android.content.Context
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.velvitix.pokerrecorder.di.CommonConfigEntryPoint
import dagger.hilt.android.EntryPointAccessors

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

    /**
     * Opens the chat at the server's customer_service_kf_url. Returns false and runs onFailure at
     * once when WeChat cannot be reached; later failures run it through WXEntryActivity.
     */
    fun launchWeChatService(context: Context, onFailure: () -> Unit): Boolean {
        val url = try {
            EntryPointAccessors.fromApplication(context.applicationContext, CommonConfigEntryPoint::class.java)
                .commonConfigManager().commonConfig.value.customerServiceKfUrl
        } catch (e: RuntimeException) {
            null
        }
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context.applicationContext, "YOUR_WECHAT_APP_ID", true)
            api?.registerApp("YOUR_WECHAT_APP_ID")
        }
        val wxApi = api
        if (url.isNullOrEmpty() || wxApi == null || !wxApi.isWXAppInstalled) {
            report("launch_unavailable", null, null)
            onFailure()
            return false
        }
        val req = WXOpenCustomerServiceChat.Req()
        req.corpId = "YOUR_WECHAT_CORP_ID"
        req.url = url
        callback = onFailure
        if (!wxApi.sendReq(req)) {
            callback = null
            report("send_req_failed", null, null)
            onFailure()
            return false
        }
        return true
    }
}

package unnamed

import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Buying a plan hands the prepaid order to WeChat, or reports at once why it could not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentLauncherTest {
    private val results = mutableListOf<PaymentResult>()
    private val onResult: (PaymentResult) -> Unit = { results += it }
    private val req = PayReq().apply { prepayId = "wx-prepay-1" }

    private fun wechat(installed: Boolean, sends: Boolean) = Proxy.newProxyInstance(
        IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java),
    ) { _, method, _ -> when (method.name) { "isWXAppInstalled" -> installed; "sendReq" -> sends; else -> null } } as IWXAPI

    @After
    fun clear() {
        PaymentLauncher.api = null
        PaymentLauncher.callback = null
        PaymentLauncher.orderId = null
    }

    @Test
    fun sentOrderWaitsForWeChatsAnswer() {
        PaymentLauncher.api = wechat(installed = true, sends = true)
        PaymentLauncher.launch(null, req, onResult)
        assertEquals(emptyList<PaymentResult>(), results)
        assertEquals("wx-prepay-1", PaymentLauncher.orderId)
        PaymentLauncher.callback!!.invoke(PaymentResult.Cancelled.INSTANCE)
        assertEquals(listOf<PaymentResult>(PaymentResult.Cancelled.INSTANCE), results)
    }

    @Test
    fun missingWeChatOrRefusedRequestFailsAndKeepsNoPendingOrder() {
        PaymentLauncher.api = wechat(installed = false, sends = true)
        PaymentLauncher.launch(null, req, onResult)
        PaymentLauncher.api = wechat(installed = true, sends = false)
        PaymentLauncher.launch(null, req, onResult)
        assertEquals(listOf("支付失败，未安装微信", "网络开小差啦，请检查网络后再试试吧"), results.map { (it as PaymentResult.Failure).message })
        assertNull(PaymentLauncher.callback)
        assertNull(PaymentLauncher.orderId)
    }
}

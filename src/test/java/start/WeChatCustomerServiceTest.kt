package start

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import unnamed.ProfileScreenTest

/** 联系客服 -> 打开微信客服 on a device without WeChat (the WeChat SDK loads in every run) falls back to the QR code. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class WeChatCustomerServiceTest {
    @Test
    fun withoutWeChatTheCustomerServiceButtonPointsToTheQrCode() {
        val main = ProfileScreenTest().openProfile()
        ProfileScreenTest.click(main, "联系客服")
        ProfileScreenTest.click(main, "打开微信客服")
        assertEquals("无法打开微信，请保存二维码后在微信中扫码", ShadowToast.getTextOfLatestToast())
    }
}

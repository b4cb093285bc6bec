package backend

import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.ActivityConfigManager
import unnamed.ApiClient
import unnamed.ProfileScreenTest.Companion.click
import unnamed.ProfileScreenTest.Companion.idle
import unnamed.ProfileScreenTest.Companion.openMain

/** The campaign page (activity_subscription) of a running campaign, against the backend stand-in (its own class: the campaign stays in the app's singletons). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class CampaignPageTest {
    private val screens = MemberAndHelpScreensTest()

    @Before
    fun start() = screens.start()

    @After
    fun stop() = screens.stop()

    @Test
    fun campaignPageShowsItsOffersAndACancelledPayment() {
        Files.writeString(screens.config.resolve("activity-config.json"), """{"activity": {"id": 7, "name": "限时特惠", "status": "active",
            "page_style_config": {"mode": "activity"}}, "is_active": true, "skus": [
            {"id": 1, "name": "VIP 特惠月卡", "plan_code": "vip_month", "duration": 30, "price": 1800, "type": "VIP"},
            {"id": 2, "name": "SVIP 特惠月卡", "plan_code": "svip_month", "duration": 30, "price": 3800, "type": "SVIP"}]}""")
        val main = openMain()
        screens.signIn("13800138012")
        // The app has fetched the campaign by the time the user opens 会员.
        val campaign = ActivityConfigManager.getInstance(main, ApiClient.instance!!.activityRepository)
        for (i in 0 until 100) { if (campaign.featureEnabledState.value) break; Thread.sleep(100); idle(100) }
        click(main, "会员") // a running campaign in the activity style opens its own page
        val offer = screens.texts(main, "确认协议并支付")
        assertTrue(offer.toString(), offer.contains("确认协议并支付 ¥1")) // its VIP offer at ¥1.8, not the plan at ¥2.8
        // The user pays the offer and cancels in WeChat: the page says so, and offers to pay again.
        click(main, "确认协议并支付 ¥1")
        click(main, "确认支付")
        screens.weChatAnswers(-2)
        val texts = screens.texts(main, "您已取消支付")
        assertTrue(texts.toString(), texts.containsAll(listOf("您已取消支付", "重新支付")))
    }
}

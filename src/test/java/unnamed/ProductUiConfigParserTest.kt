package unnamed

import android.app.Application
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The server's UI config of a product card on the purchase screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductUiConfigParserTest {
    private fun product(config: Map<String, Any>?) = SubscriptionProduct(
        "svip_30", "SVIP", "30", "1", true, 1, emptyList(), SubscriptionProduct.VIPType.SVIP, "", 30, config)

    @Test
    fun badgeAndDiscountFollowTheServerConfig() {
        val parsed = ProductUiConfigParser.buildProductUiConfig(product(mapOf(
            "recommendBadge" to mapOf("imageUrl" to "https://cdn.app.example/b.png", "fallbackName" to "badge_hot"),
            "discount" to mapOf("shouldShow" to true, "originalPrice" to "¥68", "discountImageName" to "discount_tag"))))
        val badge = parsed.recommendBadge!!.icon as LocalFallback
        assertEquals("https://cdn.app.example/b.png", badge.url)
        assertEquals("badge_hot", badge.fallbackName)
        assertTrue(parsed.discountBadge.visible)
        assertEquals("¥68", parsed.discountBadge.text)
        assertEquals("discount_tag", (parsed.discountBadge.icon as ImageName).resourceName)

        // A badge needs its URL, and only a real Boolean true shows the discount.
        val plain = ProductUiConfigParser.buildProductUiConfig(product(mapOf(
            "recommendBadge" to mapOf("fallbackName" to "badge_hot"),
            "discount" to mapOf("shouldShow" to "true", "originalPrice" to "¥68"))))
        assertNull(plain.recommendBadge)
        assertFalse(plain.discountBadge.visible)
        // Without a config an SVIP card gets the SVIP crown and no badge.
        val none = ProductUiConfigParser.buildProductUiConfig(product(null))
        assertEquals("svip_crown", none.planTexts.crownName)
        assertNull(none.recommendBadge)
    }

    @Test
    fun anEmptyThemeColourFallsBackAloneAndKeepsTheRest() {
        val parsed = ProductUiConfigParser.buildProductUiConfig(product(mapOf(
            "recommendBadge" to mapOf("imageUrl" to "https://cdn.app.example/b.png"),
            "theme" to mapOf("primaryColor" to "", "borderColor" to "#FF0000"))))
        assertTrue(parsed.recommendBadge != null)
        assertEquals(ThemeStyle.DEFAULT.primaryColor, parsed.theme.primaryColor)
        assertEquals(ColorParser.parse("#FF0000"), parsed.theme.borderColor)
    }
}

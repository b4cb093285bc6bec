package unnamed

/**
 * A product's server-driven card look, parsed by ProductUiConfigParser.buildProductUiConfig: the recommend badge,
 * the discount badge, the theme, the text colours (packed Compose colours; a null colour means "not configured")
 * and the texts of the purchase-success dialog.
 */
class PlanTextsResult(
    @JvmField val recommendBadge: RecommendBadge?,
    @JvmField val discountBadge: DiscountConfig,
    @JvmField val theme: ThemeStyle,
    @JvmField val titleColor: Long,
    @JvmField val typeColor: Long,
    @JvmField val secondaryTextColor: Long,
    @JvmField val highlightColor: Long?,
    @JvmField val highlightTerms: List<String>?,
    @JvmField val descriptionBackground: Long?,
    @JvmField val planTexts: SubscriptionPlanTexts,
)

/** Where a badge image comes from: a bundled drawable name, a URL, or a URL with a bundled fallback. */
interface ImageSource

/** A bundled drawable, by its resource name. */
class ImageName(@JvmField val resourceName: String) : ImageSource

/** The "recommended" badge drawn over a product card. */
class RecommendBadge(@JvmField val icon: ImageSource?)

/** The discount badge: shown or not, the struck-through original price, and an optional icon. */
class DiscountConfig(@JvmField val visible: Boolean, @JvmField val text: String?, @JvmField val icon: ImageSource?) {
    companion object {
        /** No discount badge. */
        @JvmField val DEFAULT = DiscountConfig(false, null, null)
    }
}

/** Texts of the purchase-success dialog; the highlight lists name the placeholders drawn in the accent colour. */
class SubscriptionPlanTexts(
    @JvmField val duration: String,
    @JvmField val titleTemplate: String,
    @JvmField val expireTemplate: String,
    @JvmField val crownName: String,
    @JvmField val titleHighlights: List<String>,
    @JvmField val expireHighlights: List<String>,
)

package unnamed

class ProductTypeSelector(
    val productId: String?,
    val viewModel: SubscriptionViewModel
) {
    fun select() {
        // A null or blank id returns without touching defaultTierState.
        this.productId?.let { currentProductId ->
            if (!currentProductId.isBlank()) {
                val normalizedId = currentProductId.trim()
                    .toString()
                    .lowercase()
                // Case and surrounding spaces are ignored, and underscore, hyphen and joined
                // spellings all match. For example, " VIP-Month " gives VIP_MONTH. An unknown id
                // stores null, and selectDefaultProduct still runs.
                val determinedProductType =
                    when (normalizedId) {
                        "vip_month", "vip-month", "vipmonth" -> ProductType.VIP_MONTH
                        "svip_month", "svip-month", "svipmonth" -> ProductType.SVIP_MONTH
                        "vip_season", "vip-season", "vipseason" -> ProductType.VIP_SEASON
                        "svip_season", "svip-season", "svipseason" -> ProductType.SVIP_SEASON
                        else -> null
                    }
                viewModel.defaultTierState.value = determinedProductType
                AppLogger.instance.debug("🎯 [SubscriptionViewModel] 设置首选产品类型: $determinedProductType")
                viewModel.selectDefaultProduct()
            }
        }
    }
}

package unnamed;

/**
 * Product a purchase link asks to preselect (plan family and period).
 */
public enum ProductType {
    VIP_MONTH,
    SVIP_MONTH,
    VIP_SEASON,
    SVIP_SEASON
}

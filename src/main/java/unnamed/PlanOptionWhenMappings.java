package unnamed;

/**
 * Case numbers of the preset-product switch in SubscriptionViewModel: 1 SVIP season, 2 VIP season,
 * 3 SVIP month, 4 VIP month.
 */
final class PlanOptionWhenMappings {
    static final int[] $SwitchMap$unnamed$ProductType = new int[ProductType.values().length];

    static {
        $SwitchMap$unnamed$ProductType[ProductType.SVIP_SEASON.ordinal()] = 1;
        $SwitchMap$unnamed$ProductType[ProductType.VIP_SEASON.ordinal()] = 2;
        $SwitchMap$unnamed$ProductType[ProductType.SVIP_MONTH.ordinal()] = 3;
        $SwitchMap$unnamed$ProductType[ProductType.VIP_MONTH.ordinal()] = 4;
    }

    private PlanOptionWhenMappings() {
    }
}

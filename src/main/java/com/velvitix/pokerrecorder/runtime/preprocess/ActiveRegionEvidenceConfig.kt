/*
 * Evidence settings for active regions, whose rule list defaults to the two built-in color rules
 * from defaultRules.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

data class ActiveRegionEvidenceConfig(
    val enabled: Boolean = true,
    val minPoints: Int = 1,
    val applyToHand: Boolean = true,
    val includeDefaults: Boolean = true,
    val rules: List<ActiveRegionColorRule> = defaultRules()
) {
    companion object {
        /**
         * Builds a new list on each call, so each default-constructed config gets its own list.
         */
        fun defaultRules(): List<ActiveRegionColorRule> = listOf(
            ActiveRegionColorRule("default_black", 0, 75, 0, 75, 0, 75, 45),
            ActiveRegionColorRule("default_red", 140, 255, 0, 100, 0, 110)
        )
    }
}

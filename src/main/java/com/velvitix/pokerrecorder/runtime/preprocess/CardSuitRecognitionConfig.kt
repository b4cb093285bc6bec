/*
 * Holds the settings for card suit recognition, plus a tag naming which path produced them. The
 * companion builds a fallback set from the game name and mode by matching keywords and asking
 * three card policies.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

import com.velvitix.pokerrecorder.service.DragonCardPolicy
import com.velvitix.pokerrecorder.service.EagleCardPolicy
import com.velvitix.pokerrecorder.service.WhiteboardCardPolicy
import java.util.Locale

data class CardSuitRecognitionConfig(
    val source: String = SOURCE_CLIENT_DEFAULT,
    val enabled: Boolean = true,
    val dealerHandScanRight: Boolean = false,
    val wildJokerEnabled: Boolean = false,
    val eagleCardEnabled: Boolean = false,
    val dragonCardEnabled: Boolean = false,
    val whiteboardCardEnabled: Boolean = false,
    val belowWidthFactor: Float = 1.2f,
    val belowHeightFactor: Float = 1.2f,
    val rightWidthFactor: Float = 0.88f,
    val rightHeightFactor: Float = 1.2f,
    val maxWidthFactor: Float = 1.8f,
    val maxHeightFactor: Float = 1.8f,
    val belowMaxGlyphHeightFactor: Float = 2.0f,
    val rightMaxGlyphHeightFactor: Float = 0.9f,
    val boundaryExpansionEnabled: Boolean = true,
    val maxMseExclusive: Double = 20.0,
    val redMinMargin: Double = 0.1,
    val blackMinMargin: Double = 0.1,
    val shishouCardEnabled: Boolean = false
) {
    /**
     * Each config's source field holds one of these three tags, and compatibilityDefaults always
     * uses the fallback tag.
     */
    companion object {
        const val SOURCE_CLIENT_DEFAULT = "client_default"
        const val SOURCE_COMPATIBILITY_FALLBACK = "compatibility_fallback"
        const val SOURCE_PREPROCESS_LUA = "preprocess_lua"

        // Derives the feature flags from the game name and mode; the geometry factors keep their defaults.
        fun compatibilityDefaults(context: PreprocessGameContext): CardSuitRecognitionConfig {
            // Joining name and mode lets a keyword found in either one count, and a keyword split
            // across the join also matches.
            val gameText = context.gameName + context.gameMode
            // The uppercased copy is used only for the 510K checks, because contains with false is
            // case-sensitive, so "微乐510k" still enables the wild joker.
            val upperGameText = gameText.uppercase(Locale.ROOT)
            val isDealerHandByLegacyRule = gameText.contains("掼蛋", false) ||
                gameText.contains("惯蛋", false)
            // Both conditions must hold: "微乐" alone, or "510K" without it, leaves the wild joker
            // off.
            val isWildJoker = gameText.contains("微乐", false) &&
                (upperGameText.contains("510K", false) ||
                    upperGameText.contains("五十K", false))
            // Fields not passed here keep their constructor defaults, so enabled stays true and
            // shishouCardEnabled stays false.
            return CardSuitRecognitionConfig(
                source = SOURCE_COMPATIBILITY_FALLBACK,
                dealerHandScanRight = isDealerHandByLegacyRule,
                wildJokerEnabled = isWildJoker,
                eagleCardEnabled = EagleCardPolicy.INSTANCE.isEnabled(context.gameName, context.gameMode),
                dragonCardEnabled = DragonCardPolicy.INSTANCE.isEnabled(context.gameName, context.gameMode),
                whiteboardCardEnabled = WhiteboardCardPolicy.isEnabled(context.gameName, context.gameMode)
            )
        }
    }
}

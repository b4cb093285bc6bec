/*
 * Turns recognized card detections into ordered string-keyed maps, one per card and in input
 * order. Each map always holds card codes, labels, confidence and bounds as doubles; track,
 * region, suit and wild keys are added only when their values are present and valid.
 */
package com.velvitix.pokerrecorder.service

object LuaRecognizedPointMapper {
    private val validSuits = setOf("♥", "♦", "♠", "♣")

    fun toLuaRecognizedPts(
        recognizedCards: List<PokerImageProcessor.RecognizedCard>,
        strict: Boolean = false
    ): List<Map<String, Any?>> {
        return recognizedCards.map { card ->
            val cardLabel = card.label
            val isWild = card.isWildJoker
            // An original "D" or "X" counts as a joker only in strict mode, while a card flagged
            // isWildJoker is a joker in either mode.
            val isWildJoker = card.originalLabel == "D" || card.originalLabel == "X"
            val isJoker = isWild || (strict && isWildJoker)
            // Every joker becomes "D", so a strict-mode "X" is reported with colored_card and
            // base_card both "D".
            val coloredCard = if (isJoker) "D" else card.originalLabel
            val baseCard = toLuaBaseCard(coloredCard)
            val recognizedPt = linkedMapOf<String, Any?>(
                "base_card" to baseCard,
                "colored_card" to coloredCard,
                "label" to if (isJoker) "大王" else cardLabel,
                "original_label" to card.originalLabel,
                "confidence" to card.confidence.toDouble(),
                "bounds" to linkedMapOf(
                    "x" to card.bounds.x.toDouble(),
                    "y" to card.bounds.y.toDouble(),
                    "w" to card.bounds.width.toDouble(),
                    "h" to card.bounds.height.toDouble()
                )
            )
            card.sourceTrackId?.takeIf { it.isNotBlank() }?.let { trackId ->
                recognizedPt["track_id"] = trackId
            }
            card.sourceRegionId?.takeIf { it.isNotBlank() }?.let { regionId ->
                recognizedPt["source_region_id"] = regionId
            }
            // Suit is left out for jokers and for any value other than the four suit symbols.
            card.suit?.takeIf { !isJoker && it in validSuits }?.let { suit ->
                recognizedPt["suit"] = suit
            }
            // This reads the card's own flag, so a strict-mode "X" gets the joker label but no
            // wild_joker key.
            if (card.isWildJoker) {
                recognizedPt["wild_joker"] = true
            }
            recognizedPt
        }
    }

    private fun toLuaBaseCard(label: String): String {
        return when {
            // Drops a leading R or B from labels of two or more characters, so "R10" becomes "10"
            // and "BK" becomes "K"; a lone "B" is returned unchanged.
            label.length >= 2 && label[0] in "RB" -> label.substring(1)
            label == "D" -> "D"
            label == "X" -> "X"
            else -> label
        }
    }
}

/*
 * Pairs the show-card snapshot, unchanged, with whether the card should show for this hand, which
 * needs both stageVisible and phoneTime true.
 */
package unnamed

import com.velvitix.pokerrecorder.service.DynamicShowCardSnapshot

class ShowCardVisibilityLambda {
    suspend operator fun invoke(
        settings: DynamicShowCardSnapshot,
        stageVisible: Boolean,
        phoneTime: Boolean
    ): Pair<DynamicShowCardSnapshot, Boolean> {
        val shouldShowForHand = stageVisible && phoneTime
        return Pair(settings, shouldShowForHand)
    }
}

/*
 * Five-argument suspend function that puts its inputs into a new PlayerState without changing
 * them.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Suspend lambda() — combines the collected values into a PlayerState.
 */
class StateBuilderLambda(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Boolean, List<Any?>, Boolean, Map<Any?, Any>, Map<Any?, Any>) -> PlayerState {
    /**
     * The arguments pass to the PlayerState constructor in the same order; the completion
     * parameter is ignored.
     */
    override suspend operator fun invoke(
        isEnabled: Boolean,
        playRecordList: List<Any?>,
        isLoading: Boolean,
        players: Map<Any?, Any>,
        playerMap: Map<Any?, Any>
    ): PlayerState = PlayerState(isEnabled, playRecordList, isLoading, players, playerMap)
}

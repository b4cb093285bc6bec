package unnamed

/**
 * Suspend lambda() — combines the collected values into a PlayerState.
 */
class StateBuilderLambda {
    /**
     * Arguments map in order onto the PlayerState constructor, with nothing transformed.
     */
    suspend operator fun invoke(
        isEnabled: Boolean,
        playRecordList: List<Any?>,
        isLoading: Boolean,
        players: Map<Any?, Any>,
        playerMap: Map<Any?, Any>
    ): PlayerState = PlayerState(isEnabled, playRecordList, isLoading, players, playerMap)
}

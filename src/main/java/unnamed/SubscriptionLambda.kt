package unnamed

/**
 * Result callback of the subscription screen's game-count fetch (kind 2): a fetched count replaces
 * the shown one; a failure keeps it.
 */
class SubscriptionLambda(
    private val viewModel: SubscriptionViewModel,
    private val kind: Int,
) : (Result<Int>) -> Unit {
    override fun invoke(result: Result<Int>) {
        result.onSuccess { count -> viewModel.playerCountState.value = count }
    }
}

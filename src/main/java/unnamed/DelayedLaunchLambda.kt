package unnamed

/**
 * Coroutine lambda that runs the delayed startup sequence.
 */
class DelayedLaunchLambda(
    private val deckSetup: DeckSetup,
    private val cb: Action?,
    private val viewModel: CustomModeInputViewModel,
) {

    /**
     * The steps run in a fixed order with pauses of 100, 50 and 200 ms. The task launches about
     * 350 ms after the start.
     */
    suspend operator fun invoke(scope: TaskScope) {
        // Wait 100ms, then start the deck setup
        Delays.pause(100L)
        DeckSetup.start(deckSetup)

        // Wait 50ms, then run the action if present
        Delays.pause(50L)
        // Skipped when no action was given.
        cb?.let {
            (it as ActionImpl).perform()
        }

        // Wait 200ms, then launch the view model task
        Delays.pause(200L)
        val vm = viewModel
        val coroutineScope = ViewModelScopes.scopeOf(vm)
        CoroutineLauncher.launch(coroutineScope, null, null, ViewModelTaskLambda(vm, null), 3)
    }
}

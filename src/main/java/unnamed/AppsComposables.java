package unnamed;

/**
 * Item contents of the disclaimer dialog's LazyColumn (IndexedDispatchLambda kind 9, remembered in
 * ComposableLambda3): the one item is the disclaimer text with its highlighted phrases, the
 * LazyItemScope body that ComposableLambda3 runs for kind 26.
 */
final class AppsComposables {
    static final ComposableLambda3 itemContent = new ComposableLambda3(26);

    private AppsComposables() {
    }
}

/*
 * Lifecycle owner that also exposes a StateRegistry for saved state.
 */
package unnamed;

public interface SavedStateOwner2 extends HasLifecycle {
   StateRegistry getSavedStateRegistry();
}

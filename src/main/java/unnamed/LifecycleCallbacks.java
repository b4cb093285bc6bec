/*
 * Gives every lifecycle callback a default body that does nothing, so an implementer overrides
 * only the events it needs. Each of these bodies except onStop rejects a null owner.
 */
package unnamed;

public interface LifecycleCallbacks extends LifecycleListener {
    default void onCreate(HasLifecycle owner) {
        RuntimeHelpers.checkNotNullParameter(owner, "owner");
    }

    default void onDestroy(HasLifecycle owner) {
        RuntimeHelpers.checkNotNullParameter(owner, "owner");
    }

    default void onPause(HasLifecycle owner) {
        RuntimeHelpers.checkNotNullParameter(owner, "owner");
    }

    default void onResume(HasLifecycle owner) {
        RuntimeHelpers.checkNotNullParameter(owner, "owner");
    }

    default void onStart(HasLifecycle owner) {
        RuntimeHelpers.checkNotNullParameter(owner, "owner");
    }

    default void onStop(HasLifecycle owner) {
    }
}

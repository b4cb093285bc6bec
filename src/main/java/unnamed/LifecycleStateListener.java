/*
 * Lifecycle observer with one callback that receives the owner and a lifecycle state event.
 */
package unnamed;

public interface LifecycleStateListener extends LifecycleObserver {
    void onStateChanged(HasLifecycle owner, LifecycleState event);
}

/*
 * Reports whether something is active and whether it is paused.
 */
package unnamed;

public interface VisibilityState {
    boolean isActive();
    boolean isPaused();
}

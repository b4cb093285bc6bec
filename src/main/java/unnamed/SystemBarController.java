/*
 * Controls fullscreen state. onEnter and onExit default to doing nothing for a Transition.
 */
package unnamed;

public interface SystemBarController {
    void applyFullscreen(boolean fullscreen);

    default void onEnter(Transition transition) {
    }

    default void onExit(Transition transition) {
    }

    boolean isFullscreen();
}

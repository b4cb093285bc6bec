/*
 * On each touch-exploration change, refreshes the owner's cached list of enabled accessibility
 * services. The new enabled flag itself is not used.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final ServiceStateHolder owner;

    public TouchExplorationListener(final ServiceStateHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onTouchExplorationStateChanged(final boolean enabled) {
        final ServiceStateHolder owner = this.owner;
        // A feedback mask of -1 sets every bit, so services of every feedback type are listed.
        owner.enabledServices = owner.accessibilityManager.getEnabledAccessibilityServiceList(-1);
    }
}

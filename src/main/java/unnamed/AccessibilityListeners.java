/*
 * Static helpers that register and unregister a listener for accessibility service state changes.
 * Each call forwards straight to the given AccessibilityManager, so removal needs the same
 * listener instance that was added.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityManager.AccessibilityServicesStateChangeListener;

public abstract class AccessibilityListeners {
    public static final void addServicesStateChangeListener(AccessibilityManager accessibilityManager, AccessibilityServicesStateChangeListener listener) {
        accessibilityManager.addAccessibilityServicesStateChangeListener(listener);
    }

    public static final void removeServicesStateChangeListener(AccessibilityManager accessibilityManager, AccessibilityServicesStateChangeListener listener) {
        accessibilityManager.removeAccessibilityServicesStateChangeListener(listener);
    }
}

package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import java.util.WeakHashMap;

/**
 * Equality and hash depend only on host, so two listeners built on equal hosts count as the same
 * listener when adding or removing.
 */
public final class AccessibilityStateListener implements AccessibilityManager.TouchExplorationStateChangeListener {
   public final CallbackBridge host;

   public AccessibilityStateListener(CallbackBridge host) {
      super();
      this.host = host;
   }

   @Override
   public final boolean equals(Object other) {
      boolean matches = true;
      if (this == other) {
         return true;
      } else {
         boolean result;
         if (!(other instanceof AccessibilityStateListener)) {
            result = false;
         } else {
            result = matches;
            if (!this.host.equals(((AccessibilityStateListener)other).host)) {
               result = false;
            }
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      return this.host.hashCode();
   }

   @Override
   public final void onTouchExplorationStateChanged(boolean enabled) {
      ButtonAnimator delegate = (ButtonAnimator)this.host.target;
      AutoCompleteTextView textView = delegate.autoCompleteTextView;
      // Only non-editable text views are touched. With touch exploration on, importance 2 (no)
      // hides the view from accessibility, and turning it off restores 1 (yes).
      if (textView != null && !EnumEntriesFactory.isEditable(textView)) {
         byte importance;
         if (enabled) {
            importance = 2;
         } else {
            importance = 1;
         }

         WeakHashMap cache = WindowTagCache.cache;
         delegate.view.setImportantForAccessibility(importance);
      }

   }
}

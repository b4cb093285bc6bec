/*
 * Process-wide singleton that acts as a lifecycle owner through registry and counts resumed
 * activities in activityResumed. Only the very first resume sends ON_RESUME. A later return from
 * zero to one resumed activity instead cancels delayedPauseRunnable on handler.
 */
package unnamed;

import android.os.Handler;

public final class AppLifecycleOwner implements HasLifecycle {
   public static final AppLifecycleOwner INSTANCE = new AppLifecycleOwner();
   public int startedCounter;
   public int resumedCounter;
   public boolean firstResume = true;
   public boolean firstStart = true;
   public final ScopeImpl registry = new ScopeImpl(this);
   public Handler handler;
   public final SwitchRunnable delayedPauseRunnable = new SwitchRunnable(19, this);
   public final PhoneAuthCallback reportFragmentListener = new PhoneAuthCallback(this);

   public final void activityResumed() {
      ++resumedCounter;
      if (resumedCounter == 1) {
         if (firstResume) {
            registry.handleEvent(LifecycleState.ON_RESUME);
            firstResume = false;
         } else {
            Handler handler = this.handler;
            // handler must be assigned before any resume after the first, or this check throws.
            Intrinsics.checkNotNull(handler);
            handler.removeCallbacks(delayedPauseRunnable);
         }
      }
   }

   @Override
   public final StateHandler getLifecycle() {
      return registry;
   }
}

/*
 * A process-wide singleton that tracks the most recent activity through callbacks, which take
 * effect only once they are registered on the Application. Both fields are @Volatile, so a reader
 * on any thread sees the latest write. Pause and stop leave the fields untouched, so the tracked
 * activity can be one that is in the background.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/** Keeps the activity on top (the last one created, started or resumed) until it is destroyed. */
object ActivityTracker {
    @JvmField @Volatile var currentActivity: Activity? = null
    /**
     * Always written together with currentActivity, so it is either the same object or null.
     */
    @JvmField @Volatile var currentContext: Context? = null

    val current: Activity?
        get() = currentActivity

    fun getCurrentActivity(): Activity? = currentActivity

    private fun track(activity: Activity) {
        currentActivity = activity
        currentContext = activity
    }

    @JvmField
    val callbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = track(activity)
        override fun onActivityStarted(activity: Activity) = track(activity)
        override fun onActivityResumed(activity: Activity) = track(activity)
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            // The identity check keeps a newer activity in place. For example, if A opens B and A
            // is destroyed later, B stays tracked.
            if (currentActivity === activity) {
                currentActivity = null
                currentContext = null
            }
        }
    }
}

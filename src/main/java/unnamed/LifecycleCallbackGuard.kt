package unnamed

/** Set once the activity tracker's guarded lifecycle callbacks are registered, so they are registered once per process. */
object LifecycleCallbackGuard {
    @JvmField @Volatile var registered = false
}

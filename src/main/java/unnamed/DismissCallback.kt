package unnamed

/**
 * The "关闭应用" (close app) button of the welcome agreement prompt: declining the platform
 * statement closes the app's task. kind is the R8 lambda id the caller passes and is not read.
 */
class DismissCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
        ActivityTracker.currentActivity?.finishAffinity()
    }
}

package unnamed

/**
 * Base of the login screens: each time the screen comes to the front it becomes the current page
 * for page-bound tasks and is reported under its page name with its page parameters.
 */
abstract class TrackedActivity : FixedFontScaleWrapper() {

    abstract fun getPageName(): String

    /** Parameters sent with the page event; the map is read each time, so later writes count. */
    open fun getPageParams(): LinkedHashMap<String, Any>? = null

    override fun onResume() {
        super.onResume()
        val pageName = getPageName()
        PageTracker.currentPage.set(pageName)
        Analytics.trackEvent(pageName, getPageParams())
    }
}

package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The LaunchedEffect of HelpCenterSection.showHelpCenterEntry, keyed on the banner link and the page's scene:
 * each time the entry is shown with a new link or scene it records the banner's exposure, with the parameters
 * its click (DispatchLambda4 kind 3, "Activity_Banner_Click") sends.
 */
class SuspendFunction2Impl(
    private val linkUrl: String?,
    private val scene: String,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Analytics.trackEvent(
            "Activity_Banner_Exposure",
            mapOf(
                "image_url" to "",
                "image_name" to "",
                "link_url" to (linkUrl ?: ""),
                "scene" to scene,
                "render_type" to "native_ui",
            )
        )
    }
}

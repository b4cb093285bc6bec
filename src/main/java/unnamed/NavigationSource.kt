package unnamed

/** Where the accessibility-settings navigation was started from; [key] goes into the guide intent and analytics. */
enum class NavigationSource(@JvmField val key: String) {
    PROFILE("profile"),
    TASK_GUIDE("task_guide"),
}

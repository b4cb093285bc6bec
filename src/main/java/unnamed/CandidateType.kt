package unnamed

/**
 * Settings screens the accessibility navigator can open, device-specific detail pages first.
 * [key] names the route in remote config overrides, analytics and the guide intent.
 */
enum class CandidateType(@JvmField val key: String) {
    VIVO_DETAILS("vivo_details"),
    XIAOMI_DETAILS("xiaomi_details"),
    OPPO_DOWNLOADED_SERVICES("oppo_downloaded_services"),
    ACCESSIBILITY_LIST("accessibility_list"),
    SETTINGS_HOME("settings_home"),
}

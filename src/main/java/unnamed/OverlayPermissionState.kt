package unnamed

/**
 * How floating windows can be shown: as an app overlay, through the accessibility service, not
 * yet (service connecting) or not at all. The first two can show an overlay now
 * (OverlayAccessibilityState.isOverlayEnabled depends on this order).
 */
enum class OverlayPermissionState { APPLICATION, ACCESSIBILITY, CONNECTING, PERMISSION_REQUIRED }

// Sizes of the overlay permission dialog (its body is OverlayPermissionCard).
package unnamed

object OverlayPermissionDialog {
    /** Height cap (dp) of the scrolling body in compact mode, so the buttons stay on a short (landscape) screen. */
    @JvmField val compactMaxHeight = 240f
}

package unnamed

/** Gives the capture code the floating-window overlay, created on first use. */
class OverlayRegistry private constructor() {
    val lazyOverlay: Lazy<FloatingWindowOverlay> = lazy { FloatingWindowOverlay() }

    companion object {
        private val sharedInstance by lazy { OverlayRegistry() }

        @JvmStatic
        fun getInstance(): OverlayRegistry = sharedInstance
    }
}

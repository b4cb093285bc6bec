package unnamed

/** Gives the capture code the floating-window overlay, created on first use. */
class OverlayRegistry private constructor() {
    val lazyOverlay: Lazy<FloatingWindowOverlay> = lazy { FloatingWindowOverlay() }

    companion object {
        private val instance by lazy { OverlayRegistry() }

        @JvmStatic
        fun getInstance(): OverlayRegistry = instance
    }
}

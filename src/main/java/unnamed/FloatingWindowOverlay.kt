package unnamed

import android.graphics.Rect

/** The app's floating window as last laid out: its bounds in physical pixels and the rotation then. */
class FloatingWindowOverlay(@JvmField val bounds: Rect = Rect(), @JvmField val rotation: Int = 0)

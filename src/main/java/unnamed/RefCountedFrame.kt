package unnamed

import android.graphics.Bitmap
import java.io.Closeable
import java.util.concurrent.atomic.AtomicInteger

/**
 * A captured frame shared by several holders. It starts with one reference; each retain() adds
 * one that its holder must close once, and the last close hands the bitmap to release.
 */
class RefCountedFrame(@JvmField val bitmap: Bitmap, private val release: (Bitmap) -> Unit) : Closeable {
    private val refCount = AtomicInteger(1)

    fun retain(): RefCountedFrame {
        refCount.incrementAndGet()
        return this
    }

    override fun close() {
        if (refCount.decrementAndGet() == 0) {
            release(bitmap)
        }
    }
}

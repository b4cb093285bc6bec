/*
 * Runs one image decode while holding a ConcurrencyGate slot and returns the result as a
 * LoadedDrawable. The public constructor that is used picks the path. Kind 0 passes the work to
 * DrawableLoader.runInterruptible. Kind 1 decodes an ImageDecoder source directly, hands a
 * BooleanRef to HeaderDecodedListener, and returns that ref's value with the bitmap. On both paths
 * the gate is released in a finally block, so a failed decode still frees its slot.
 */
package unnamed

import android.graphics.ImageDecoder

class GuardedBitmapDecoder private constructor(
    private val kind: Int,
    private val source: Any,
    private val resource: Any?,
    private val scope: ImageOptions,
    private val semaphore: ConcurrencyGate
) : DrawableSource {

    constructor(
        source: ImageSourceRef,
        scope: ImageOptions,
        semaphore: ConcurrencyGate,
        decoder: DecodePolicy
    ) : this(0, source, decoder, scope, semaphore)

    constructor(
        source: ImageDecoder.Source,
        resource: AutoCloseable,
        scope: ImageOptions,
        semaphore: ConcurrencyGate
    ) : this(1, source, resource, scope, semaphore)

    override suspend fun execute(): LoadedDrawable {
        return if (kind != 0) {
            // ImageDecoder path
            try {
                // If acquire throws, the use block that would close the resource is never reached,
                // so the resource is closed here before the error is rethrown.
                semaphore.acquire()
            } catch (e: Throwable) {
                (resource as AutoCloseable).close()
                throw e
            }
            // use closes the resource whether decoding succeeds or throws, and the gate is
            // released only after that close has run.
            try {
                (resource as AutoCloseable).use {
                    val header = BooleanRef()
                    val bitmap = ImageDecoder.decodeBitmap(
                        source as ImageDecoder.Source,
                        HeaderDecodedListener(this, header, 1)
                    )
                    LoadedDrawable(BitmapHolder(bitmap), header.value)
                }
            } finally {
                semaphore.release()
            }
        } else {
            // Image source path
            semaphore.acquire()
            // The cast expects runInterruptible to return the LoadedDrawable produced through
            // QueueCallback; all of that work runs while the gate is held.
            try {
                DrawableLoader.runInterruptible(QueueCallback(6, this)) as LoadedDrawable
            } finally {
                semaphore.release()
            }
        }
    }
}

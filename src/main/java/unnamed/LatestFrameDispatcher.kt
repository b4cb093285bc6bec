package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Hands captured frames to inference one at a time, keeping only the newest: a frame that arrives
 * while another waits replaces it. [onDropped] releases a frame, replaced or consumed.
 */
class LatestFrameDispatcher<T : Any>(
    private val consumer: (T) -> Unit,
    val onDropped: (T) -> Unit,
    private val inferenceHandler: (Runnable) -> Boolean,
    val isActive: () -> Boolean,
) {
    val latestFrame = AtomicReference<T?>(null)
    val drainScheduled = AtomicBoolean(false)

    private val drainTask = Runnable {
        drainScheduled.set(false)
        val frame = latestFrame.getAndSet(null) ?: return@Runnable
        // The dispatcher's own reference is released once the consumer is done with the frame.
        try {
            if (isActive()) consumer(frame)
        } finally {
            onDropped(frame)
        }
        // A frame that arrived while this one was consumed gets its own turn.
        if (latestFrame.get() != null) scheduleDrain()
    }

    /** Posts one drain to the inference handler unless one is already pending. */
    fun scheduleDrain() {
        if (!drainScheduled.compareAndSet(false, true)) return
        if (!inferenceHandler(drainTask)) {
            drainScheduled.set(false)
            latestFrame.getAndSet(null)?.let(onDropped)
        }
    }
}

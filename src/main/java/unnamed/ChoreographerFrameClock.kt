/*
 * Suspends a coroutine until a Choreographer frame arrives and then runs onFrame with that frame's
 * time. If a FrameDispatcher for the same choreographer is supplied, or is found as the
 * coroutine's interceptor, the task joins the dispatcher's pending list. The dispatcher's shared
 * frameCallback is posted once per batch. Otherwise the task is posted directly. On cancellation
 * the task is removed through whichever path registered it.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.suspendCancellableCoroutine

internal class ChoreographerFrameClock(
    private val choreographer: Choreographer,
    private val frameDispatcher: FrameDispatcher?,
) : FrameClock {

    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
        return suspendCancellableCoroutine { continuation ->
            val dispatcher = frameDispatcher ?: continuation.context[ContinuationInterceptor] as? FrameDispatcher

            val callbackTask = FrameCallbackTask(continuation, this@ChoreographerFrameClock, onFrame)

            if (dispatcher != null && dispatcher.choreographer == choreographer) {
                synchronized(dispatcher.lock) {
                    dispatcher.pending += callbackTask
                    // The scheduled flag, read and set under the lock, means many pending tasks
                    // share a single posted frame callback.
                    if (!dispatcher.scheduled) {
                        dispatcher.scheduled = true
                        dispatcher.choreographer.postFrameCallback(dispatcher.frameCallback)
                    }
                }

                continuation.invokeOnCancellation {
                    dispatcher.cancel(callbackTask)
                }
            } else {
                choreographer.postFrameCallback(callbackTask)
                continuation.invokeOnCancellation {
                    choreographer.removeFrameCallback(callbackTask)
                }
            }
        }
    }
}

package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** Analytics calls made before the SDK is ready are kept (newest 200) and replayed once each. */
class AnalyticsEventQueueTest {
    @Test
    fun keepsTheNewestCallsAndReplaysEachOnceDespiteFailures() {
        AnalyticsEventQueue.retry()
        val ran = mutableListOf<Int>()
        for (i in 0 until 205) AnalyticsEventQueue.enqueue { if (i == 10) error("sdk") else ran += i }
        // A call that finds the SDK still not ready queues itself again; it waits for the next retry.
        var requeued = 0
        AnalyticsEventQueue.enqueue(object : () -> Unit {
            override fun invoke() { requeued++; AnalyticsEventQueue.enqueue(this) }
        })
        AnalyticsEventQueue.retry()
        assertEquals((6 until 205).filter { it != 10 }, ran)
        assertEquals(1, requeued)
        AnalyticsEventQueue.retry()
        assertEquals(2, requeued)
        assertEquals(198, ran.size)
    }
}

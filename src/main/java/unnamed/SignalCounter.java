/*
 * Adds per-event counts into a shared IntervalTracker, stamping its start time from the tracker's
 * clock on the first positive increment.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SignalCounter
{
    public final IntervalTracker state;
    
    public SignalCounter(final IntervalTracker state) {
        this.state = state;
    }
    
    public final void increment(final LogEvent logEvent, final int count) {
        Intrinsics.checkNotNullParameter(logEvent, "signal");
        final IntervalTracker state = this.state;
        state.getClass();
        // Zero or negative counts are ignored, so they neither start the interval nor create a
        // zero entry.
        if (count <= 0) {
            return;
        }
        if (state.startedAt == null) {
            state.startedAt = (Long) state.clock.invoke();
        }
        final LinkedHashMap linkedHashMap = state.counts;
        final Integer current = (Integer)linkedHashMap.get(logEvent);
        linkedHashMap.put(logEvent, ((current != null) ? current.intValue() : 0) + count);
    }
}

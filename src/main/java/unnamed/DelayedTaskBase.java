/*
 * Delayed task held in a DelayedTaskHeap and ordered by nanoTime. _heap holds either the heap the
 * task belongs to or Coroutines2.disposedMarker once disposed. scheduleOn and dispose both lock
 * the task first and the heap second. After dispose the task can no longer be scheduled or
 * attached to a heap.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class DelayedTaskBase implements Runnable, Comparable, Disposable {
    private volatile Object _heap;
    public long nanoTime;
    public int index;

    public DelayedTaskBase(long nanoTime) {
        this.nanoTime = nanoTime;
        this.index = -1;
    }

    @Override
    public final void dispose() {
        synchronized (this) {
            Object obj = this._heap;
            NoThreadMarker noThreadMarker = Coroutines2.disposedMarker;
            if (obj != noThreadMarker) {
                MinHeap heap = obj instanceof DelayedTaskHeap ? (DelayedTaskHeap) obj : null;
                if (heap != null) {
                    synchronized (heap) {
                        // Re-reads _heap while the heap is locked and removes at index only if it
                        // still holds a MinHeap.
                        Object current = this._heap;
                        MinHeap currentHeap = current instanceof MinHeap ? (MinHeap) current : null;
                        if (currentHeap != null) {
                            heap.removeAt(this.index);
                        }
                    }
                }
                // Once marked, scheduleOn returns 2 and setHeap throws.
                this._heap = noThreadMarker;
            }
        }
    }

    /**
     * Returns 0 when added, 1 when the loop's completed flag reads 1 so the task is not added, and
     * 2 when the task was already disposed.
     */
    public final int scheduleOn(long now, DelayedTaskHeap delayedTaskHeap, TaskLoop taskLoop) {
        synchronized (this) {
            if (this._heap == Coroutines2.disposedMarker) {
                return 2;
            }
            synchronized (delayedTaskHeap) {
                DelayedTaskBase firstTask = null;
                DelayedTaskBase[] items = delayedTaskHeap.items;
                if (items != null) {
                    firstTask = items[0];
                }
                AtomicReferenceFieldUpdater referenceUpdater = TaskLoop.referenceUpdater;
                if (TaskLoop.completedUpdater.get(taskLoop) != 1) {
                    // baseTime becomes the earlier of now and the head task's time but never moves
                    // back; subtracting before comparing keeps this right across long overflow.
                    // E.g. baseTime 100, now 150 and head at 120 give baseTime 120, and a nanoTime
                    // of 110 is then raised to 120 below.
                    long earliest = now;
                    if (firstTask == null) {
                        delayedTaskHeap.baseTime = earliest;
                    } else {
                        long firstTime = firstTask.nanoTime;
                        if (firstTime - earliest < 0) {
                            earliest = firstTime;
                        }
                        if (earliest - delayedTaskHeap.baseTime > 0) {
                            delayedTaskHeap.baseTime = earliest;
                        }
                    }
                    if (this.nanoTime - delayedTaskHeap.baseTime < 0) {
                        this.nanoTime = delayedTaskHeap.baseTime;
                    }
                    delayedTaskHeap.add(this);
                    return 0;
                }
                return 1;
            }
        }
    }

    @Override
    public final int compareTo(Object obj) {
        DelayedTaskBase other = (DelayedTaskBase) obj;
        // Uses the sign of the difference, not of the raw values, so the order holds across
        // wraparound while times lie within 2^63 of each other.
        long diff = this.nanoTime - other.nanoTime;
        if (diff > 0L) {
            return 1;
        }
        if (diff < 0L) {
            return -1;
        }
        return 0;
    }

    public final void setHeap(DelayedTaskHeap delayedTaskHeap) {
        if (this._heap == Coroutines2.disposedMarker) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this._heap = delayedTaskHeap;
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.nanoTime + "]";
    }
}

/*
 * Wraps a CountDownLatch as a queue command; two instances are equal only when their latches are
 * equal, and the hash and printed form both come from the latch alone.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

public final class Barrier2 extends QueueCommand {
    public final CountDownLatch latch;

    public Barrier2(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Barrier2)) {
            return false;
        }
        // Uses null-aware equality, so two commands holding null latches compare equal.
        return Intrinsics.areEqual(this.latch, ((Barrier2) obj).latch);
    }

    @Override
    public final int hashCode() {
        return this.latch.hashCode();
    }

    @Override
    public final String toString() {
        return "Barrier(latch=" + this.latch + ')';
    }
}

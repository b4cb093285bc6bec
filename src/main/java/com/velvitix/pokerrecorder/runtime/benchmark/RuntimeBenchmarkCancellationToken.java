/*
 * Lets one thread request cancellation of a benchmark and others observe it. cancel stores a
 * reason in a volatile field, and isCancelled, getReason and throwIfCancelled read that field.
 * Only tokens created with cancellable true accept a reason, as Companion.cancellable does. The
 * shared NONE token ignores cancel and so never reports cancelled.
 */
package com.velvitix.pokerrecorder.runtime.benchmark;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;


public final class RuntimeBenchmarkCancellationToken {

    public static final Companion Companion = new Companion(null);

    public static final RuntimeBenchmarkCancellationToken NONE = new RuntimeBenchmarkCancellationToken(false);
    public static final int $stable = 8;
    private final boolean cancellable;
    /**
     * A null value means not cancelled. The field is volatile so a reason written by cancel is
     * seen by the checking thread without locking, and a later cancel overwrites the earlier
     * reason.
     */
    private volatile String cancelledReason;

    private RuntimeBenchmarkCancellationToken(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public RuntimeBenchmarkCancellationToken(boolean cancellable, DefaultConstructorMarker marker) {
        this(cancellable);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final RuntimeBenchmarkCancellationToken getNONE() {
            return RuntimeBenchmarkCancellationToken.NONE;
        }

        public static RuntimeBenchmarkCancellationToken cancellable() {
            return new RuntimeBenchmarkCancellationToken(true, null);
        }
    }

    /**
     * On a token that is not cancellable this is a silent no-op; the reason is still null-checked
     * first.
     */
    public final void cancel(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        if (this.cancellable) {
            this.cancelledReason = reason;
        }
    }

    public final boolean isCancelled() {
        return this.cancelledReason != null;
    }

    public final String getReason() {
        return this.cancelledReason;
    }

    public final void throwIfCancelled() {
        // Reads the field once into a local so the check and the thrown reason use the same value
        // even if cancel runs concurrently.
        String reason = this.cancelledReason;
        if (reason != null) {
            throw new RuntimeBenchmarkCancelledException(reason);
        }
    }
}

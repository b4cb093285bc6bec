/*
 * Unchecked exception thrown by the cancellation token's throwIfCancelled, carrying the cancel
 * reason both as its message and as cancelReason.
 */
package com.velvitix.pokerrecorder.runtime.benchmark;

import kotlin.jvm.internal.Intrinsics;


public final class RuntimeBenchmarkCancelledException extends RuntimeException {

    private final String cancelReason;
    public static final int $stable = 8;

    public RuntimeBenchmarkCancelledException(String cancelReason) {
        super(cancelReason);
        Intrinsics.checkNotNullParameter(cancelReason, "cancelReason");
        this.cancelReason = cancelReason;
    }

    public final String getCancelReason() {
        return this.cancelReason;
    }
}

/*
 * Holds a process-wide quarantine flag for the MNN OpenCL backend and decides whether production
 * runs on that backend are skipped. Either timeout marker stores the first quarantine with its
 * reason, model identity, device and time. Later markers leave that first record in place until
 * resetForTests clears it. shouldSuppressProductionAttempt looks at the flag only for MNN with
 * OpenCL, matched case-insensitively.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.text.StringsKt;

import java.util.concurrent.atomic.AtomicReference;


public final class MnnOpenClRuntimeHealthGate {
    public static final MnnOpenClRuntimeHealthGate INSTANCE = new MnnOpenClRuntimeHealthGate();
    /**
     * Null means not quarantined; the atomic reference lets markers on different threads race
     * without locks.
     */
    private static final AtomicReference<MnnOpenClQuarantine> quarantine = new AtomicReference<>(null);
    public static final int $stable = 8;

    private MnnOpenClRuntimeHealthGate() {
    }

    public final MnnOpenClQuarantine currentQuarantine() {
        return quarantine.get();
    }

    public final boolean isQuarantined() {
        return quarantine.get() != null;
    }

    /**
     * For MNN with OpenCL, a false benchmarkAllowed also suppresses the attempt even when no
     * quarantine exists. Other runtime and backend pairs are never suppressed here.
     */
    public final boolean shouldSuppressProductionAttempt(String runtime, String backend, boolean benchmarkAllowed) {
        if (!isMnnOpenCl(runtime, backend)) {
            return false;
        }
        if (isQuarantined()) {
            return true;
        }
        return !benchmarkAllowed;
    }

    public final void markBenchmarkTimeout(String modelIdentity, String device) {
        AtomicReference<MnnOpenClQuarantine> reference = quarantine;
        MnnOpenClQuarantine candidate = new MnnOpenClQuarantine("benchmark_timeout", modelIdentity, device, System.currentTimeMillis());
        // Only the first quarantine is recorded.
        do {
            // The loop repeats only while the slot still reads null, so once any quarantine is set
            // it exits without overwriting it.
            if (reference.compareAndSet(null, candidate)) {
                return;
            }
        } while (reference.get() == null);
    }

    public final void markProductionWarmupTimeout(String modelIdentity, String device) {
        AtomicReference<MnnOpenClQuarantine> reference = quarantine;
        MnnOpenClQuarantine candidate = new MnnOpenClQuarantine("production_warmup_timeout", modelIdentity, device, System.currentTimeMillis());
        // Only the first quarantine is recorded.
        do {
            // Same first-wins loop as markBenchmarkTimeout; only the reason string differs.
            if (reference.compareAndSet(null, candidate)) {
                return;
            }
        } while (reference.get() == null);
    }

    public final void resetForTests() {
        quarantine.set(null);
    }

    private final boolean isMnnOpenCl(String runtime, String backend) {
        // A null runtime or backend fails the comparison instead of throwing.
        return StringsKt.equals(runtime, "MNN", true) && StringsKt.equals(backend, "OPENCL", true);
    }
}

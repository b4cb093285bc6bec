/*
 * Holds the outcome, timings and runtime details of one execution request as a value object.
 * Equality, hashing and the text form cover all twelve fields, so two snapshots with identical
 * values compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
/**
 * Lua 执行请求级别的指标快照。
 */
public final class LuaRuntimeExecutionMetrics {
    /**
     * success and failureReason are separate fields; nothing in this class ties one to the other.
     */
    public final boolean success;
    public final String failureReason;
    /**
     * The timing fields are plain longs with no unit conversion here; their values come from
     * whoever builds the snapshot.
     */
    public final long totalMs;
    public final long ensureVmMs;
    public final long setupMs;
    public final long pushInputMs;
    public final long pcallMs;
    public final long pullOutputMs;
    public final long cleanupMs;
    public final boolean vmRecreated;
    public final String runtimeResetReason;
    public final String outputType;

    /**
     * Assigns every argument as given and makes no range or consistency check, so totalMs need not
     * equal the sum of the phase times.
     */
    public LuaRuntimeExecutionMetrics(boolean success, String failureReason, long totalMs, long ensureVmMs,
                                      long setupMs, long pushInputMs, long pcallMs, long pullOutputMs,
                                      long cleanupMs, boolean vmRecreated, String runtimeResetReason, String outputType) {
        this.success = success;
        this.failureReason = failureReason;
        this.totalMs = totalMs;
        this.ensureVmMs = ensureVmMs;
        this.setupMs = setupMs;
        this.pushInputMs = pushInputMs;
        this.pcallMs = pcallMs;
        this.pullOutputMs = pullOutputMs;
        this.cleanupMs = cleanupMs;
        this.vmRecreated = vmRecreated;
        this.runtimeResetReason = runtimeResetReason;
        this.outputType = outputType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LuaRuntimeExecutionMetrics)) return false;
        LuaRuntimeExecutionMetrics that = (LuaRuntimeExecutionMetrics) other;
        if (this.success != that.success) return false;
        if (!Intrinsics.areEqual(this.failureReason, that.failureReason)) return false;
        if (this.totalMs != that.totalMs) return false;
        if (this.ensureVmMs != that.ensureVmMs) return false;
        if (this.setupMs != that.setupMs) return false;
        if (this.pushInputMs != that.pushInputMs) return false;
        if (this.pcallMs != that.pcallMs) return false;
        if (this.pullOutputMs != that.pullOutputMs) return false;
        if (this.cleanupMs != that.cleanupMs) return false;
        if (this.vmRecreated != that.vmRecreated) return false;
        if (!Intrinsics.areEqual(this.runtimeResetReason, that.runtimeResetReason)) return false;
        return Intrinsics.areEqual(this.outputType, that.outputType);
    }

    @Override
    public final int hashCode() {
        // Starts from the success hash and folds in each later field with multiplier 31. A null
        // string contributes 0, which keeps null reasons consistent with equals.
        int result = Boolean.hashCode(this.success);
        result = 31 * result + (this.failureReason != null ? this.failureReason.hashCode() : 0);
        result = 31 * result + Long.hashCode(this.totalMs);
        result = 31 * result + Long.hashCode(this.ensureVmMs);
        result = 31 * result + Long.hashCode(this.setupMs);
        result = 31 * result + Long.hashCode(this.pushInputMs);
        result = 31 * result + Long.hashCode(this.pcallMs);
        result = 31 * result + Long.hashCode(this.pullOutputMs);
        result = 31 * result + Long.hashCode(this.cleanupMs);
        result = 31 * result + Boolean.hashCode(this.vmRecreated);
        result = 31 * result + (this.runtimeResetReason != null ? this.runtimeResetReason.hashCode() : 0);
        result = 31 * result + (this.outputType != null ? this.outputType.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Lists every field by name in declaration order; null strings print as null.
        return "LuaRuntimeExecutionMetrics(success=" + this.success + ", failureReason=" + this.failureReason + ", totalMs=" + this.totalMs + ", ensureVmMs=" + this.ensureVmMs + ", setupMs=" + this.setupMs + ", pushInputMs=" + this.pushInputMs + ", pcallMs=" + this.pcallMs + ", pullOutputMs=" + this.pullOutputMs + ", cleanupMs=" + this.cleanupMs + ", vmRecreated=" + this.vmRecreated + ", runtimeResetReason=" + this.runtimeResetReason + ", outputType=" + this.outputType + ")";
    }
}

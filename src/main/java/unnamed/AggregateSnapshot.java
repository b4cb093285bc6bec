/*
 * Holds one immutable set of inference timing statistics for a window, keyed by engine, route,
 * input size, runtime, framework and backend. It provides value-based equals, hashCode and
 * toString. Timings are in milliseconds: the average is a double, while the minimum, maximum and
 * the 50th and 90th percentiles are longs. Counts of inferences, zero and nonzero results and
 * detections follow them. The window length is not stored in a field; the constant 60 appears in
 * both hashCode and toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AggregateSnapshot {
    public final double avgMs;
    public final String backend;
    public final String engine;
    public final String framework;
    /**
     * Input dimensions are boxed and may be null; equals and hashCode treat null as a value of its
     * own.
     */
    public final Integer inputHeight;
    public final Integer inputWidth;
    public final int inferenceCount;
    public final int nonzeroCount;
    public final int zeroCount;
    public final int detectionsCount;
    public final long p50Ms;
    public final long p90Ms;
    public final long minMs;
    public final long maxMs;
    public final String routeKey;
    public final String runtimeId;
    /**
     * windowStart is the first field compared in equals and the first one hashed.
     */
    public final long windowStart;

    public AggregateSnapshot(long windowStart, String engine, String routeKey, Integer inputWidth, Integer inputHeight, String runtimeId, String framework, String backend, int inferenceCount, double avgMs, long minMs, long maxMs, long p50Ms, long p90Ms, int zeroCount, int nonzeroCount, int detectionsCount) {
        this.windowStart = windowStart;
        this.engine = engine;
        this.routeKey = routeKey;
        this.inputWidth = inputWidth;
        this.inputHeight = inputHeight;
        this.runtimeId = runtimeId;
        this.framework = framework;
        this.backend = backend;
        this.inferenceCount = inferenceCount;
        this.avgMs = avgMs;
        this.minMs = minMs;
        this.maxMs = maxMs;
        this.p50Ms = p50Ms;
        this.p90Ms = p90Ms;
        this.zeroCount = zeroCount;
        this.nonzeroCount = nonzeroCount;
        this.detectionsCount = detectionsCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AggregateSnapshot)) {
            return false;
        }
        AggregateSnapshot that = (AggregateSnapshot) other;
        // Nullable fields go through Intrinsics.areEqual, so two nulls match. avgMs uses
        // Double.compare, so NaN equals NaN and 0.0 differs from -0.0, unlike with ==.
        return this.windowStart == that.windowStart && Intrinsics.areEqual(this.engine, that.engine) && Intrinsics.areEqual(this.routeKey, that.routeKey) && Intrinsics.areEqual(this.inputWidth, that.inputWidth) && Intrinsics.areEqual(this.inputHeight, that.inputHeight) && Intrinsics.areEqual(this.runtimeId, that.runtimeId) && Intrinsics.areEqual(this.framework, that.framework) && Intrinsics.areEqual(this.backend, that.backend) && this.inferenceCount == that.inferenceCount && Double.compare(this.avgMs, that.avgMs) == 0 && this.minMs == that.minMs && this.maxMs == that.maxMs && this.p50Ms == that.p50Ms && this.p90Ms == that.p90Ms && this.zeroCount == that.zeroCount && this.nonzeroCount == that.nonzeroCount && this.detectionsCount == that.detectionsCount;
    }

    @Override
    public final int hashCode() {
        // The fixed window length of 60 seconds is part of the hash.
        int i = HashMixer.mixInt(60, Long.hashCode(this.windowStart) * 31, 31);
        String str = this.engine;
        // i2 stays 0 when backend is null, which matches the null-as-zero rule used for every
        // other nullable field.
        int i2 = 0;
        // Each step adds one field's hash to the running value and then multiplies by 31, so field
        // order matters: swapping the engine and routeKey values changes the result.
        int hash = (i + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.routeKey;
        int hash2 = (hash + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.inputWidth;
        int hash3 = (hash2 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.inputHeight;
        int hash4 = (hash3 + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str3 = this.runtimeId;
        int hash5 = (hash4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.framework;
        int hash6 = (hash5 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.backend;
        if (str5 != null) {
            i2 = str5.hashCode();
        }
        // The numeric fields are folded in the same order equals compares them. Each call passes
        // the field, the running hash and 31, with DoubleHashMixer used for avgMs.
        int mixed = HashMixer.mixLong(HashMixer.mixLong(HashMixer.mixLong(HashMixer.mixLong(DoubleHashMixer.mixDouble(HashMixer.mixInt(this.inferenceCount, (hash6 + i2) * 31, 31), 31, this.avgMs), this.minMs, 31), this.maxMs, 31), this.p50Ms, 31), this.p90Ms, 31);
        int withZeroCount = HashMixer.mixInt(this.zeroCount, mixed, 31);
        int withNonzeroCount = HashMixer.mixInt(this.nonzeroCount, withZeroCount, 31);
        // detectionsCount is added last with no further multiply.
        return Integer.hashCode(this.detectionsCount) + withNonzeroCount;
    }

    @Override
    public final String toString() {
        // The fields are copied to locals and printed in constructor order.
        long j = this.windowStart;
        String str = this.engine;
        String str2 = this.routeKey;
        Integer num = this.inputWidth;
        Integer num2 = this.inputHeight;
        String str3 = this.runtimeId;
        String str4 = this.framework;
        String str5 = this.backend;
        int i = this.inferenceCount;
        double d = this.avgMs;
        long j2 = this.minMs;
        long j3 = this.maxMs;
        long j4 = this.p50Ms;
        long j5 = this.p90Ms;
        int i2 = this.zeroCount;
        int i3 = this.nonzeroCount;
        int i4 = this.detectionsCount;
        StringBuilder sb = new StringBuilder("AggregateSnapshot(windowStart=");
        sb.append(j);
        // windowSeconds is printed as the literal 60 rather than read from a field.
        sb.append(", windowSeconds=60, engine=");
        sb.append(str);
        sb.append(", routeKey=");
        sb.append(str2);
        sb.append(", inputWidth=");
        sb.append(num);
        sb.append(", inputHeight=");
        sb.append(num2);
        sb.append(", runtimeId=");
        sb.append(str3);
        sb.append(", framework=");
        sb.append(str4);
        sb.append(", backend=");
        sb.append(str5);
        sb.append(", inferenceCount=");
        sb.append(i);
        sb.append(", avgMs=");
        sb.append(d);
        sb.append(", minMs=");
        sb.append(j2);
        sb.append(", maxMs=");
        sb.append(j3);
        sb.append(", p50Ms=");
        sb.append(j4);
        sb.append(", p90Ms=");
        sb.append(j5);
        sb.append(", zeroCount=");
        sb.append(i2);
        sb.append(", nonzeroCount=");
        sb.append(i3);
        sb.append(", detectionsCount=");
        sb.append(i4);
        sb.append(")");
        return sb.toString();
    }
}

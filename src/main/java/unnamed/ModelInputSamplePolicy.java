/*
 * Immutable value that pairs an allow flag with an optional skip reason, with equals, hashCode and
 * toString computed over both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * 输入采样策略：是否允许，以及跳过时的原因。
 */
public final class ModelInputSamplePolicy {
    public final boolean allowed;
    public final String skipReason;

    /**
     * The default instance allows sampling and has no skip reason.
     */
    public ModelInputSamplePolicy() {
        this(true, null);
    }

    public ModelInputSamplePolicy(boolean allowed, String skipReason) {
        this.allowed = allowed;
        this.skipReason = skipReason;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ModelInputSamplePolicy)) return false;
        ModelInputSamplePolicy target = (ModelInputSamplePolicy) other;
        // A null skipReason equals only another null, because areEqual compares the two values in
        // a null-safe way.
        return this.allowed == target.allowed && Intrinsics.areEqual(this.skipReason, target.skipReason);
    }

    @Override
    public int hashCode() {
        // Computes hash(allowed) * 31 + hash(reason), and a null reason contributes 0. For
        // example, allowed=true with a null reason gives 1231 * 31 = 38161.
        int result = Boolean.hashCode(this.allowed) * 31;
        String reason = this.skipReason;
        return result + (reason == null ? 0 : reason.hashCode());
    }

    @Override
    public String toString() {
        return StringHelper.appendTwo(
                new StringBuilder("ModelInputSamplePolicy(allowed=").append(this.allowed).append(", skipReason="),
                this.skipReason, ")");
    }
}

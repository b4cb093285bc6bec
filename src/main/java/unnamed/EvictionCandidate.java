/*
 * Holds one cached segment considered for eviction: the session and segment directories it lives
 * in, its id, its creation time in milliseconds and its size in bytes. It is an immutable value
 * whose equality, hash code and text form cover all five fields.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class EvictionCandidate {
    public final File sessionDir;
    public final File segmentDir;
    public final String segmentId;
    public final long createdAtMs;
    public final long sizeBytes;

    public EvictionCandidate(File sessionDir, File segmentDir, String segmentId, long createdAtMs, long sizeBytes) {
        this.sessionDir = sessionDir;
        this.segmentDir = segmentDir;
        this.segmentId = segmentId;
        this.createdAtMs = createdAtMs;
        this.sizeBytes = sizeBytes;
    }

    /**
     * Two candidates are equal only when all five fields match; the directories and the id are
     * compared with Kotlin's null-tolerant equality, and the two longs are compared by value.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EvictionCandidate)) {
            return false;
        } else {
            EvictionCandidate candidate = (EvictionCandidate)other;
            File otherSessionDir = candidate.sessionDir;
            if (!Intrinsics.areEqual(this.sessionDir, otherSessionDir)) {
                return false;
            } else if (!Intrinsics.areEqual(this.segmentDir, candidate.segmentDir)) {
                return false;
            } else if (!Intrinsics.areEqual(this.segmentId, candidate.segmentId)) {
                return false;
            } else if (this.createdAtMs != candidate.createdAtMs) {
                return false;
            } else {
                return this.sizeBytes == candidate.sizeBytes;
            }
        }
    }

    /**
     * Folds the fields in the order sessionDir, segmentDir, segmentId, createdAtMs, sizeBytes,
     * multiplying the running value by 31 before adding each one. Int overflow simply wraps. Equal
     * candidates therefore always get equal hashes.
     */
    @Override
    public final int hashCode() {
        return Long.hashCode(sizeBytes) + (((segmentDir.hashCode() + sessionDir.hashCode() * 31) * 31 + segmentId.hashCode()) * 31 + Long.hashCode(createdAtMs)) * 31;
    }

    @Override
    public final String toString() {
        return "EvictionCandidate(sessionDir=" + sessionDir + ", segmentDir=" + segmentDir + ", segmentId=" + segmentId + ", createdAtMs=" + createdAtMs + ", sizeBytes=" + sizeBytes + ")";
    }
}

/*
 * Exception carrying the artifact id, expected and actual SHA-256 digests, byte count, source kind
 * and locator of a model artifact. It exposes them as getters and folds every one into its
 * message.
 */
package com.velvitix.pokerrecorder.service;

public final class ArtifactDigestMismatch extends ModelArtifactPreparationException {
    private final String actualSha256;
    private final String artifactId;
    private final long bytes;
    private final String expectedSha256;
    private final String locator;
    private final ModelArtifactSourceKind sourceKind;
    public static final int $stable = 8;

    public final String getArtifactId() {
        return this.artifactId;
    }

    public final String getExpectedSha256() {
        return this.expectedSha256;
    }

    public final String getActualSha256() {
        return this.actualSha256;
    }

    public final long getBytes() {
        return this.bytes;
    }

    public final ModelArtifactSourceKind getSourceKind() {
        return this.sourceKind;
    }

    public final String getLocator() {
        return this.locator;
    }

    public ArtifactDigestMismatch(String artifactId, String expectedSha256, String actualSha256, long bytes, ModelArtifactSourceKind sourceKind, String locator) {
        // Example message: "sha256 mismatch for model artifact artifactId=a expected=x actual=y
        // bytes=10 source=BUNDLED locator=m.bin", where source is the sourceKind's string form.
        super("sha256 mismatch for model artifact artifactId=" + artifactId + " expected=" + expectedSha256 + " actual=" + actualSha256 + " bytes=" + bytes + " source=" + sourceKind + " locator=" + locator, null, 2, null);
        this.artifactId = artifactId;
        this.expectedSha256 = expectedSha256;
        this.actualSha256 = actualSha256;
        this.bytes = bytes;
        this.sourceKind = sourceKind;
        this.locator = locator;
    }
}

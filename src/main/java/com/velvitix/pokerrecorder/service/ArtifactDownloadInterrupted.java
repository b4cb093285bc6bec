/*
 * Exception carrying the artifact id, source kind and locator of a model artifact read that was
 * interrupted. It also keeps the underlying cause, and the three named values appear in its
 * message.
 */
package com.velvitix.pokerrecorder.service;

public final class ArtifactDownloadInterrupted extends ModelArtifactPreparationException {
    private final String artifactId;
    private final String locator;
    private final ModelArtifactSourceKind sourceKind;
    public static final int $stable = 8;

    public final String getArtifactId() {
        return this.artifactId;
    }

    public final ModelArtifactSourceKind getSourceKind() {
        return this.sourceKind;
    }

    public final String getLocator() {
        return this.locator;
    }

    public ArtifactDownloadInterrupted(String artifactId, ModelArtifactSourceKind sourceKind, String locator, Throwable cause) {
        // The cause is passed on to the parent, so the original interruption stays in the
        // exception chain.
        super("interrupted while reading model artifact artifactId=" + artifactId + " source=" + sourceKind + " locator=" + locator, cause, null);
        this.artifactId = artifactId;
        this.sourceKind = sourceKind;
        this.locator = locator;
    }
}

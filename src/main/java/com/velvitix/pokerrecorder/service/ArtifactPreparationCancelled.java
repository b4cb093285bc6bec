/*
 * Exception for a cancelled artifact preparation, holding the artifact id and an optional cause.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ArtifactPreparationCancelled extends ModelArtifactPreparationException {
    private final String artifactId;
    public static final int $stable = 8;

    public final String getArtifactId() {
        return this.artifactId;
    }

    public ArtifactPreparationCancelled(String artifactId, Throwable th, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // If bit 2 of i is set, th is treated as omitted and null is used instead. For example, i
        // = 2 drops th and i = 0 keeps it.
        this(artifactId, (i & 2) != 0 ? null : th);
    }

    public ArtifactPreparationCancelled(String artifactId, Throwable th) {
        super("model artifact preparation cancelled artifactId=".concat(artifactId), th, null);
        this.artifactId = artifactId;
    }
}

/*
 * Model artifact source that reads from the app's assets. The locator is the asset path and the
 * kind is always BUNDLED.
 */
package com.velvitix.pokerrecorder.service;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class BundledModelArtifactSource implements ModelArtifactSource {
    private final Context context;
    private final ModelArtifactSourceKind kind = ModelArtifactSourceKind.BUNDLED;
    private final String locator;
    public static final int $stable = 8;

    @Override
    public ModelArtifactSourceKind getKind() {
        return this.kind;
    }

    @Override
    public String getLocator() {
        return this.locator;
    }

    public BundledModelArtifactSource(Context context, String locator) {
        this.context = context;
        this.locator = locator;
    }

    @Override
    public InputStream openStream() throws IOException {
        // Each call opens a new stream that the caller must close. A missing asset surfaces as an
        // IOException.
        return this.context.getAssets().open(getLocator());
    }
}

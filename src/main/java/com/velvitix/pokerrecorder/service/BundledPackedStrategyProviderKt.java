/*
 * Helpers that place a model-center artifact under an output directory and measure elapsed time
 * from a System.nanoTime reading.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.text.StringsKt;

import com.velvitix.pokerrecorder.network.model.config.ModelCenterArtifact;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;


public final class BundledPackedStrategyProviderKt {

    static final File resolvedModelCenterArtifactOutputFile(File file, ModelCenterArtifact artifact) {
        return new File(file, bundledResolvedArtifactRelativePath(artifact));
    }

    private static final String bundledResolvedArtifactRelativePath(ModelCenterArtifact artifact) {
        // The .enc suffix is dropped only when an encryption scheme is set and the path ends with
        // it in any letter case. For example, models/a.MNN.ENC becomes models/a.MNN, while a path
        // without the suffix is kept as-is.
        if (!StringsKt.isBlank(artifact.getEncryptionScheme())) {
            String lowerCase = artifact.getRelativePath().toLowerCase(Locale.ROOT);
            if (StringsKt.endsWith(lowerCase, ".enc", false)) {
                return artifact.getRelativePath().substring(0, artifact.getRelativePath().length() - ".enc".length());
            }
        }
        return artifact.getRelativePath();
    }

    static final long elapsedMs(long j) {
        // j must be an earlier System.nanoTime reading, and the result is truncated to whole
        // milliseconds.
        return TimeUnit.MILLISECONDS.convert(System.nanoTime() - j, TimeUnit.NANOSECONDS);
    }
}

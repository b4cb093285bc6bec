/*
 * Orders ModelCenterArtifact entries by relative path for buildFallbackPackageSeed, so the
 * fallback seed and its token stay the same whatever order the package lists its artifacts in.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.internal.Intrinsics;

import com.velvitix.pokerrecorder.network.model.config.ModelCenterArtifact;

import java.util.Comparator;


public final class ModelRuntimeCacheNaming$buildFallbackPackageSeed$$inlined$sortedBy$1<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // compareValues places a null path before any non-null path.
        return kotlin.comparisons.ComparisonsKt.compareValues(((ModelCenterArtifact) first).getRelativePath(), ((ModelCenterArtifact) second).getRelativePath());
    }
}

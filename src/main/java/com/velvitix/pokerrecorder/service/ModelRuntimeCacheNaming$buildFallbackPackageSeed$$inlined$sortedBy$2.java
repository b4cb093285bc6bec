/*
 * Orders ModelCenterRuntimeSpec entries by runtime id for buildFallbackPackageSeed, so the
 * fallback seed and its token stay the same whatever order the runtime chain arrives in.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.internal.Intrinsics;

import com.velvitix.pokerrecorder.network.model.config.ModelCenterRuntimeSpec;

import java.util.Comparator;


public final class ModelRuntimeCacheNaming$buildFallbackPackageSeed$$inlined$sortedBy$2<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // compareValues places a null runtime id before any non-null id.
        return kotlin.comparisons.ComparisonsKt.compareValues(((ModelCenterRuntimeSpec) first).getRuntimeId(), ((ModelCenterRuntimeSpec) second).getRuntimeId());
    }
}

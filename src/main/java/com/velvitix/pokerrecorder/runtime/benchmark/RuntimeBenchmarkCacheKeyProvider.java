/*
 * Builds the benchmark cache key from the active model selection, the ground truth and the
 * candidate phases.
 */
package com.velvitix.pokerrecorder.runtime.benchmark;

import com.velvitix.pokerrecorder.service.ModelCenterManager;

import java.util.List;

public interface RuntimeBenchmarkCacheKeyProvider {
    RuntimeBenchmarkCacheKey build(ModelCenterManager.ActiveModelSelection activeModelSelection, RuntimeBenchmarkGroundTruth runtimeBenchmarkGroundTruth, List<RuntimeBenchmarkCandidatePhase> list);
}

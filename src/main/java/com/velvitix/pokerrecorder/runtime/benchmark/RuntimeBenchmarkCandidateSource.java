/*
 * Derives the list of candidate phases to benchmark from the currently active model selection.
 */
package com.velvitix.pokerrecorder.runtime.benchmark;

import com.velvitix.pokerrecorder.service.ModelCenterManager;

import java.util.List;

public interface RuntimeBenchmarkCandidateSource {
    List<RuntimeBenchmarkCandidatePhase> build(ModelCenterManager.ActiveModelSelection activeModelSelection);
}

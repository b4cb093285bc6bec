/*
 * Callback that receives a published calibrated ranking with the active model selection and a
 * string.
 */
package com.velvitix.pokerrecorder.runtime.benchmark;

import com.velvitix.pokerrecorder.service.ModelCenterManager;

public interface RuntimeBenchmarkRankingListener {
    void onRuntimeBenchmarkRankingPublished(ModelCenterManager.ActiveModelSelection activeModelSelection, CalibratedRuntimeRanking calibratedRuntimeRanking, String str);
}

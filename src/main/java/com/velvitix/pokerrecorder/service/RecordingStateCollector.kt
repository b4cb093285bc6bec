/*
 * Reacts to a recording-state flow. True interrupts selection completion. False runs the manager's
 * pending-work hooks in a fixed order and then resumes the model cache preloader's pending force
 * reload, each tagged with the reason recording_stopped.
 */
package com.velvitix.pokerrecorder.service

import kotlinx.coroutines.flow.FlowCollector

internal class RecordingStateCollector(
    private val manager: InferenceEngineManager,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            manager.interruptSelectionCompletion("recording_started")
        } else {
            manager.promotePreparedRuntimeIfIdle("recording_stopped")
            manager.tryConsumePendingRuntimeBenchmarkApply("recording_stopped")
            manager.resumePendingRuntimePrepareIfIdle("recording_stopped")
            manager.resumePendingSelectionCompletionIfIdle("recording_stopped")
            manager.requestSelectionCompletionFromForeground("recording_stopped")
            ModelCachePreloader.getInstance(manager.appContext)
                .resumePendingForceReloadIfIdle("recording_stopped")
        }
    }
}

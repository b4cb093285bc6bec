/*
 * Decides whether a prepared inference-engine selection is activated now, deferred until the
 * recording session is idle, or ignored. It checks runtime readiness first, then the head model,
 * then the signature.
 */
package com.velvitix.pokerrecorder.service

internal object InferenceEngineActivationPolicy {
    fun decidePreparedSelectionAction(
        sessionActive: Boolean,
        activeSignature: InferenceEngineSelectionSignature?,
        preparedSignature: InferenceEngineSelectionSignature?,
        activeRuntimeReady: Boolean = activeSignature != null,
        activeSelectedHeadModelId: String? = null,
        targetSelectedHeadModelId: String? = null
    ): PreparedSelectionAction {
        val target = preparedSignature ?: return PreparedSelectionAction.NO_OP
        // With no ready runtime there is nothing to disturb, so activation happens even during a
        // session.
        if (!activeRuntimeReady) {
            return PreparedSelectionAction.ACTIVATE_NOW
        }
        // A head-model change counts only when both ids are non-blank; a blank id falls through to
        // the signature comparison.
        if (!activeSelectedHeadModelId.isNullOrBlank() &&
            !targetSelectedHeadModelId.isNullOrBlank() &&
            activeSelectedHeadModelId != targetSelectedHeadModelId
        ) {
            if (sessionActive) {
                return PreparedSelectionAction.DEFER_UNTIL_SESSION_IDLE
            }
            return PreparedSelectionAction.ACTIVATE_NOW
        }
        if (InferenceEngineSelectionPlanner.shouldReinitialize(activeSignature, target)) {
            if (sessionActive) {
                return PreparedSelectionAction.DEFER_UNTIL_SESSION_IDLE
            }
            return PreparedSelectionAction.ACTIVATE_NOW
        }
        return PreparedSelectionAction.NO_OP
    }
}

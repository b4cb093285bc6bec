/*
 * Decides whether a finished runtime benchmark selection should be applied now, deferred until
 * idle, dropped, or skipped as already active. deferOrDropReason checks the state flags in a fixed
 * priority with every drop condition ahead of every defer condition. canApplyAtIdleBoundary runs
 * it first and turns an APPLY_NOW into NO_OP when isActivePhaseEquivalent finds the selection
 * already running. shouldActivateCalibratedReadyRefresh combines another policy's check with the
 * same equivalence test.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCandidatePhase

/**
 * 运行时 benchmark 把候选计划切换到正式运行时时使用的状态门禁。
 *
 * 这个对象只回答两类问题：
 *
 * 1. benchmark 结果应该立即应用、延后应用还是直接丢弃？
 * 2. 真实选中的 phase 是否已经和当前启用的运行时信号一致？
 */
internal object RuntimeBenchmarkApplyPolicy {
    /**
     * Trims the value, maps null or blank to an empty string and uppercases the rest. For example,
     * " fp16 " becomes "FP16", and null and "  " both become "", so they compare equal.
     */
    private fun normalizedRuntimeField(value: String?): String =
        value
            ?.trim()
            ?.takeIf(String::isNotBlank)
            ?.uppercase()
            .orEmpty()

    /**
     * 运行时处于空闲边界时返回“立即应用”；若当前启用的 route 运行时已经和选中的 phase 一致，则返回 NO_OP。
     */
    fun canApplyAtIdleBoundary(
        evaluationRuntimePinned: Boolean,
        recognitionSessionActive: Boolean,
        firstFrameStarted: Boolean,
        recordingActive: Boolean,
        recordingStartInProgress: Boolean,
        activeRuntimeId: String?,
        benchmarkSelectionId: String,
        allowSelectionMismatch: Boolean = false,
        activeRoutes: InferenceEngineSelectionSignature?,
        selectedPhase: RuntimeBenchmarkCandidatePhase
    ): RuntimeBenchmarkApplyDecision {
        val rawDecision =
            deferOrDropReason(
                evaluationRuntimePinned = evaluationRuntimePinned,
                recognitionSessionActive = recognitionSessionActive,
                firstFrameStarted = firstFrameStarted,
                recordingActive = recordingActive,
                recordingStartInProgress = recordingStartInProgress,
                activeRuntimeId = activeRuntimeId,
                benchmarkSelectionId = benchmarkSelectionId,
                allowSelectionMismatch = allowSelectionMismatch
            )
        // Drop and defer results pass through untouched; only a plain APPLY_NOW goes on to the
        // equivalence check.
        if (rawDecision.action != RuntimeBenchmarkApplyAction.APPLY_NOW) {
            return rawDecision
        }
        val sameSelection =
            isActivePhaseEquivalent(
                activeRoutes = activeRoutes,
                selectedPhase = selectedPhase
            )
        return if (sameSelection) {
            RuntimeBenchmarkApplyDecision(
                action = RuntimeBenchmarkApplyAction.NO_OP,
                reason = "selected_phase_already_active"
            )
        } else {
            RuntimeBenchmarkApplyDecision(
                action = RuntimeBenchmarkApplyAction.APPLY_NOW,
                reason = null
            )
        }
    }

    /**
     * 把 benchmark apply 尝试的决策导出为稳定的原因字符串。
     */
    fun deferOrDropReason(
        evaluationRuntimePinned: Boolean,
        recognitionSessionActive: Boolean,
        firstFrameStarted: Boolean,
        recordingActive: Boolean,
        recordingStartInProgress: Boolean,
        activeRuntimeId: String?,
        benchmarkSelectionId: String,
        allowSelectionMismatch: Boolean = false
    ): RuntimeBenchmarkApplyDecision =
        when {
            // The first matching branch wins. For example, a pinned evaluation runtime while
            // recording is active yields DROP with evaluation_runtime_pinned rather than a
            // deferral.
            evaluationRuntimePinned ->
                RuntimeBenchmarkApplyDecision(
                    action = RuntimeBenchmarkApplyAction.DROP,
                    reason = "evaluation_runtime_pinned"
                )

            // A missing active runtime always drops, even when allowSelectionMismatch is true.
            activeRuntimeId == null ->
                RuntimeBenchmarkApplyDecision(
                    action = RuntimeBenchmarkApplyAction.DROP,
                    reason = "active_runtime_missing"
                )

            // With allowSelectionMismatch set, differing ids fall through to the idle checks
            // instead of dropping.
            activeRuntimeId != benchmarkSelectionId && !allowSelectionMismatch ->
                RuntimeBenchmarkApplyDecision(
                    action = RuntimeBenchmarkApplyAction.DROP,
                    reason = "selection_mismatch"
                )

            // Each of the four busy states only defers; none discards the result.
            recognitionSessionActive ->
                RuntimeBenchmarkApplyDecision(
                    action = RuntimeBenchmarkApplyAction.DEFER_UNTIL_IDLE,
                    reason = "recognition_session_active"
                )

            firstFrameStarted ->
                RuntimeBenchmarkApplyDecision(
                    action = RuntimeBenchmarkApplyAction.DEFER_UNTIL_IDLE,
                    reason = "first_frame_started"
                )

            recordingStartInProgress ->
                RuntimeBenchmarkApplyDecision(
                    action = RuntimeBenchmarkApplyAction.DEFER_UNTIL_IDLE,
                    reason = "recording_start_in_progress"
                )

            recordingActive ->
                RuntimeBenchmarkApplyDecision(
                    action = RuntimeBenchmarkApplyAction.DEFER_UNTIL_IDLE,
                    reason = "recording_active"
                )

            else ->
                RuntimeBenchmarkApplyDecision(
                    action = RuntimeBenchmarkApplyAction.APPLY_NOW,
                    reason = null
                )
        }

    /**
     * 只有当当前启用的 route 运行时集合能准确映射到 benchmark phase 时， 才认为两者等价。
     */
    fun isActivePhaseEquivalent(
        activeRoutes: InferenceEngineSelectionSignature?,
        selectedPhase: RuntimeBenchmarkCandidatePhase
    ): Boolean {
        // A null signature is treated the same as one with no routes.
        val signatureRoutes = activeRoutes?.packedRoutes.orEmpty()
        // Equivalence is impossible with no active routes or with fewer active routes than the
        // phase expects. Extra active routes beyond those expected are allowed.
        if (signatureRoutes.isEmpty() || signatureRoutes.size < selectedPhase.routes.size) {
            return false
        }
        // Every expected route needs some active route with the same route key, framework and
        // backend (case-insensitive), the same runtimeId exactly, and equal normalized precision.
        // A phase with no routes matches any non-empty signature.
        return selectedPhase.routes.all { expectedRoute ->
            signatureRoutes.any { actualRoute ->
                actualRoute.routeKey.equals(expectedRoute.routeKey.value, ignoreCase = true) &&
                    actualRoute.runtime.runtimeId == expectedRoute.runtimeId &&
                    actualRoute.runtime.framework.equals(expectedRoute.framework, ignoreCase = true) &&
                    actualRoute.runtime.backend.equals(expectedRoute.backend, ignoreCase = true) &&
                    normalizedRuntimeField(actualRoute.runtime.precision) ==
                    normalizedRuntimeField(expectedRoute.precision)
            }
        }
    }

    /**
     * Passes its state flags positionally to
     * PackedReadyRuntimeSelectionPolicy.canActivateReadyRefresh and returns true only when that
     * check allows the refresh and the target phase is not already active.
     */
    fun shouldActivateCalibratedReadyRefresh(
        evaluationRuntimePinned: Boolean,
        recognitionSessionActive: Boolean,
        firstFrameStarted: Boolean,
        recordingActive: Boolean,
        recordingStartInProgress: Boolean,
        calibrationReady: Boolean,
        activeRuntimeId: String?,
        targetSelectionId: String,
        allowSelectionMismatch: Boolean = false,
        activeRoutes: InferenceEngineSelectionSignature?,
        targetPhase: RuntimeBenchmarkCandidatePhase
    ): Boolean =
        PackedReadyRuntimeSelectionPolicy.canActivateReadyRefresh(
            refreshInProgress = evaluationRuntimePinned,
            hasPendingResult = recognitionSessionActive,
            hasRouteRuntimeFailure = firstFrameStarted,
            processorDisabled = recordingActive,
            currentlyLoading = recordingStartInProgress,
            staticReady = calibrationReady,
            currentReadySelectionId = activeRuntimeId,
            targetSelectionId = targetSelectionId,
            force = allowSelectionMismatch
        ) &&
            !isActivePhaseEquivalent(
                activeRoutes = activeRoutes,
                selectedPhase = targetPhase
            )
}

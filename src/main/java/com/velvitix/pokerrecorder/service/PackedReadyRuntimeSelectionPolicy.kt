/*
 * Holds stateless rules that decide, from flags and priorities the caller passes in, whether a
 * ready runtime may be swapped in during a refresh and whether building a static-ready refresh is
 * worth doing. canActivateReadyRefresh is the base gate. shouldActivateReadyRefresh adds a
 * runtime-priority check on top of that gate. shouldBuildStaticReadyRefresh compares bare integer
 * priorities and stands apart from the other two.
 */
package com.velvitix.pokerrecorder.service

object PackedReadyRuntimeSelectionPolicy {

    fun canActivateReadyRefresh(
        refreshInProgress: Boolean,
        hasPendingResult: Boolean,
        hasRouteRuntimeFailure: Boolean,
        staticReady: Boolean,
        currentlyLoading: Boolean,
        processorDisabled: Boolean,
        currentReadySelectionId: String?,
        targetSelectionId: String,
        force: Boolean = false
    ): Boolean {
        // Every blocking flag must be false and staticReady true, and the selection must match
        // unless force is set. For example, with current "a" and target "b" the result is true
        // only when force is true. A null current id never equals the non-null target, so it also
        // needs force.
        return !refreshInProgress &&
            !hasPendingResult &&
            !hasRouteRuntimeFailure &&
            staticReady &&
            !processorDisabled &&
            !currentlyLoading &&
            (currentReadySelectionId == targetSelectionId || force)
    }

    fun shouldActivateReadyRefresh(
        refreshInProgress: Boolean,
        hasPendingResult: Boolean,
        hasRouteRuntimeFailure: Boolean,
        staticReady: Boolean,
        currentlyLoading: Boolean,
        processorDisabled: Boolean,
        currentReadySelectionId: String?,
        targetSelectionId: String,
        force: Boolean = false,
        currentRuntimeSignature: InferenceEngineSelectionSignature?,
        targetRuntimeSignature: InferenceEngineSelectionSignature?
    ): Boolean {
        // Even with force, a switch also needs a strictly better runtime, so force alone never
        // causes activation.
        return canActivateReadyRefresh(
            refreshInProgress = refreshInProgress,
            hasPendingResult = hasPendingResult,
            hasRouteRuntimeFailure = hasRouteRuntimeFailure,
            staticReady = staticReady,
            currentlyLoading = currentlyLoading,
            processorDisabled = processorDisabled,
            currentReadySelectionId = currentReadySelectionId,
            targetSelectionId = targetSelectionId,
            force = force
        ) && hasHigherRuntimePriority(
            currentRuntimeSignature = currentRuntimeSignature,
            targetRuntimeSignature = targetRuntimeSignature
        )
    }

    fun shouldBuildStaticReadyRefresh(
        currentRuntimePriority: Int?,
        targetRuntimePriority: Int?
    ): Boolean {
        // If either priority is unknown, the refresh is built anyway. Otherwise only a strict
        // improvement counts: current 3 with target 3 gives false, and with target 4 gives true.
        return currentRuntimePriority == null ||
            targetRuntimePriority == null ||
            targetRuntimePriority > currentRuntimePriority
    }

    private fun hasHigherRuntimePriority(
        currentRuntimeSignature: InferenceEngineSelectionSignature?,
        targetRuntimeSignature: InferenceEngineSelectionSignature?
    ): Boolean {
        // With no target there is nothing to switch to. With no current signature, any target
        // wins. A signature lacking a priority on either side blocks the switch.
        if (targetRuntimeSignature == null) return false
        if (currentRuntimeSignature == null) return true
        val currentPriority = currentRuntimeSignature.runtimePriority ?: return false
        val targetPriority = targetRuntimeSignature.runtimePriority ?: return false
        // Higher priority alone is not enough; the planner must also report that a
        // reinitialisation is needed.
        return targetPriority > currentPriority &&
            InferenceEngineSelectionPlanner.shouldReinitialize(
                currentRuntimeSignature,
                targetRuntimeSignature
            )
    }
}

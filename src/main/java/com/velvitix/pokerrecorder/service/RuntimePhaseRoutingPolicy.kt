package com.velvitix.pokerrecorder.service

/** Orders a route's runtime candidates so those of the primary framework phase come first. */
object RuntimePhaseRoutingPolicy {
    fun order(
        candidates: List<ModelCenterManager.ModelRuntimeCandidate>,
        primaryFrameworkPhase: String?
    ): List<ModelCenterManager.ModelRuntimeCandidate> {
        val phase = primaryFrameworkPhase?.trim().orEmpty()
        if (phase.isEmpty()) return candidates
        // partition keeps the priority order inside each group.
        val (primary, others) = candidates.partition { it.runtime.framework.trim().equals(phase, ignoreCase = true) }
        return primary + others
    }
}

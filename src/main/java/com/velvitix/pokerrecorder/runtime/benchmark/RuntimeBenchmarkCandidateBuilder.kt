/*
 * Turns an active model selection into benchmark phases, one for each normalized framework,
 * backend and precision combination that has a runtime on every required route. build fetches the
 * candidates for each route once and reduces each candidate to a PhaseKey. For each distinct key,
 * it takes the first matching candidate on each route and drops any key that is missing a route.
 * Each remaining phase gets an id built from its key and its sorted route-to-runtime pairs.
 */
package com.velvitix.pokerrecorder.runtime.benchmark

import com.velvitix.pokerrecorder.service.ModelCenterManager
import unnamed.RouteKey

class RuntimeBenchmarkCandidateBuilder : RuntimeBenchmarkCandidateSource {
    companion object {
        /**
         * Every phase must cover all three of these routes, and this order sets the order of each
         * phase's route list.
         */
        val REQUIRED_ROUTES = listOf(
            RouteKey.PACKED_320,
            RouteKey.PACKED_640,
            RouteKey.FULL_FALLBACK
        )
    }

    /**
     * Equality on the normalized fields means that candidates differing only in case or
     * surrounding whitespace fall into the same phase.
     */
    data class PhaseKey(
        val framework: String,
        val backend: String,
        val precision: String?
    ) {
        companion object {
            // Normalizes the runtime descriptors; a blank precision becomes null.
            fun from(
                framework: String,
                backend: String,
                precision: String
            ): PhaseKey = PhaseKey(
                framework = framework.trim().uppercase(),
                backend = backend.trim().uppercase(),
                precision = precision.trim().takeIf { it.isNotBlank() }?.uppercase()
            )
        }
    }

    override fun build(selection: ModelCenterManager.ActiveModelSelection): List<RuntimeBenchmarkCandidatePhase> {
        val selectionRouteKeys = selection.routingSet.routeKeys
        // A selection that lacks any required route yields no phases at all, rather than partial
        // ones.
        if (!selectionRouteKeys.containsAll(REQUIRED_ROUTES)) {
            return emptyList()
        }
        // The candidates are fetched once per route, so the key scan and the per-key matching
        // below read the same lists.
        val runtimesByRoute = REQUIRED_ROUTES.associateWith { routeKey ->
            selection.runtimeExecutableCandidates(null, routeKey, null)
        }
        // toSet collapses duplicates, so a key that appears on all three routes is processed once.
        val phaseKeys = REQUIRED_ROUTES
            .flatMap { routeKey ->
                runtimesByRoute.getValue(routeKey).map { candidate ->
                    PhaseKey.from(
                        framework = candidate.runtime.framework,
                        backend = candidate.runtime.backend,
                        precision = candidate.runtime.precision
                    )
                }
            }
            .toSet()
        return phaseKeys
            .mapNotNull { phaseKey ->
                val candidatesByRoute = REQUIRED_ROUTES.mapNotNull { routeKey ->
                    runtimesByRoute.getValue(routeKey)
                        .firstOrNull { candidate ->
                            PhaseKey.from(
                                framework = candidate.runtime.framework,
                                backend = candidate.runtime.backend,
                                precision = candidate.runtime.precision
                            ) == phaseKey
                        }
                        ?.let { candidate -> routeKey to candidate }
                }
                // A key found on only two of the three routes gives a size of 2 here, and that key
                // is dropped.
                if (candidatesByRoute.size != REQUIRED_ROUTES.size) {
                    return@mapNotNull null
                }
                val routeRuntimes = candidatesByRoute.map { (routeKey, candidate) ->
                    RuntimeBenchmarkRouteRuntime(
                        routeKey,
                        candidate.runtime.runtimeId,
                        phaseKey.framework,
                        phaseKey.backend,
                        phaseKey.precision,
                        null,
                        candidate
                    )
                }
                RuntimeBenchmarkCandidatePhase(
                    phaseId = buildPhaseId(phaseKey, routeRuntimes),
                    framework = phaseKey.framework,
                    backend = phaseKey.backend,
                    precision = phaseKey.precision,
                    routes = routeRuntimes
                )
            }
    }

    /**
     * Example: framework TFLITE, backend GPU, no precision, and routes a=r1 and b=r2 give
     * "TFLITE|GPU|default|a=r1|b=r2". Sorting by route value keeps the id independent of list
     * order.
     */
    private fun buildPhaseId(
        phaseKey: PhaseKey,
        routeRuntimes: List<RuntimeBenchmarkRouteRuntime>
    ): String = listOf(
        phaseKey.framework,
        phaseKey.backend,
        phaseKey.precision ?: "default",
        routeRuntimes
            .sortedBy { it.routeKey.value }
            .joinToString(separator = "|") { routeRuntime ->
                "${routeRuntime.routeKey.value}=${routeRuntime.runtimeId}"
            }
    ).joinToString(separator = "|")
}

/*
 * Turns package descriptions into an ordered list of framework phases and runtime summaries, and
 * picks the artifacts each framework needs. Every ranking goes through orderedSupportedRuntimes:
 * runtimes the capability filter rejects are dropped, accelerated runtimes come before CPU ones,
 * and within each group higher priority wins, with declared position breaking ties. Framework and
 * backend strings are trimmed and upper-cased before comparison, while artifact roles are
 * lower-cased. executableFrameworkPhases combines this ranking with isExecutableFrameworkPhase, so
 * a phase survives only when every package carries that framework's required roles.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.config.ModelCenterArtifact
import com.velvitix.pokerrecorder.network.model.config.ModelCenterPackage
import com.velvitix.pokerrecorder.network.model.config.ModelCenterRuntimeSpec

internal object PackedArtifactPreparationPlan {
    /**
     * Take NCNN on backend "" with priority 1, TFLITE on "GPU" with priority 0, and NCNN on
     * "vulkan" with priority 5. They rank NCNN(5), TFLITE(0), NCNN(1), which collapses to [NCNN,
     * TFLITE]. Blank frameworks are dropped.
     */
    fun frameworkPhases(
        packageInfo: ModelCenterPackage,
        runtimeCapabilityFilter: PackedRuntimeCapabilityFilter = PackedRuntimeCapabilityFilter.ALLOW_ALL
    ): List<String> {
        return orderedSupportedRuntimes(
            runtimes = packageInfo.runtimeChain.mapIndexed { index, runtime ->
                IndexedRuntime(index = index, runtime = runtime)
            },
            runtimeCapabilityFilter = runtimeCapabilityFilter,
            comparator = compareByDescending<IndexedRuntime> { runtime -> runtime.runtime.priority }
                .thenBy { runtime -> runtime.index },
            runtimeSelector = IndexedRuntime::runtime
        ).map { runtime -> normalizedFramework(runtime.runtime.framework) }
            .filter(String::isNotBlank)
            .distinctBy { framework -> framework.uppercase() }
    }

    /**
     * Runtimes from all packages are pooled into one ranking. On equal priority, an earlier
     * package wins, then an earlier position within its chain.
     */
    fun frameworkPhases(
        packageInfos: List<ModelCenterPackage>,
        runtimeCapabilityFilter: PackedRuntimeCapabilityFilter = PackedRuntimeCapabilityFilter.ALLOW_ALL
    ): List<String> {
        return orderedSupportedRuntimes(
            runtimes = buildList {
                packageInfos.forEachIndexed { packageIndex, packageInfo ->
                    packageInfo.runtimeChain.forEachIndexed { runtimeIndex, runtime ->
                        add(
                            IndexedRouteRuntime(
                                packageIndex = packageIndex,
                                runtimeIndex = runtimeIndex,
                                runtime = runtime
                            )
                        )
                    }
                }
            },
            runtimeCapabilityFilter = runtimeCapabilityFilter,
            comparator = compareByDescending<IndexedRouteRuntime> { runtime -> runtime.runtime.priority }
                .thenBy { runtime -> runtime.packageIndex }
                .thenBy { runtime -> runtime.runtimeIndex },
            runtimeSelector = IndexedRouteRuntime::runtime
        ).map { runtime -> normalizedFramework(runtime.runtime.framework) }
            .filter(String::isNotBlank)
            .distinctBy { framework -> framework.uppercase() }
    }

    /**
     * For example, NCNN is executable when one artifact has role "model" and another has a blank
     * role with format "param".
     */
    fun isExecutableFrameworkPhase(packageInfo: ModelCenterPackage, framework: String): Boolean {
        val normalizedFramework = normalizedFramework(framework)
        val availableRoles = requiredArtifactsForFramework(packageInfo, normalizedFramework)
            .map(::artifactRole)
            .toSet()
        return requiredRolesForFramework(normalizedFramework).all(availableRoles::contains)
    }

    /**
     * Keeps the pooled phase order but drops any framework that even one package cannot execute.
     */
    fun executableFrameworkPhases(
        packageInfos: List<ModelCenterPackage>,
        runtimeCapabilityFilter: PackedRuntimeCapabilityFilter = PackedRuntimeCapabilityFilter.ALLOW_ALL
    ): List<String> {
        if (packageInfos.isEmpty()) return emptyList()
        return frameworkPhases(
            packageInfos = packageInfos,
            runtimeCapabilityFilter = runtimeCapabilityFilter
        ).filter { framework ->
            packageInfos.all { packageInfo -> isExecutableFrameworkPhase(packageInfo, framework) }
        }
    }

    /**
     * The argument is trimmed and upper-cased, but the artifact's framework, or its format when
     * blank, is compared as stored, ignoring only case.
     */
    fun artifactsForFramework(
        packageInfo: ModelCenterPackage,
        framework: String
    ): List<ModelCenterArtifact> {
        val normalizedFramework = normalizedFramework(framework)
        return packageInfo.artifacts.filter { artifact ->
            artifactFramework(artifact).equals(normalizedFramework, ignoreCase = true)
        }
    }

    /**
     * A null framework returns the package's full artifact list. Otherwise the enum constant's
     * name is matched.
     */
    fun artifactsForFramework(
        packageInfo: ModelCenterPackage,
        framework: BundledArtifactFramework?
    ): List<ModelCenterArtifact> {
        return framework?.let { targetFramework ->
            packageInfo.artifacts.filter { artifact ->
                artifactFramework(artifact).equals(targetFramework.name, ignoreCase = true)
            }
        } ?: packageInfo.artifacts
    }

    /**
     * Artifacts whose role is outside the framework's required set are excluded, even when their
     * framework matches.
     */
    fun requiredArtifactsForFramework(
        packageInfo: ModelCenterPackage,
        framework: String
    ): List<ModelCenterArtifact> {
        val requiredRoles = requiredRolesForFramework(normalizedFramework(framework))
        return artifactsForFramework(packageInfo, framework).filter { artifact ->
            artifactRole(artifact) in requiredRoles
        }
    }

    /**
     * Reports only the runtimes the filter rejects, each with its reason, in package and then
     * chain order, without sorting by priority.
     */
    fun filteredRuntimeSummaries(
        packageInfos: List<ModelCenterPackage>,
        runtimeCapabilityFilter: PackedRuntimeCapabilityFilter
    ): List<PackedRuntimeCapabilitySummary> {
        return packageInfos.flatMap { packageInfo ->
            packageInfo.runtimeChain.mapNotNull { runtime ->
                val reason = runtimeCapabilityFilter.unsupportedReason(runtime)
                reason?.let { runtimeSummary(packageInfo, runtime, reason = it) }
            }
        }
    }

    fun rankedRuntimeSummaries(
        packageInfos: List<ModelCenterPackage>,
        runtimeCapabilityFilter: PackedRuntimeCapabilityFilter = PackedRuntimeCapabilityFilter.ALLOW_ALL
    ): List<PackedRuntimeCapabilitySummary> {
        return orderedSupportedRuntimes(
            runtimes = buildList {
                // The package position is kept so each ranked entry can later be mapped back to
                // its package for the package id.
                packageInfos.forEachIndexed { packageIndex, packageInfo ->
                    packageInfo.runtimeChain.forEachIndexed { runtimeIndex, runtime ->
                        add(
                            IndexedRouteRuntime(
                                packageIndex = packageIndex,
                                runtimeIndex = runtimeIndex,
                                runtime = runtime
                            )
                        )
                    }
                }
            },
            runtimeCapabilityFilter = runtimeCapabilityFilter,
            comparator = compareByDescending<IndexedRouteRuntime> { runtime -> runtime.runtime.priority }
                .thenBy { runtime -> runtime.packageIndex }
                .thenBy { runtime -> runtime.runtimeIndex },
            runtimeSelector = { it.runtime }
        ).map { routeRuntime ->
            runtimeSummary(packageInfos[routeRuntime.packageIndex], routeRuntime.runtime)
        }
    }

    /**
     * An empty reason marks a runtime that was not rejected.
     */
    private fun runtimeSummary(
        packageInfo: ModelCenterPackage,
        runtime: ModelCenterRuntimeSpec,
        reason: String = ""
    ): PackedRuntimeCapabilitySummary {
        return PackedRuntimeCapabilitySummary(
            packageId = packageInfo.packageId,
            framework = normalizedFramework(runtime.framework),
            backend = normalizedBackend(runtime),
            runtimeId = runtime.runtimeId,
            priority = runtime.priority,
            reason = reason
        )
    }

    /**
     * Original package and chain positions make priority ties resolve by declaration order.
     */
    data class IndexedRouteRuntime(
        val packageIndex: Int,
        val runtimeIndex: Int,
        val runtime: ModelCenterRuntimeSpec
    )

    data class IndexedRuntime(
        val index: Int,
        val runtime: ModelCenterRuntimeSpec
    )

    // Supported runtimes, accelerated ones first, each group sorted by the comparator.
    private fun <T> orderedSupportedRuntimes(
        runtimes: List<T>,
        runtimeCapabilityFilter: PackedRuntimeCapabilityFilter,
        comparator: Comparator<T>,
        runtimeSelector: (T) -> ModelCenterRuntimeSpec
    ): List<T> {
        /**
         * A runtime counts as supported exactly when the filter gives no reason to reject it.
         */
        val supportedRuntimes = runtimes.filter { runtime ->
            runtimeCapabilityFilter.unsupportedReason(runtimeSelector(runtime)) == null
        }
        /**
         * The groups are sorted separately, so a CPU runtime with priority 10 still follows an
         * accelerated runtime with priority 0.
         */
        val acceleratedRuntimes = supportedRuntimes
            .filter { runtime -> isAcceleratedRuntime(runtimeSelector(runtime)) }
            .sortedWith(comparator)
        val cpuRuntimes = supportedRuntimes
            .filterNot { runtime -> isAcceleratedRuntime(runtimeSelector(runtime)) }
            .sortedWith(comparator)
        return if (acceleratedRuntimes.isEmpty()) {
            cpuRuntimes
        } else {
            acceleratedRuntimes + cpuRuntimes
        }
    }

    private fun isAcceleratedRuntime(runtime: ModelCenterRuntimeSpec): Boolean {
        val backend = normalizedBackend(runtime)
        // Backend " gpu " becomes GPU and counts as accelerated. A blank or "cpu" backend counts
        // only when useGpu is true; a null useGpu counts as false.
        return (backend.isNotBlank() && backend != "CPU") || runtime.useGpu == true
    }

    private fun normalizedFramework(framework: String): String {
        return framework.trim().uppercase()
    }

    private fun normalizedBackend(runtime: ModelCenterRuntimeSpec): String {
        return runtime.backend.trim().uppercase()
    }

    private fun artifactFramework(artifact: ModelCenterArtifact): String {
        // A blank framework falls back to the format, so format-only artifacts can still match.
        return artifact.framework.ifBlank { artifact.format }
    }

    private fun artifactRole(artifact: ModelCenterArtifact): String {
        // Lower-casing here matches the lowercase role names in requiredRolesForFramework.
        return (artifact.role.ifBlank { artifact.format }).trim().lowercase()
    }

    /**
     * NCNN needs both a model and a param artifact. Every other framework, named or not, needs
     * only a model.
     */
    private fun requiredRolesForFramework(framework: String): Set<String> {
        return when (normalizedFramework(framework)) {
            "NCNN" -> setOf("model", "param")
            "TFLITE", "MNN" -> setOf("model")
            else -> setOf("model")
        }
    }
}

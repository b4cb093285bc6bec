/*
 * Captures which package, runtime, model files and settings an inference engine selection uses, as
 * a data class so selections compare by value; summary() renders it as a comma-joined key=value
 * string.
 */
package com.velvitix.pokerrecorder.service

data class InferenceEngineSelectionSignature(
    val packageId: String?,
    val packageVersion: String?,
    val packageDigest: String?,
    val processorType: PokerImageProcessor.ProcessorType,
    val runtimeId: String?,
    val runtimePriority: Int?,
    val framework: String?,
    val backend: String?,
    val modelFilePath: String?,
    val paramFilePath: String?,
    val cacheFilePath: String?,
    val precision: String?,
    val threads: Int,
    val useGpu: Boolean,
    val architecture: String? = null,
    val inputWidth: Int? = null,
    val inputHeight: Int? = null,
    val preprocess: String? = null,
    val packedRoutes: List<PackedRouteRuntimeSignature> = emptyList(),
) {
    fun summary(): String {
        // With any packed routes, only each route's key and its runtime's summary appear, e.g.
        // packedRoutes=[a:{...}], and the top-level fields are skipped.
        if (packedRoutes.isNotEmpty()) {
            return "packedRoutes=[${packedRoutes.joinToString(",") { route -> "${route.routeKey}:{${route.runtime.summary()}}" }}]"
        }
        // Nulls print "-", but a null packageId prints "bundled"; paths, threads, GPU flag,
        // architecture and preprocess are left out.
        return listOf(
            "packageId=${packageId ?: "bundled"}",
            "packageVersion=${packageVersion ?: "-"}",
            "packageDigest=${packageDigest ?: "-"}",
            "processorType=${processorType.name}",
            "runtimeId=${runtimeId ?: "-"}",
            "runtimePriority=${runtimePriority ?: "-"}",
            "framework=${framework ?: "-"}",
            "backend=${backend ?: "-"}",
            "precision=${precision ?: "-"}",
            "input=${inputWidth ?: "-"}x${inputHeight ?: "-"}",
        ).joinToString(",")
    }
}

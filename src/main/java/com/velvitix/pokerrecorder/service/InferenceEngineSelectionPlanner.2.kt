package com.velvitix.pokerrecorder.service

import unnamed.ModelEntry

fun resolveRuntimeThreadCount(
    processorType: PokerImageProcessor.ProcessorType,
    requestedThreadCount: Int?,
    defaultThreadCount: Int
): Int {
    // A null or non-positive request falls back to the default, then to the per-processor count.
    return requestedThreadCount?.takeIf { it > 0 }
        ?: defaultThreadCount.takeIf { it > 0 }
        ?: autoThreadCountForProcessor(processorType)
}

fun resolveRouteProcessorThreadCount(
    threadCount: Int,
    processorType: PokerImageProcessor.ProcessorType = PokerImageProcessor.ProcessorType.TFLITE_CPU
): Int {
    // The same value serves as both request and default, so a non-positive count falls straight
    // through to the automatic count.
    return resolveRuntimeThreadCount(processorType, threadCount, threadCount)
}

fun autoThreadCountForProcessor(
    processorType: PokerImageProcessor.ProcessorType,
    availableProcessors: Int = Runtime.getRuntime().availableProcessors()
): Int {
    // Zero or negative core counts are treated as one, so the result is never below one.
    val safeAvailableProcessors = availableProcessors.coerceAtLeast(1)
    return when (processorType) {
        // Above four cores this is half the cores plus two. Eight gives 6, twelve gives 8.
        PokerImageProcessor.ProcessorType.MNN_CPU,
        PokerImageProcessor.ProcessorType.MNN_OPENCL ->
            if (safeAvailableProcessors > 4) safeAvailableProcessors / 2 + 2 else safeAvailableProcessors

        PokerImageProcessor.ProcessorType.TFLITE_CPU,
        PokerImageProcessor.ProcessorType.TFLITE_GPU,
        PokerImageProcessor.ProcessorType.NCNN_CPU,
        PokerImageProcessor.ProcessorType.NCNN_VULKAN ->
            if (safeAvailableProcessors > 4) {
                // Above eight cores this is capped at four. Six cores gives 5, eight gives 7,
                // twelve gives 4.
                if (safeAvailableProcessors <= 8) safeAvailableProcessors - 1 else 4
            } else {
                safeAvailableProcessors
            }
    }
}

fun packedRouteRuntimeSignature(routeProcessors: List<ModelEntry>): InferenceEngineSelectionSignature? {
    // Routes without a selectionSignature are dropped. The rest sort as packed_320, packed_640,
    // full_fallback, then any other keys alphabetically, so the joined strings do not depend on
    // input order.
    val packedRoutes = routeProcessors.mapNotNull { processor ->
        processor.selectionSignature?.let { PackedRouteRuntimeSignature(processor.routeKey.value, it) }
    }.sortedWith(
        compareBy<PackedRouteRuntimeSignature>(
            { packedRouteSortIndex(it.routeKey) },
            { it.routeKey }
        )
    )
    if (packedRoutes.isEmpty()) return null
    // The first route in sort order supplies the processor type.
    val representative = packedRoutes.first().runtime
    // Per-route values are joined as "routeKey:value" entries separated by '|'
    return InferenceEngineSelectionSignature(
        packedRoutes.joinToString("|") { it.routeKey + ":" + (it.runtime.packageId ?: "bundled") },
        packedRoutes.joinToString("|") { it.routeKey + ":" + (it.runtime.packageVersion ?: "-") },
        packedRoutes.joinToString("|") { it.routeKey + ":" + (it.runtime.packageDigest ?: "-") },
        representative.processorType,
        "packed_routes",
        packedRoutes.mapNotNull { it.runtime.runtimePriority }.minOrNull(),
        "PACKED",
        "ROUTE",
        packedRoutes.joinToString("|") { it.routeKey + ":" + (it.runtime.modelFilePath ?: "-") },
        packedRoutes.joinToString("|") { it.routeKey + ":" + (it.runtime.paramFilePath ?: "-") },
        packedRoutes.joinToString("|") { it.routeKey + ":" + (it.runtime.cacheFilePath ?: "-") },
        packedRoutes.joinToString("|") { it.routeKey + ":" + (it.runtime.precision ?: "-") },
        packedRoutes.map { it.runtime.threads }.maxOrNull() ?: representative.threads,
        packedRoutes.any { it.runtime.useGpu },
        packedRoutes.joinToString("|") { it.routeKey + ":" + (it.runtime.architecture ?: "-") },
        null,
        null,
        packedRoutes.joinToString("|") { it.routeKey + ":" + (it.runtime.preprocess ?: "-") },
        packedRoutes
    )
}

private fun packedRouteSortIndex(routeKey: String): Int {
    return when (routeKey) {
        "packed_320" -> 0
        "packed_640" -> 1
        "full_fallback" -> 2
        else -> 100
    }
}

package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.config.ModelCenterResolveResponse
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun ModelCenterManager.preparePackedRoutes(
    scope: CoroutineScope,
    routes: List<PackedModelRoute>,
    response: ModelCenterResolveResponse,
    framework: String
) {
    // Lowercased with Locale.ROOT so case variants collapse before distinct(). "Eager", "eager",
    // "lazy" becomes "eager+lazy".
    val activationModes = routes
        .map { route -> route.packageInfo.activationMode.lowercase(Locale.ROOT) }
        .distinct()
        .joinToString("+")

    ModelCenterLogger.i(
        "开始准备 packed framework artifacts，" +
            "selectionId=${response.selectionId}, framework=$framework, activationModes=$activationModes, routeCount=${routes.size}",
        tag = "ModelCenterManager"
    )
    runtimeTrace.record(
        phase = "packed_framework_artifacts_prepare_started",
        extra = mapOf(
            "selectionId" to response.selectionId,
            "framework" to framework,
            "activationModes" to activationModes,
            "routeCount" to routes.size
        )
    )
    // RUNNING is set before the try so that any failure below can move it to FAILED.
    updatePackedFrameworkPreparationState(
        selectionId = response.selectionId,
        framework = framework,
        status = ModelCenterManager.PackedFrameworkPreparationStatus.RUNNING
    )

    // Catches Throwable, so a cancellation also marks the framework FAILED before being rethrown.
    try {
        // Routes are prepared concurrently on IO. awaitAll fails as soon as one route fails. An
        // empty list completes at once and goes straight to SUCCEEDED.
        routes.map { route ->
            scope.async(Dispatchers.IO) {
                preparePackedRouteArtifacts(route, framework)
            }
        }.awaitAll()

        updatePackedFrameworkPreparationState(
            selectionId = response.selectionId,
            framework = framework,
            status = ModelCenterManager.PackedFrameworkPreparationStatus.SUCCEEDED
        )
        ModelCenterLogger.i(
            "packed framework artifacts 准备完成，" +
                "selectionId=${response.selectionId}, framework=$framework, activationModes=$activationModes, routeCount=${routes.size}",
            tag = "ModelCenterManager"
        )
        runtimeTrace.record(
            phase = "packed_framework_artifacts_prepare_succeeded",
            extra = mapOf(
                "selectionId" to response.selectionId,
                "framework" to framework,
                "activationModes" to activationModes,
                "routeCount" to routes.size
            )
        )
        // Still inside the try, so an exception here replaces the SUCCEEDED state with FAILED.
        recordRuntimeBenchmarkPhaseReady(response, framework)
    } catch (t: Throwable) {
        // Falls back to the class name when the exception has no message.
        val errorMessage = t.message ?: t.javaClass.simpleName
        updatePackedFrameworkPreparationState(
            selectionId = response.selectionId,
            framework = framework,
            status = ModelCenterManager.PackedFrameworkPreparationStatus.FAILED,
            error = errorMessage
        )
        runtimeTrace.record(
            phase = "packed_framework_artifacts_prepare_failed",
            extra = mapOf(
                "selectionId" to response.selectionId,
                "framework" to framework,
                "activationModes" to activationModes,
                "routeCount" to routes.size,
                "error" to errorMessage
            )
        )
        // Rethrown so the caller sees the failure after the state and trace are recorded.
        throw t
    }
}

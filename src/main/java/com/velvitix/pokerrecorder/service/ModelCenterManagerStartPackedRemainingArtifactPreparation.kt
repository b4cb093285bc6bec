package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.config.ModelCenterResolveResponse

// Prepares each remaining framework in turn; a failure is reported and the next framework still runs.
internal suspend fun ModelCenterManager.startPackedRemainingArtifactPreparation(
    frameworks: List<String>,
    response: ModelCenterResolveResponse,
    packedRoutes: List<PackedModelRoute>
) {
    // Frameworks are handled one after another, in list order.
    frameworks.forEach { framework ->
        try {
            preparePackedRoutes(response, packedRoutes, framework)
        } catch (t: Throwable) {
            ModelCenterLogger.e(
                "后台 packed 剩余 framework artifacts 准备失败，selectionId=${response.selectionId}, framework=$framework",
                throwable = t,
                tag = "ModelCenterManager"
            )

            // The category goes into the report alongside the raw message, so failures can be
            // grouped.
            val errorType = modelArtifactErrorCategory(t)

            // Uses the class name when there is no message, so the "error" entry is never null.
            val messageText = t.message ?: t.javaClass.simpleName
            diagnosticCollector.report(
                tag = "model_center_packed_framework_preparation_failed",
                extra = mapOf(
                    "selectionId" to response.selectionId,
                    "framework" to framework,
                    "errorCategory" to errorType,
                    "error" to messageText
                )
            )
        }
    }
}

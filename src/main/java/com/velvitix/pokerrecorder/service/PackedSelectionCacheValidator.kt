/*
 * Decides whether an active model selection's packed strategy can run from artifacts already on
 * disk. validate walks the preparation plan's framework phases in order. It picks the first phase
 * that is executable for every package and whose required artifacts are all ready. Each package's
 * directory is found by matching its packageId to a route, then looking that route's key up in the
 * selection's routing set. No state is kept between calls.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.config.ModelCenterArtifact
import com.velvitix.pokerrecorder.network.model.config.ModelCenterPackage
import java.io.File

object PackedSelectionCacheValidator {
    fun validate(selection: ModelCenterManager.ActiveModelSelection): PackedSelectionCacheValidationResult {
        // An absent or incomplete strategy fails at once, with no framework.
        val strategy = selection.packedStrategy?.takeIf { it.isComplete } ?: return PackedSelectionCacheValidationResult(false)
        // With no routes the result is invalid, rather than passing vacuously through all() below.
        val packages = strategy.routes.values.map { it.packageInfo }.ifEmpty { return PackedSelectionCacheValidationResult(false) }
        // First framework phase that is executable and already prepared for every package
        val framework = PackedArtifactPreparationPlan.frameworkPhases(packages).firstOrNull { fw ->
            packages.all { pkg ->
                PackedArtifactPreparationPlan.isExecutableFrameworkPhase(pkg, fw) && isFrameworkPrepared(selection, pkg, fw)
            }
        }
        return PackedSelectionCacheValidationResult(framework != null, framework)
    }

    private fun isFrameworkPrepared(selection: ModelCenterManager.ActiveModelSelection, packageInfo: ModelCenterPackage, framework: String): Boolean {
        // If several routes carry the same packageId, the first one found is used.
        val route = selection.packedStrategy?.routes?.values?.firstOrNull { it.packageInfo.packageId == packageInfo.packageId } ?: return false
        val packageDir = selection.routingSet.route(route.key)?.packageDir ?: return false
        val required = PackedArtifactPreparationPlan.requiredArtifactsForFramework(packageInfo, framework)
        // A framework that requires no artifacts counts as unprepared, so an empty requirement
        // list cannot make the check pass.
        if (required.isEmpty()) return false
        return required.all { artifact ->
            ModelArtifactCache.isArtifactReady(
                encryptedFile = File(packageDir, artifact.relativePath),
                resolvedFile = File(packageDir, resolvedArtifactRelativePath(artifact)),
                artifact = artifact
            )
        }
    }

    /**
     * Strips a trailing .enc, matched case-insensitively, only when an encryption scheme is set;
     * e.g. m/a.bin.enc becomes m/a.bin, while an unencrypted path is returned unchanged.
     */
    private fun resolvedArtifactRelativePath(artifact: ModelCenterArtifact): String =
        if (artifact.encryptionScheme.isNotBlank() && artifact.relativePath.lowercase().endsWith(".enc")) {
            artifact.relativePath.dropLast(".enc".length)
        } else artifact.relativePath
}

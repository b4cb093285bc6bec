package com.velvitix.pokerrecorder.service

import android.content.Context
import com.velvitix.pokerrecorder.network.model.config.ModelCenterArtifact
import com.velvitix.pokerrecorder.network.model.config.ModelCenterPackage
import com.velvitix.pokerrecorder.network.model.config.ModelCenterResolveResponse
import com.velvitix.pokerrecorder.network.model.config.ModelCenterRuntimeSpec
import unnamed.RouteKey
import java.io.File

/**
 * The matching and path lookups below are all scoped to one resolved package, so nested in the
 * route that holds it.
 */
object ModelCenterManager {

    data class ActiveModelRoute(
        val key: RouteKey,
        val response: ModelCenterResolveResponse,
        val packageInfo: ModelCenterPackage,
        val packageDir: File?,
        val artifactsByRelativePath: Map<String, File>,
        val modelSpec: DetectionModelSpec,
        val contract: DetectionLabelContract
    ) {

        // Picks the artifact for a role: exact variant+framework match first, then
        // progressively looser matches as long as the choice stays unambiguous.
        private fun findMatchingArtifact(
            spec: ModelCenterRuntimeSpec,
            role: String
        ): ModelCenterArtifact? {
            val candidates = packageInfo.artifacts.filter {
                it.role.equals(role, ignoreCase = true)
            }
            if (candidates.isEmpty()) {
                return null
            }
            val variantId = spec.variantId.trim()
            val declaredFramework = spec.framework.trim()
            candidates.firstOrNull { artifact ->
                artifact.variantId.equals(variantId, ignoreCase = true) &&
                    artifactFramework(artifact).equals(declaredFramework, ignoreCase = true)
            }?.let { return it }
            val sameFramework = candidates.filter { artifact ->
                artifactFramework(artifact).equals(declaredFramework, ignoreCase = true)
            }
            // An undeclared variant is accepted only when exactly one artifact for the role
            // carries the declared framework; two or more make the choice ambiguous and fall
            // through.
            if (variantId.isBlank() && sameFramework.size == 1) {
                return sameFramework.first()
            }
            if (variantId.isNotBlank()) {
                val sameVariant = candidates.filter { artifact ->
                    artifact.variantId.equals(variantId, ignoreCase = true)
                }
                // A unique variant match is taken only when the framework is undeclared on the
                // spec or the artifact side; both declared and differing means no match here.
                if (sameVariant.size == 1 &&
                    (declaredFramework.isBlank() || artifactFramework(sameVariant.first()).isBlank())
                ) {
                    return sameVariant.first()
                }
            }
            // A lone candidate is accepted when each field is blank on either side or equal. A
            // declared variant or framework that conflicts still rejects it, so one artifact is
            // not reused blindly.
            if (candidates.size == 1) {
                val artifact = candidates.first()
                val variantMatches = variantId.isBlank() ||
                    artifact.variantId.isBlank() ||
                    artifact.variantId.equals(variantId, ignoreCase = true)
                val frameworkMatches = declaredFramework.isBlank() ||
                    artifactFramework(artifact).isBlank() ||
                    artifactFramework(artifact).equals(declaredFramework, ignoreCase = true)
                if (variantMatches && frameworkMatches) {
                    return artifact
                }
            }
            return null
        }

        /**
         * Used as a filter before candidates are built. For NCNN both halves must exist as a
         * .param/.bin pair and the model spec must pass the NCNN contract; other frameworks need
         * only the model file.
         */
        private fun hasExecutablePreparedFiles(spec: ModelCenterRuntimeSpec): Boolean {
            val modelArtifact = findMatchingArtifact(spec, "model")
            val modelFile = resolvePreparedPath(spec, "model", modelArtifact)
            if (modelFile == null || !modelFile.exists()) {
                return false
            }
            if (!spec.framework.equals("NCNN", ignoreCase = true)) {
                return true
            }
            val paramArtifact = findMatchingArtifact(spec, "param")
            val paramFile = resolvePreparedPath(spec, "param", paramArtifact)
            if (paramFile == null || !paramFile.exists()) {
                return false
            }
            val paramExtension = paramFile.extension.lowercase()
            val modelExtension = modelFile.extension.lowercase()
            return paramExtension == "param" &&
                modelExtension == "bin" &&
                NcnnYoloRuntimeContract.validateModelSpec(modelSpec) == null
        }

        private fun resolvePath(
            spec: ModelCenterRuntimeSpec,
            role: String,
            artifact: ModelCenterArtifact?
        ): File? {
            // A memory-loaded artifact is read only from its own relative path. If that is not a
            // regular file the result is null, with no fallback to the runtime or alias paths.
            if (artifact?.let(::loadsFromMemory) == true && packageDir != null) {
                val memoryFile = File(packageDir, artifact.relativePath)
                return memoryFile.takeIf(File::isFile)
            }
            val mappedPath = when (role) {
                "model" -> spec.modelPath
                "param" -> spec.paramPath
                else -> ""
            }
            if (mappedPath.isNotBlank() && packageDir != null) {
                // An entry in artifactsByRelativePath wins over a plain join with packageDir, so a
                // mapped file can live outside the package directory.
                val credibleRelativeFile = artifactsByRelativePath[mappedPath] ?: File(packageDir, mappedPath)
                if (credibleRelativeFile.exists()) {
                    return credibleRelativeFile
                }
                ModelCenterLogger.w(
                    "runtime路径不存在，尝试artifact fallback，runtimeId=${spec.runtimeId}, variantId=${spec.variantId}, framework=${spec.framework}, role=$role, path=${credibleRelativeFile.absolutePath}",
                    tag = "ModelCenterManager"
                )
            }
            val base = packageDir ?: return null
            if (artifact != null) {
                val relativePath = resolvedModelCenterArtifactRelativePath(artifact)
                val artifactFile = artifactsByRelativePath[relativePath] ?: File(base, relativePath)
                if (artifactFile.exists()) {
                    ModelCenterLogger.w(
                        "使用artifact fallback恢复runtime路径，runtimeId=${spec.runtimeId}, artifactId=${artifact.artifactId}, resolvedPath=${artifactFile.absolutePath}",
                        tag = "ModelCenterManager"
                    )
                    return artifactFile
                }
                ModelCenterLogger.w(
                    "artifact fallback文件也不存在，runtimeId=${spec.runtimeId}, artifactId=${artifact.artifactId}, resolvedPath=${artifactFile.absolutePath}",
                    tag = "ModelCenterManager"
                )
            }
            // Remote packages stop here. The role alias and suffix guesses below apply only to
            // non-remote activation.
            if (packageInfo.activationMode.equals("remote", ignoreCase = true)) {
                return null
            }
            // Last resort: a role alias entry, or any entry whose path ends with the role name.
            return artifactsByRelativePath["role/${role.lowercase()}"]
                ?: artifactsByRelativePath.entries
                    .firstOrNull { (relativePath, _) ->
                        relativePath.endsWith("/${role}", ignoreCase = true)
                    }
                    ?.value
        }

        /**
         * Same lookup order as resolvePath but silent, and without the remote cut-off before the
         * alias guesses. A path accepted here can therefore resolve to null in resolvePath for a
         * remote package.
         */
        private fun resolvePreparedPath(
            spec: ModelCenterRuntimeSpec,
            role: String,
            artifact: ModelCenterArtifact?
        ): File? {
            val base = packageDir ?: return null
            if (artifact?.let(::loadsFromMemory) == true) {
                val memoryFile = File(base, artifact.relativePath)
                return memoryFile.takeIf(File::isFile)
            }
            val mappedPath = when (role) {
                "model" -> spec.modelPath
                "param" -> spec.paramPath
                else -> ""
            }
            if (mappedPath.isNotBlank()) {
                val file = artifactsByRelativePath[mappedPath] ?: File(base, mappedPath)
                if (file.exists()) {
                    return file
                }
            }
            if (artifact != null) {
                val relativePath = resolvedModelCenterArtifactRelativePath(artifact)
                val artifactFile = artifactsByRelativePath[relativePath] ?: File(base, relativePath)
                if (artifactFile.exists()) {
                    return artifactFile
                }
            }
            return artifactsByRelativePath["role/${role.lowercase()}"]
                ?: artifactsByRelativePath.entries
                    .firstOrNull { (relativePath, _) ->
                        relativePath.endsWith("/${role}", ignoreCase = true)
                    }
                    ?.value
        }

        private fun runtimeCandidatesFor(
            runtimeChain: List<ModelCenterRuntimeSpec>
        ): List<ModelRuntimeCandidate> {
            return runtimeChain.map { spec ->
                val source = if (packageInfo.activationMode.equals("remote", ignoreCase = true)) {
                    ModelRuntimeSource.REMOTE
                } else {
                    ModelRuntimeSource.BUNDLED
                }
                val modelArtifact = findMatchingArtifact(spec, "model")
                val modelPath = resolvePath(spec, "model", modelArtifact)
                val paramArtifact = findMatchingArtifact(spec, "param")
                val paramPath = resolvePath(spec, "param", paramArtifact)
                // An explicit cachePath is relative to packageDir. Failing that, MNN gets a cache
                // file derived from the model path only once that file exists; otherwise there is
                // no cache.
                val cachePath = if (spec.cachePath.isNotBlank() && packageDir != null) {
                    File(packageDir, spec.cachePath)
                } else if (spec.framework.equals("MNN", ignoreCase = true) &&
                    modelPath?.exists() == true
                ) {
                    ModelRuntimeCacheNaming.mnnRuntimeCacheFile(modelPath)
                } else {
                    null
                }
                val inputValidationError = validateDescriptorInput(
                    source = source,
                    spec = spec,
                    modelArtifact = modelArtifact,
                    modelPath = modelPath,
                    paramPath = paramPath
                )
                val descriptor = ModelLoadDescriptor(
                    source = source,
                    modelSpec = modelSpec,
                    modelFile = modelPath,
                    packageId = packageInfo.packageId,
                    packageVersion = packageInfo.packageVersion,
                    packageDigest = packageInfo.packageDigest,
                    packageBindingKey = ModelRuntimeCacheNaming.packageBindingToken(packageInfo),
                    runtimeSpecKey = spec,
                    artifact = modelArtifact,
                    artifactDigest = modelArtifact?.sha256.orEmpty(),
                    plainDigest = modelArtifact?.plainSha256.orEmpty(),
                    inputValidationError = inputValidationError
                )
                ModelRuntimeCandidate(
                    packageId = packageInfo.packageId,
                    packageVersion = packageInfo.packageVersion,
                    packageDigest = packageInfo.packageDigest,
                    activationMode = packageInfo.activationMode,
                    selectionId = response.selectionId,
                    selectionReason = response.selectionReason,
                    modelSpec = modelSpec,
                    runtimeSpec = spec,
                    modelPath = modelPath,
                    paramPath = paramPath,
                    cachePath = cachePath,
                    source = source,
                    expectedPlainDigest = modelArtifact?.plainSha256.orEmpty(),
                    expectedArtifactDigest = modelArtifact?.sha256.orEmpty(),
                    expectedFileDigest = modelArtifact?.plainSha256.orEmpty(),
                    loadDescriptor = descriptor
                )
            }
        }

        private fun validateDescriptorInput(
            source: ModelRuntimeSource,
            spec: ModelCenterRuntimeSpec,
            modelArtifact: ModelCenterArtifact?,
            modelPath: File?,
            paramPath: File?
        ): String? {
            // Only remote sources are validated; bundled candidates always carry a null error.
            // Checks run in order, so the first failing one decides the reported code.
            if (source != ModelRuntimeSource.REMOTE) {
                return null
            }
            if (modelArtifact == null) {
                return "remote_artifact_missing"
            }
            if (modelPath == null || !modelPath.exists()) {
                return "remote_model_file_missing"
            }
            if (!spec.framework.equals("NCNN", ignoreCase = true)) {
                return null
            }
            NcnnYoloRuntimeContract.validateModelSpec(modelSpec)?.let {
                return it
            }
            // The NCNN weights must be the .bin half; the .param file is checked last.
            if (modelPath.extension.lowercase() != "bin") {
                return "ncnn_model_bin_missing_or_invalid"
            }
            return if (paramPath != null && paramPath.exists() && paramPath.extension.lowercase() == "param") {
                null
            } else {
                "ncnn_param_missing_or_invalid"
            }
        }

        fun executableRuntimeCandidates(
            @Suppress("UNUSED_PARAMETER") context: Context,
            requestedBackend: String? = null
        ): List<ModelRuntimeCandidate> {
            // A null, empty or whitespace-only backend means no framework filter. Otherwise the
            // match ignores case and surrounding spaces.
            val requested = requestedBackend?.trim().orEmpty().takeIf(String::isNotBlank)
            // The sort is stable, so equal priorities keep their runtimeChain order. Filtering
            // follows sorting, which keeps the highest-priority executable runtime first.
            val filtered = packageInfo.runtimeChain
                .sortedByDescending { runtime -> runtime.priority }
                .filter { runtime ->
                    requested == null || runtime.framework.equals(requested, ignoreCase = true)
                }
                .filter(::hasExecutablePreparedFiles)
            return runtimeCandidatesFor(filtered)
        }
    }
}

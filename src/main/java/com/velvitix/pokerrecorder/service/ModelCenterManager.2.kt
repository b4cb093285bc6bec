package com.velvitix.pokerrecorder.service

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.velvitix.pokerrecorder.network.model.config.ModelCenterArtifact
import com.velvitix.pokerrecorder.network.model.config.ModelCenterDeviceContext
import com.velvitix.pokerrecorder.network.model.config.ModelCenterGameContext
import com.velvitix.pokerrecorder.network.model.config.ModelCenterPackage
import com.velvitix.pokerrecorder.network.model.config.ModelCenterResolveRequest
import com.velvitix.pokerrecorder.network.model.config.ModelCenterResolveResponse
import com.velvitix.pokerrecorder.network.model.config.ModelCenterRuntimeCapabilities
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Analytics
import unnamed.DiagnosticCollector
import unnamed.RouteKey

/**
 * 模型制品库统一管理器
 *
 * 负责构建云端解析请求、维护当前模型选择以及下载并准备模型制品。
 */
class ModelCenterManager private constructor(
    private val appContext: Context,
    private val diagnosticCollector: DiagnosticCollector
) {
    data class ActiveModelSelection(
        val response: ModelCenterResolveResponse,
        val artifactDirectory: File,
        val artifactPathMap: Map<String, File>,
        val spec: DetectionModelSpec,
        val preparedAtMillis: Long,
        val packedRuntimeContract: PackedInferenceStrategy?,
        val preparedFrameworkPhase: String?,
        val routeSet: ActiveModelRoutingSet
    )

    data class ActiveModelRoute(
        val key: RouteKey,
        val response: ModelCenterResolveResponse,
        val packageInfo: ModelCenterPackage,
        val artifactDirectory: File?,
        val artifactPathMap: Map<String, File>,
        val modelSpec: DetectionModelSpec,
        val contract: DetectionLabelContract
    )

    data class ActiveModelRoutingSet(
        val routes: Map<RouteKey, ActiveModelRoute>
    ) {
        companion object {
            fun legacy(route: ActiveModelRoute): ActiveModelRoutingSet {
                // A single route keyed by its own key; linkedMapOf keeps insertion order.
                return ActiveModelRoutingSet(linkedMapOf(route.key to route))
            }
        }
    }

    private val artifactCache: ModelArtifactCache by lazy {
        ModelArtifactCache(appContext, diagnosticCollector)
    }

    /**
     * Volatile so a selection assigned on one thread is seen by readers on other threads.
     */
    @Volatile
    private var currentSelection: ActiveModelSelection? = null

    /**
     * The directory is created on first access and reused afterwards.
     */
    private val rootDir: File by lazy {
        val internalCacheDir = File(appContext.filesDir, "model_center")
        if (!internalCacheDir.exists()) {
            internalCacheDir.mkdirs()
        }
        internalCacheDir
    }

    private fun buildResolveRequest(currentModel: ActiveModelSelection?): ModelCenterResolveRequest {
        val gameState = PokerGameState.getInstance(appContext)
        val gpuAssessment = GpuCompatibilityChecker.checkGpuCompatibility()
        // Reported as 0 when ActivityManager is unavailable or the lookup throws.
        val heapMemoryMb = try {
            val am = appContext.getSystemService("activity") as? ActivityManager
            am?.memoryClass ?: 0
        } catch (e: Exception) {
            0
        }
        // The same version string is also sent as currentAppVersion.
        val ncnnVersionCompatible = NcnnYoloRuntimeContract.isClientVersionSupported("1.3.8")
        val ncnnAvailable = ncnnVersionCompatible && NCNNYoloDetector.isRuntimeAvailable()
        // Vulkan support is claimed only when NCNN itself is usable and both the GPU check and the
        // detector agree.
        val ncnnVulkanAvailable = ncnnAvailable && gpuAssessment.isVulkanCompatible && NCNNYoloDetector.isVulkanSupported()
        return ModelCenterResolveRequest(
            currentAppVersion = "1.3.8",
            currentPackageId = currentModel?.response?.packageInfo?.packageId ?: "",
            currentPackageVersion = currentModel?.response?.packageInfo?.packageVersion ?: "",
            currentPackageDigest = currentModel?.response?.packageInfo?.packageDigest ?: "",
            deviceContext = ModelCenterDeviceContext(
                manufacturer = Build.MANUFACTURER ?: "",
                brand = Build.BRAND ?: "",
                device = Build.MODEL ?: "",
                model = Build.MODEL ?: "",
                sdkInt = Build.VERSION.SDK_INT,
                releaseVersion = Build.VERSION.RELEASE ?: "",
                supportedAbis = try {
                    Build.SUPPORTED_ABIS?.toList() ?: emptyList()
                } catch (e: Exception) {
                    emptyList()
                },
                heapMemoryClassMb = heapMemoryMb
            ),
            gameContext = ModelCenterGameContext(
                gameName = gameState.gameName.value,
                gameMode = gameState.gameMode.value,
                playerCount = gameState.playerCount.value,
                deckCount = gameState.deckCount.value
            ),
            runtimeCapabilities = ModelCenterRuntimeCapabilities(
                supportsTfliteGpu = true,
                supportsOpenGlCompute = true,
                supportsNcnn = ncnnAvailable,
                supportsNcnnVulkan = ncnnVulkanAvailable,
                supportsOpenCl = gpuAssessment.isOpenClCompatible,
                supportsEmbeddedEdgeInference = TFLiteImageProcessor.isGpuSupported(),
                supportsVulkanCompute = gpuAssessment.isVulkanCompatible
            )
        )
    }

    private fun buildSelection(
        response: ModelCenterResolveResponse,
        resolvedArtifactDirectory: File,
        artifactPathMap: Map<String, File>,
        preparedFrameworkPhase: String? = null
    ): ActiveModelSelection {
        val spec = DetectionModelSpec.fromPackage(response.packageInfo)
        val packedContract = PackedInferenceStrategy.fromResponseOrNull(response)
        // Routes come from the packed contract only when it is complete; otherwise one LEGACY_FULL
        // route wraps the whole response.
        val routeSet = if (packedContract != null && packedContract.isComplete) {
            val routes = packedContract.routes.mapValues { (key, packedRoute) ->
                val routeDirectory = routePackageDir(packedRoute.packageInfo)?.takeIf { it.exists() }
                ActiveModelRoute(
                    key = key,
                    response = response,
                    packageInfo = packedRoute.packageInfo,
                    artifactDirectory = routeDirectory,
                    artifactPathMap = routeDirectory?.let {
                        buildArtifactMap(it, packedRoute.packageInfo.artifacts)
                    }.orEmpty(),
                    modelSpec = packedRoute.spec,
                    contract = packedRoute.contract
                )
            }
            ActiveModelRoutingSet(routes)
        } else {
            ActiveModelRoutingSet.legacy(
                route = ActiveModelRoute(
                    key = RouteKey.LEGACY_FULL,
                    response = response,
                    packageInfo = response.packageInfo,
                    artifactDirectory = resolvedArtifactDirectory,
                    artifactPathMap = artifactPathMap,
                    modelSpec = spec,
                    contract = DetectionLabelContract(
                        inputMode = DetectionInputMode.FULL_FRAME,
                        labelSetId = response.packageInfo.modelSpec?.labelSetId.orEmpty(),
                        classOrderDigest = response.packageInfo.modelSpec?.classOrderDigest.orEmpty()
                    )
                )
            )
        }
        return ActiveModelSelection(
            response = response,
            artifactDirectory = resolvedArtifactDirectory,
            artifactPathMap = artifactPathMap,
            spec = spec,
            preparedAtMillis = System.currentTimeMillis(),
            packedRuntimeContract = packedContract?.takeIf { it.isComplete },
            preparedFrameworkPhase = preparedFrameworkPhase ?: packedContract?.takeIf { it.isComplete }?.let { contract ->
                val packageList = contract.routes.values.map { it.packageInfo }
                PackedArtifactPreparationPlan.executableFrameworkPhases(
                    packageList,
                    packedRuntimeCapabilityFilter(packageList)
                ).firstOrNull()
            },
            routeSet = routeSet
        )
    }

    private fun currentIdentity(): ModelSelectionIdentity {
        // Falls back to the cached selection when nothing is loaded in memory.
        val active = currentSelection ?: loadCachedSelection()
        return ModelSelectionIdentity.fromSelection(active)
    }

    /**
     * Runs on Dispatchers.IO and returns the package directory. If ensureArtifactReady throws, the
     * exception propagates and neither success event is recorded.
     */
    private suspend fun ensureArtifactsDownloaded(packageInfo: ModelCenterPackage, framework: String? = null): File = withContext(Dispatchers.IO) {
        val packageDir = File(rootDir, ModelRuntimeCacheNaming.packageDirectoryName(packageInfo))
        packageDir.mkdirs()
        // When no framework-specific list exists for the phase, every artifact in the package is
        // prepared.
        val artifactsToDownload = if (framework != null) {
            PackedArtifactPreparationPlan.artifactsForFramework(packageInfo, framework) ?: packageInfo.artifacts
        } else {
            packageInfo.artifacts
        }
        val targetArtifactPhase = framework ?: "ALL"
        ModelCenterLogger.i(
            "开始准备模型制品目录，packageId=${packageInfo.packageId}, packageVersion=${packageInfo.packageVersion}, packageDigest=${packageInfo.packageDigest.ifBlank { "-" }}, artifactPhase=$targetArtifactPhase, artifactCount=${artifactsToDownload.size}, packageDir=${packageDir.absolutePath}",
            "ModelCenterManager"
        )
        diagnosticCollector.recordEvent(
            "model_center_download_started",
            mapOf(
                "packageId" to packageInfo.packageId,
                "packageVersion" to packageInfo.packageVersion,
                "artifactPhase" to targetArtifactPhase,
                "artifactCount" to artifactsToDownload.size
            )
        )
        Analytics.trackEvent(
            "Inference_ModelInit_Attempt",
            mapOf(
                "stage" to "model_center_download",
                "package_id" to packageInfo.packageId,
                "package_version" to packageInfo.packageVersion,
                "artifact_phase" to targetArtifactPhase,
                "artifact_count" to artifactsToDownload.size
            )
        )
        artifactsToDownload.forEach { artifact ->
            val targetFile = fileInsideDirectory(packageDir, artifact.relativePath)
            val outputFile = resolvedArtifactOutputFile(packageDir, artifact)
            // Both parents are created because the decrypted output can sit in a different
            // directory from the encrypted file.
            targetFile.parentFile?.mkdirs()
            outputFile.parentFile?.mkdirs()
            if (resolvedArtifactReady(targetFile, outputFile, artifact)) {
                ModelCenterLogger.d(
                    "命中本地模型缓存，artifactId=${artifact.artifactId}, encrypted=${targetFile.name}, resolved=${outputFile.name}",
                    "ModelCenterManager"
                )
                // Skips only this artifact; the remaining ones are still checked.
                return@forEach
            }
            val request = ModelArtifactRequest(
                artifact = artifact,
                encryptedFile = targetFile,
                outputFile = outputFile,
                source = RemoteModelArtifactSource(artifact)
            )
            artifactCache.ensureArtifactReady(request)
        }
        // Reached only after every artifact was a cache hit or was prepared without throwing.
        diagnosticCollector.recordEvent(
            "model_center_download_succeeded",
            mapOf(
                "packageId" to packageInfo.packageId,
                "packageVersion" to packageInfo.packageVersion,
                "artifactPhase" to targetArtifactPhase
            )
        )
        Analytics.trackEvent(
            "Inference_ModelInit_Success",
            mapOf(
                "stage" to "model_center_download",
                "package_id" to packageInfo.packageId,
                "package_version" to packageInfo.packageVersion,
                "artifact_phase" to targetArtifactPhase
            )
        )
        ModelCenterLogger.i(
            "模型制品准备完成，packageId=${packageInfo.packageId}, packageVersion=${packageInfo.packageVersion}, packageDigest=${packageInfo.packageDigest.ifBlank { "-" }}, artifactPhase=$targetArtifactPhase, artifactCount=${artifactsToDownload.size}",
            "ModelCenterManager"
        )
        return@withContext packageDir
    }

    /**
     * Returns null when packageInfo is null or its directory does not exist yet.
     */
    private fun routePackageDir(packageInfo: ModelCenterPackage?): File? {
        if (packageInfo == null) return null
        return File(rootDir, ModelRuntimeCacheNaming.packageDirectoryName(packageInfo)).takeIf { it.exists() }
    }

    /**
     * For encrypted artifacts the output keeps only the file name with a known encrypted suffix
     * stripped, so it lands at the top of the package directory even when relativePath has
     * subdirectories. Unencrypted artifacts resolve to the same file as the download target.
     */
    private fun resolvedArtifactOutputFile(
        packageDirectory: File,
        artifact: ModelCenterArtifact
    ): File {
        val encryptedFile = fileInsideDirectory(packageDirectory, artifact.relativePath)
        // Each removeSuffix only strips when the name ends with that suffix, so a name without any
        // of them is kept unchanged.
        val relativePath = if (artifact.encrypted) {
            encryptedFile.name
                .removeSuffix(ModelRuntimeCacheNaming.ENCRYPTED_FILE_SUFFIX_TFLITE)
                .removeSuffix(ModelRuntimeCacheNaming.ENCRYPTED_FILE_SUFFIX_BIN)
                .removeSuffix(ModelRuntimeCacheNaming.ENCRYPTED_FILE_SUFFIX_WEIGHTS)
        } else {
            artifact.relativePath
        }
        return fileInsideDirectory(packageDirectory, relativePath)
    }

    /**
     * Resolves relativePath under baseDirectory and rejects any path whose canonical form leaves
     * it, such as "../x" or a symlink pointing outside; the require throws
     * IllegalArgumentException. The base itself is accepted, as for an empty relativePath or ".".
     */
    private fun fileInsideDirectory(baseDirectory: File, relativePath: String): File {
        val file = File(baseDirectory, relativePath)
        val basePath = baseDirectory.canonicalPath
        val filePath = file.canonicalPath
        // Appending the separator stops a sibling that merely shares the prefix from passing, e.g.
        // base ".../pkg" versus ".../pkg2/a".
        require(filePath == basePath || filePath.startsWith(basePath + File.separator)) {
            "Artifact path outside package directory: $relativePath"
        }
        return file
    }

    /**
     * When the output path can differ from the download path, both files must exist to count as a
     * cache hit. Otherwise the two refer to the same file and one check is enough.
     */
    private fun resolvedArtifactReady(
        encryptedFile: File,
        resolvedFile: File,
        artifact: ModelCenterArtifact
    ): Boolean {
        if (artifact.encrypted || artifact.relativePath != resolvedFile.name) {
            return encryptedFile.exists() && resolvedFile.exists()
        }
        return encryptedFile.exists()
    }

    companion object {
        @Volatile
        private var INSTANCE: ModelCenterManager? = null
    }
}

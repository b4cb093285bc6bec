/*
 * Prepares bundled model artifacts for a strategy route, and loads and checks the bundled strategy
 * manifest from app assets. Both prepareRouteArtifacts overloads pick which of a package's
 * artifacts to handle, then share one internal path. That path validates the package and creates
 * its directory. It then asks the ModelArtifactCache to make each artifact ready from an asset
 * source, recording a trace event and a log line for each one. Manifest parsing requires all three
 * routes and checks them with the same package and runtime rules used during preparation.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.service.BundledPackedStrategyProviderKt.elapsedMs
import com.velvitix.pokerrecorder.service.BundledPackedStrategyProviderKt.resolvedModelCenterArtifactOutputFile

import android.content.Context
import com.velvitix.pokerrecorder.network.model.config.ModelCenterArtifact
import com.velvitix.pokerrecorder.network.model.config.ModelCenterPackage
import com.velvitix.pokerrecorder.network.model.config.ModelCenterResolveResponse
import com.velvitix.pokerrecorder.network.model.config.ModelCenterRuntimeSpec
import com.google.gson.Gson
import java.io.File
import unnamed.AppLogger
import unnamed.RouteKey

class BundledPackedStrategyProvider(
    private val context: Context,
    private val gson: Gson = Gson(),
) {
    /**
     * Receives one bundled_packed_artifact_prepared event for each artifact this provider
     * prepares.
     */
    private val runtimeTrace = ModelRuntimeTraceStore.fromContext(context.applicationContext)

    /**
     * Passes the typed framework, including null, straight to the preparation plan, which decides
     * the artifact list.
     */
    suspend fun prepareRouteArtifacts(
        routeKey: RouteKey,
        pkg: ModelCenterPackage,
        baseDir: File,
        framework: BundledArtifactFramework? = null,
        cache: ModelArtifactCache,
    ): File {
        return prepareRouteArtifactsInternal(
            routeKey = routeKey,
            pkg = pkg,
            baseDir = baseDir,
            artifacts = PackedArtifactPreparationPlan.artifactsForFramework(pkg, framework),
            cache = cache,
        )
    }

    /**
     * A null frameworkName skips filtering and prepares every artifact in pkg; otherwise the plan
     * selects artifacts by that name.
     */
    suspend fun prepareRouteArtifacts(
        routeKey: RouteKey,
        pkg: ModelCenterPackage,
        baseDir: File,
        frameworkName: String?,
        cache: ModelArtifactCache,
    ): File {
        return prepareRouteArtifactsInternal(
            routeKey = routeKey,
            pkg = pkg,
            baseDir = baseDir,
            artifacts = frameworkName?.let { PackedArtifactPreparationPlan.artifactsForFramework(pkg, it) } ?: pkg.artifacts,
            cache = cache,
        )
    }

    private suspend fun prepareRouteArtifactsInternal(
        routeKey: RouteKey,
        pkg: ModelCenterPackage,
        baseDir: File,
        artifacts: List<ModelCenterArtifact>,
        cache: ModelArtifactCache,
    ): File {
        // Validation runs before the directory is created, so a package that fails throws
        // IllegalArgumentException before any file system change.
        validateRoutePackage(routeKey.value, pkg)
        // The directory name comes from the package rather than the route; mkdirs is harmless when
        // the directory exists, and this directory is what the caller gets back.
        val routeDir = File(baseDir, ModelRuntimeCacheNaming.INSTANCE.packageDirectoryName(pkg)).apply { mkdirs() }
        // Artifacts are handled one after another, so an exception from the cache stops the loop
        // and leaves the earlier artifacts prepared.
        artifacts.forEach { artifact ->
            val artifactStartedAtNs = System.nanoTime()
            val decryptedFile = File(routeDir, artifact.relativePath)
            val resolvedFile = resolvedModelCenterArtifactOutputFile(routeDir, artifact)
            // The asset path joins the route root, the route value and the relative path with
            // leading slashes removed; for example "/m/a.bin" becomes
            // model_center/routes/<route>/m/a.bin.
            val source = BundledModelArtifactSource(
                context,
                listOf(
                    ASSET_ROUTE_ROOT,
                    routeKey.value,
                    artifact.relativePath.trimStart('/'),
                ).joinToString("/"),
            )
            // The cache decides whether existing files can be reused, reports that as cacheHit and
            // returns the files it ended up with.
            val result = cache.ensureArtifactReady(
                ModelArtifactRequest(
                    artifact = artifact,
                    encryptedTarget = decryptedFile,
                    resolvedTarget = resolvedFile,
                    source = source,
                ),
            )
            // Only the total time is measured here; the per-phase timings are logged as zero.
            logArtifactPrepared(
                routeKey = routeKey,
                artifact = artifact,
                bytes = preparedArtifactBytes(result.encryptedFile, result.resolvedFile, artifact),
                cacheHit = result.cacheHit,
                copyMs = 0,
                encryptedShaMs = 0,
                decryptMs = 0,
                plainShaMs = 0,
                totalMs = elapsedMs(artifactStartedAtNs),
            )
        }
        return routeDir
    }

    private fun logArtifactPrepared(
        routeKey: RouteKey,
        artifact: ModelCenterArtifact,
        bytes: Long,
        cacheHit: Boolean,
        copyMs: Long,
        encryptedShaMs: Long,
        decryptMs: Long,
        plainShaMs: Long,
        totalMs: Long,
    ) {
        // A blank framework is reported by the artifact's format instead.
        val framework = artifact.framework.takeIf { it.isNotBlank() } ?: artifact.format
        runtimeTrace.record(
            event = "bundled_packed_artifact_prepared",
            properties = mapOf(
                "route" to routeKey.value,
                "artifactId" to artifact.artifactId,
                "framework" to framework,
                "role" to artifact.role,
                "bytes" to bytes,
                "cacheHit" to cacheHit,
                "copyMs" to copyMs,
                "encryptedShaMs" to encryptedShaMs,
                "decryptMs" to decryptMs,
                "plainShaMs" to plainShaMs,
                "totalMs" to totalMs,
            ),
        )
        AppLogger.logger.logMessage(
            "[BundledPackedStrategy] artifact prepared route=%s artifactId=%s framework=%s role=%s bytes=%d cacheHit=%s copyMs=%d encryptedShaMs=%d decryptMs=%d plainShaMs=%d totalMs=%d",
            routeKey.value,
            artifact.artifactId,
            framework,
            artifact.role,
            bytes,
            cacheHit,
            copyMs,
            encryptedShaMs,
            decryptMs,
            plainShaMs,
            totalMs,
        )
    }

    private fun preparedArtifactBytes(
        encryptedFile: File?,
        decryptedFile: File?,
        artifact: ModelCenterArtifact,
    ): Long {
        // Size comes from the first usable source: a positive declared sizeBytes, then the
        // resolved file, then the encrypted file, else 0. For example, sizeBytes 0 with a
        // 1024-byte resolved file gives 1024.
        artifact.sizeBytes?.takeIf { it > 0L }?.let { return it }
        decryptedFile?.takeIf { it.exists() }?.length()?.let { return it }
        encryptedFile?.takeIf { it.exists() }?.length()?.let { return it }
        return 0L
    }

    /**
     * Any failure, from a missing asset to a failed route validation, is logged and turned into
     * null, so callers must handle a missing manifest.
     */
    fun loadResponse(): ModelCenterResolveResponse? {
        return runCatching {
            context.assets.open(MANIFEST_ASSET).bufferedReader(Charsets.UTF_8).use { reader ->
                parseManifest(reader.readText())
            }
        }.onFailure { error ->
            AppLogger.logger.logThrowable(error, "[BundledPackedStrategy] bundled packed manifest unavailable")
        }.getOrNull()
    }

    fun parseManifest(json: String): ModelCenterResolveResponse {
        return parseManifestInternal(gson, json)
    }

    companion object {
        private const val MANIFEST_ASSET = "model_center/bundled_packed_strategy.json"
        private const val ASSET_ROUTE_ROOT = "model_center/routes"
        /**
         * Runtime framework names are compared here after uppercasing; any other name fails
         * validation.
         */
        private val ALLOWED_FRAMEWORKS = setOf("TFLITE", "MNN")

        /**
         * Parses the same way as parseManifest, but with a fresh Gson instead of the instance's
         * one.
         */
        fun parseManifestForTest(json: String): ModelCenterResolveResponse {
            return parseManifestInternal(Gson(), json)
        }

        fun artifactsForFrameworkForTest(
            packageInfo: ModelCenterPackage,
            framework: BundledArtifactFramework?,
        ): List<ModelCenterArtifact> {
            return PackedArtifactPreparationPlan.artifactsForFramework(packageInfo, framework)
        }

        /**
         * Activation mode is compared ignoring case, but the metadata source must equal
         * bundled_packed exactly; missing metadata gives false.
         */
        fun isBundledPackedPackage(packageInfo: ModelCenterPackage): Boolean {
            return packageInfo.activationMode.equals("bundled", ignoreCase = true) &&
                packageInfo.metadata?.get("source") == "bundled_packed"
        }

        private fun parseManifestInternal(gson: Gson, json: String): ModelCenterResolveResponse {
            // Gson returns null for empty input, which is reported as an empty manifest.
            val response = gson.fromJson(json, ModelCenterResolveResponse::class.java)
                ?: throw IllegalArgumentException("manifest is empty")
            val strategy = response.strategy ?: throw IllegalArgumentException("strategy is required")
            // All three routes must be present; the first one that is missing or invalid throws
            // and stops parsing.
            mapOf(
                RouteKey.PACKED_320 to strategy.modelRoutes.packed320,
                RouteKey.PACKED_640 to strategy.modelRoutes.packed640,
                RouteKey.FULL_FALLBACK to strategy.modelRoutes.fullFallback,
            ).forEach { (routeKey, pkg) ->
                val route = routeKey.value
                requireNotNull(pkg) { "$route route is required" }
                validateRoutePackage(route, pkg)
            }
            PackedInferenceStrategy.fromResponse(response)
            // Blank selection fields get defaults, so the returned response always has a non-blank
            // source and reason.
            return response.copy(
                selectionSource = response.selectionSource.takeIf { it.isNotBlank() } ?: "bundled_packed",
                selectionReason = response.selectionReason.takeIf { it.isNotBlank() }
                    ?: "local packed strategy fallback",
            )
        }

        private fun validateRoutePackage(route: String, pkg: ModelCenterPackage) {
            // Activation mode is checked on its own first, so it gets its own message; the
            // following check can then fail only on the metadata source.
            require(pkg.activationMode.equals("bundled", ignoreCase = true)) {
                "$route activation_mode must be bundled"
            }
            require(isBundledPackedPackage(pkg)) {
                "$route source must be bundled_packed"
            }
            pkg.runtimeChain.forEach { runtime ->
                validateRuntime(route, runtime)
            }
        }

        private fun validateRuntime(route: String, runtime: ModelCenterRuntimeSpec) {
            // Uppercasing lets lowercase names such as tflite match the allowed set.
            val framework = runtime.framework.uppercase()
            // NCNN is rejected with its own message before the general allowed-set check.
            require(framework != "NCNN") {
                "$route NCNN runtime is not allowed"
            }
            require(framework in ALLOWED_FRAMEWORKS) {
                "$route unsupported runtime framework=$framework"
            }
            // Every runtime needs a non-blank model path; runtimeId r1 with an empty path fails
            // with "<route> r1 model_path is required".
            require(runtime.modelPath.isNotBlank()) { "$route ${runtime.runtimeId} model_path is required" }
            if (framework == "NCNN") {
                require(runtime.paramPath.isNotBlank()) { "$route ${runtime.runtimeId} param_path is required" }
            }
        }
    }
}

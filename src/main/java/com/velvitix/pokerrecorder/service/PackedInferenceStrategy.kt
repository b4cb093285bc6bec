package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.config.ModelCenterArtifact
import com.velvitix.pokerrecorder.network.model.config.ModelCenterLuaBindings
import com.velvitix.pokerrecorder.network.model.config.ModelCenterPackage
import com.velvitix.pokerrecorder.network.model.config.ModelCenterResolveResponse
import com.velvitix.pokerrecorder.network.model.config.ModelCenterRuntimeSpec
import com.velvitix.pokerrecorder.network.model.config.ModelCenterStrategyConfig

import unnamed.RouteKey

/**
 * Strategy resolved from a model-center response, with one model route per RouteKey.
 */
data class PackedInferenceStrategy(
    val strategyId: String,
    val strategyVersion: String,
    val preprocessFps: Int,
    val lua: ModelCenterLuaBindings,
    val contracts: PackedInferenceContracts,
    val routes: Map<RouteKey, PackedModelRoute>
) {
    /**
     * Only `build` guarantees all three required routes. A directly constructed instance can lack
     * some, and this reports it.
     */
    val isComplete: Boolean
        get() = routes.keys.containsAll(REQUIRED_ROUTES)
    /**
     * Computed on first access and then cached for the life of this instance.
     */
    val contentDigest: String by lazy { computeContentDigest() }

    // Hashes all strategy fields; routes, artifacts and runtimes are sorted first so the digest is order-independent.
    private fun computeContentDigest(): String {
        val builder = StringBuilder()
        builder.digestField("strategy_id", strategyId)
        builder.digestField("preprocess_fps", preprocessFps.toString())
        builder.digestField("contracts.label_set_id", contracts.labelSetId)
        builder.digestField("contracts.class_order_digest", contracts.classOrderDigest)
        builder.digestField("contracts.preprocess_output_contract", contracts.preprocessOutputContract)
        builder.digestField("contracts.coordinate_contract", contracts.coordinateContract)
        builder.digestField("lua.preprocess_lua_id", lua.preprocessLuaId)
        // A non-blank checksum on the artifact wins; otherwise the plain checksum field is hashed.
        builder.digestField("lua.preprocess_lua_checksum", lua.preprocessLuaArtifact?.checksum.ifBlankOrNull(lua.preprocessLuaChecksum))
        builder.digestField("lua.preprocess_lua_artifact.id", lua.preprocessLuaArtifact?.id.orEmpty())
        builder.digestField("lua.preprocess_lua_artifact.version", lua.preprocessLuaArtifact?.version.orEmpty())
        builder.digestField("lua.business_lua_id", lua.businessLuaId)
        builder.digestField("lua.business_lua_checksum", lua.businessLuaArtifact?.checksum.ifBlankOrNull(lua.businessLuaChecksum))
        builder.digestField("lua.business_lua_artifact.id", lua.businessLuaArtifact?.id.orEmpty())
        builder.digestField("lua.business_lua_artifact.version", lua.businessLuaArtifact?.version.orEmpty())
        // Routes are visited by wire name, so the map's iteration order cannot change the digest.
        // strategyVersion is never hashed, so two versions with identical content share a digest.
        for ((routeKey, route) in routes.entries.sortedBy { it.key.wireName }) {
            val pkg = route.packageInfo
            val routeName = routeKey.wireName
            builder.digestField("route.$routeName.package_id", pkg.packageId)
            builder.digestField("route.$routeName.package_version", pkg.packageVersion)
            builder.digestField("route.$routeName.package_digest", pkg.packageDigest)
            builder.digestField("route.$routeName.activation_mode", pkg.activationMode)
            builder.digestField("route.$routeName.package_kind", pkg.packageKind)
            builder.digestField("route.$routeName.task", pkg.task)
            builder.digestField("route.$routeName.label_space", pkg.labelSpace)
            builder.digestField("route.$routeName.spec.architecture", route.spec.architecture.wireValue)
            builder.digestField("route.$routeName.spec.input_width", route.spec.inputWidth.toString())
            builder.digestField("route.$routeName.spec.input_height", route.spec.inputHeight.toString())
            builder.digestField("route.$routeName.spec.preprocess", route.spec.preprocess)
            builder.digestField("route.$routeName.contract.input_mode", route.contract.inputMode.wireValue)
            builder.digestField("route.$routeName.contract.label_set_id", route.contract.labelSetId)
            builder.digestField("route.$routeName.contract.class_order_digest", route.contract.classOrderDigest)
            // The index in each field name is the position after sorting. Adding or removing one
            // artifact shifts the keys of every artifact sorted after it.
            for ((index, artifact) in pkg.artifacts.sortedWith(
                compareBy(
                    ModelCenterArtifact::role,
                    ModelCenterArtifact::artifactId,
                    ModelCenterArtifact::variantId,
                    ModelCenterArtifact::relativePath
                )
            ).withIndex()) {
                val prefix = "route.$routeName.artifact.$index"
                builder.digestField("$prefix.artifact_id", artifact.artifactId)
                builder.digestField("$prefix.variant_id", artifact.variantId)
                builder.digestField("$prefix.role", artifact.role)
                builder.digestField("$prefix.framework", artifact.framework)
                builder.digestField("$prefix.format", artifact.format)
                builder.digestField("$prefix.quantization", artifact.quantization)
                builder.digestField("$prefix.relative_path", artifact.relativePath)
                builder.digestField("$prefix.sha256", artifact.sha256)
                builder.digestField("$prefix.plain_sha256", artifact.plainSha256)
            }
            // Sorting by priority first makes runtime.0 the lowest priority value. Ties are broken
            // by id, variant, framework and backend.
            for ((index, runtime) in pkg.runtimeChain.sortedWith(
                compareBy(
                    ModelCenterRuntimeSpec::priority,
                    ModelCenterRuntimeSpec::runtimeId,
                    ModelCenterRuntimeSpec::variantId,
                    ModelCenterRuntimeSpec::framework,
                    ModelCenterRuntimeSpec::backend
                )
            ).withIndex()) {
                val prefix = "route.$routeName.runtime.$index"
                builder.digestField("$prefix.runtime_id", runtime.runtimeId)
                builder.digestField("$prefix.variant_id", runtime.variantId)
                builder.digestField("$prefix.framework", runtime.framework)
                builder.digestField("$prefix.backend", runtime.backend)
                builder.digestField("$prefix.model_path", runtime.modelPath)
                builder.digestField("$prefix.param_path", runtime.paramPath)
                builder.digestField("$prefix.cache_path", runtime.cachePath)
                // A null useGpu or threads hashes as an empty string, which stays distinct from
                // "false" or "0".
                builder.digestField("$prefix.use_gpu", runtime.useGpu?.toString().orEmpty())
                builder.digestField("$prefix.threads", runtime.threads?.toString().orEmpty())
                builder.digestField("$prefix.precision", runtime.precision)
                builder.digestField("$prefix.priority", runtime.priority.toString())
            }
        }
        return sha256Hex(builder.toString())
    }

    companion object {
        private val REQUIRED_ROUTES = setOf(
            RouteKey.PACKED_320,
            RouteKey.PACKED_640,
            RouteKey.FULL_FALLBACK
        )

        /**
         * Throws IllegalStateException when the response has no strategy. A malformed strategy
         * also throws, from `build`.
         */
        fun fromResponse(response: ModelCenterResolveResponse): PackedInferenceStrategy =
            fromResponseOrNull(response) ?: error("Packed inference strategy missing")

        /**
         * Returns null only when the strategy block is absent. An invalid strategy still throws
         * instead of returning null.
         */
        fun fromResponseOrNull(response: ModelCenterResolveResponse): PackedInferenceStrategy? {
            val strategy = response.strategy ?: return null
            return build(response, strategy)
        }

        private fun build(
            response: ModelCenterResolveResponse,
            config: ModelCenterStrategyConfig
        ): PackedInferenceStrategy {
            check(config.strategyId.isNotBlank()) { "strategy.strategy_id must not be blank" }
            // Zero and negative frame rates are rejected.
            check(config.preprocessFps > 0) { "strategy.preprocess_fps must be positive" }
            val contracts = PackedInferenceContracts.fromNetwork(config)
            // Every route is checked against this one full-frame contract, whatever its own input
            // mode.
            val full = contracts.toFullFrameContract()
            // The packed routes must be PACKED_ROI at exactly 320x320 and 640x640. The fallback
            // must be FULL_FRAME, and its size is pinned to the response's top-level package spec
            // instead.
            val routes = mapOf(
                RouteKey.PACKED_320 to buildRoute(
                    routeKey = RouteKey.PACKED_320,
                    mcp = config.modelRoutes.packed320,
                    expectedMode = DetectionInputMode.PACKED_ROI,
                    expectedWidth = 320,
                    expectedHeight = 320,
                    strategyContract = full,
                    fallbackSpec = null
                ),
                RouteKey.PACKED_640 to buildRoute(
                    routeKey = RouteKey.PACKED_640,
                    mcp = config.modelRoutes.packed640,
                    expectedMode = DetectionInputMode.PACKED_ROI,
                    expectedWidth = 640,
                    expectedHeight = 640,
                    strategyContract = full,
                    fallbackSpec = null
                ),
                RouteKey.FULL_FALLBACK to buildRoute(
                    routeKey = RouteKey.FULL_FALLBACK,
                    mcp = config.modelRoutes.fullFallback,
                    expectedMode = DetectionInputMode.FULL_FRAME,
                    expectedWidth = null,
                    expectedHeight = null,
                    strategyContract = full,
                    fallbackSpec = DetectionModelSpec.fromPackage(response.packageInfo)
                )
            )
            return PackedInferenceStrategy(
                strategyId = config.strategyId,
                strategyVersion = config.strategyVersion,
                preprocessFps = config.preprocessFps,
                lua = config.lua,
                contracts = contracts,
                routes = routes
            )
        }

        private fun buildRoute(
            routeKey: RouteKey,
            mcp: ModelCenterPackage?,
            expectedMode: DetectionInputMode,
            expectedWidth: Int?,
            expectedHeight: Int?,
            strategyContract: DetectionLabelContract,
            fallbackSpec: DetectionModelSpec?
        ): PackedModelRoute {
            // Any missing route aborts the whole strategy, and the message names the route's wire
            // key.
            val routePackage = checkNotNull(mcp) {
                "strategy.model_routes.${routeKey.wireName} missing"
            }
            val networkSpec = checkNotNull(routePackage.modelSpec) {
                "strategy.model_routes.${routeKey.wireName}.model_spec missing"
            }
            val spec = DetectionModelSpec.fromNetwork(networkSpec)
            if (expectedWidth != null) {
                check(spec.inputWidth == expectedWidth) { "${routeKey.wireName} input_width must be $expectedWidth" }
            }
            if (expectedHeight != null) {
                check(spec.inputHeight == expectedHeight) { "${routeKey.wireName} input_height must be $expectedHeight" }
            }
            // The fallback has to accept the same input shape as the top-level package model, e.g.
            // 640x640 against 640x640. A 640x640 fallback against a 1280x1280 package fails.
            if (fallbackSpec != null) {
                check(spec.inputWidth == fallbackSpec.inputWidth && spec.inputHeight == fallbackSpec.inputHeight) {
                    "${routeKey.wireName} input shape ${spec.inputWidth}x${spec.inputHeight} must match fallback ${fallbackSpec.inputWidth}x${fallbackSpec.inputHeight}"
                }
            }
            val inputMode = DetectionInputMode.fromWireValue(networkSpec.inputMode)
            val contract = DetectionLabelContract(
                inputMode = inputMode,
                labelSetId = networkSpec.labelSetId.ifBlank { strategyContract.labelSetId },
                classOrderDigest = networkSpec.classOrderDigest.ifBlank { strategyContract.classOrderDigest }
            )
            // Checked after the contract is built, so an unknown wire value fails inside
            // `fromWireValue` before reaching this check.
            check(contract.inputMode == expectedMode) {
                "${routeKey.wireName} input_mode must be ${expectedMode.wireValue}"
            }
            // Runs after the blanks are filled in, so only values the route explicitly overrides
            // can conflict.
            strategyContract.requireCompatibleWith(contract, routeKey.wireName)
            return PackedModelRoute(
                routeKey = routeKey,
                packageInfo = routePackage,
                spec = spec,
                contract = contract
            )
        }
    }
}

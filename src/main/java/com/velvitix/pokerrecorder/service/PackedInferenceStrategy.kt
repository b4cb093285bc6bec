/*
 * Turns a model-center resolve response into a validated three-route inference strategy and gives
 * it a stable fingerprint. The companion's fromResponse and fromResponseOrNull pass the response's
 * strategy config to build. build checks the strategy-level fields, derives a full-frame label
 * contract and calls buildRoute once per fixed route key. Any failed check throws
 * IllegalStateException. On the built value, contentDigest writes the Lua bindings, contracts and
 * sorted routes as labelled fields through digestField and hashes the result with sha256Hex.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.service.PackedInferenceStrategyKt.ifBlankOrNull

import com.velvitix.pokerrecorder.service.PackedInferenceStrategyKt.digestField
import com.velvitix.pokerrecorder.service.PackedInferenceStrategyKt.sha256Hex

import com.velvitix.pokerrecorder.network.model.config.ModelCenterArtifact
import com.velvitix.pokerrecorder.network.model.config.ModelCenterLuaBindings
import com.velvitix.pokerrecorder.network.model.config.ModelCenterPackage
import com.velvitix.pokerrecorder.network.model.config.ModelCenterResolveResponse
import com.velvitix.pokerrecorder.network.model.config.ModelCenterRuntimeSpec
import com.velvitix.pokerrecorder.network.model.config.ModelCenterStrategyConfig

import unnamed.RouteKey

/**
 * equals and hashCode cover only these six constructor properties; contentDigest and isComplete
 * live in the body, so they take no part in equality.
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
     * Extra keys do not affect the result. build always puts all three required keys in the map,
     * so only a directly constructed instance can be incomplete.
     */
    val isComplete: Boolean
        get() = routes.keys.containsAll(REQUIRED_ROUTES)
    /**
     * The digest is computed on first read and then cached for the instance. Kotlin's default lazy
     * is synchronized, so concurrent first reads compute it only once.
     */
    val contentDigest: String by lazy { computeContentDigest() }

    // Hashes all strategy fields; routes, artifacts and runtimes are sorted first so the digest is order-independent.
    private fun computeContentDigest(): String {
        // Each digestField call appends one labelled entry, so the order of calls below is part of
        // the digest format.
        val builder = StringBuilder()
        // strategyVersion is never passed to digestField, so two strategies that differ only in
        // version get the same digest.
        digestField(builder, "strategy_id", strategyId)
        digestField(builder, "preprocess_fps", preprocessFps.toString())
        digestField(builder, "contracts.label_set_id", contracts.labelSetId)
        digestField(builder, "contracts.class_order_digest", contracts.classOrderDigest)
        digestField(builder, "contracts.preprocess_output_contract", contracts.preprocessOutputContract)
        digestField(builder, "contracts.coordinate_contract", contracts.coordinateContract)
        digestField(builder, "lua.preprocess_lua_id", lua.preprocessLuaId)
        digestField(builder, "lua.preprocess_lua_checksum", ifBlankOrNull(lua.preprocessLuaArtifact?.checksum, lua.preprocessLuaChecksum))
        // An absent artifact reaches digestField as an empty id and version via orEmpty, the same
        // entries as an artifact whose fields are empty strings.
        digestField(builder, "lua.preprocess_lua_artifact.id", lua.preprocessLuaArtifact?.id.orEmpty())
        digestField(builder, "lua.preprocess_lua_artifact.version", lua.preprocessLuaArtifact?.version.orEmpty())
        digestField(builder, "lua.business_lua_id", lua.businessLuaId)
        digestField(builder, "lua.business_lua_checksum", ifBlankOrNull(lua.businessLuaArtifact?.checksum, lua.businessLuaChecksum))
        digestField(builder, "lua.business_lua_artifact.id", lua.businessLuaArtifact?.id.orEmpty())
        digestField(builder, "lua.business_lua_artifact.version", lua.businessLuaArtifact?.version.orEmpty())
        // Routes are ordered by the string value of their key, so the same routes give the same
        // digest whatever order the map iterates in.
        for ((routeKey, route) in routes.entries.sortedBy { it.key.value }) {
            val pkg = route.packageInfo
            val routeName = routeKey.value
            digestField(builder, "route.$routeName.package_id", pkg.packageId)
            digestField(builder, "route.$routeName.package_version", pkg.packageVersion)
            digestField(builder, "route.$routeName.package_digest", pkg.packageDigest)
            digestField(builder, "route.$routeName.activation_mode", pkg.activationMode)
            digestField(builder, "route.$routeName.package_kind", pkg.packageKind)
            digestField(builder, "route.$routeName.task", pkg.task)
            digestField(builder, "route.$routeName.label_space", pkg.labelSpace)
            // Enums are hashed by wireValue, not by enum name, so the digest follows the wire
            // representation.
            digestField(builder, "route.$routeName.spec.architecture", route.spec.architecture.wireValue)
            digestField(builder, "route.$routeName.spec.input_width", route.spec.inputWidth.toString())
            digestField(builder, "route.$routeName.spec.input_height", route.spec.inputHeight.toString())
            digestField(builder, "route.$routeName.spec.preprocess", route.spec.preprocess)
            digestField(builder, "route.$routeName.contract.input_mode", route.contract.inputMode.wireValue)
            digestField(builder, "route.$routeName.contract.label_set_id", route.contract.labelSetId)
            digestField(builder, "route.$routeName.contract.class_order_digest", route.contract.classOrderDigest)
            // Artifacts are sorted by role, then artifactId, variantId and relativePath, each key
            // breaking ties left by the one before. The sorted index becomes part of the label. A
            // reordered input list hashes the same, but adding an artifact that sorts early shifts
            // the index of every later one.
            for ((index, artifact) in pkg.artifacts.sortedWith(
                compareBy(
                    ModelCenterArtifact::role,
                    ModelCenterArtifact::artifactId,
                    ModelCenterArtifact::variantId,
                    ModelCenterArtifact::relativePath
                )
            ).withIndex()) {
                val prefix = "route.$routeName.artifact.$index"
                digestField(builder, "$prefix.artifact_id", artifact.artifactId)
                digestField(builder, "$prefix.variant_id", artifact.variantId)
                digestField(builder, "$prefix.role", artifact.role)
                digestField(builder, "$prefix.framework", artifact.framework)
                digestField(builder, "$prefix.format", artifact.format)
                digestField(builder, "$prefix.quantization", artifact.quantization)
                digestField(builder, "$prefix.relative_path", artifact.relativePath)
                digestField(builder, "$prefix.sha256", artifact.sha256)
                digestField(builder, "$prefix.plain_sha256", artifact.plainSha256)
            }
            // Runtimes are ordered by priority first. Given priorities 2 and 1, the priority-1
            // runtime gets index 0 and the label prefix runtime.0, whatever its position in
            // runtimeChain.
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
                digestField(builder, "$prefix.runtime_id", runtime.runtimeId)
                digestField(builder, "$prefix.variant_id", runtime.variantId)
                digestField(builder, "$prefix.framework", runtime.framework)
                digestField(builder, "$prefix.backend", runtime.backend)
                digestField(builder, "$prefix.model_path", runtime.modelPath)
                digestField(builder, "$prefix.param_path", runtime.paramPath)
                digestField(builder, "$prefix.cache_path", runtime.cachePath)
                // A null flag or thread count is hashed as an empty string, while set values hash
                // as their text, such as "true" or "4".
                digestField(builder, "$prefix.use_gpu", runtime.useGpu?.toString().orEmpty())
                digestField(builder, "$prefix.threads", runtime.threads?.toString().orEmpty())
                digestField(builder, "$prefix.precision", runtime.precision)
                digestField(builder, "$prefix.priority", runtime.priority.toString())
            }
        }
        // The whole concatenated field text is hashed in one pass, so a change to any field
        // changes the result.
        return sha256Hex(builder.toString())
    }

    companion object {
        private val REQUIRED_ROUTES = setOf(
            RouteKey.PACKED_320,
            RouteKey.PACKED_640,
            RouteKey.FULL_FALLBACK
        )

        /**
         * error() throws IllegalStateException when the response carries no strategy block.
         */
        fun fromResponse(response: ModelCenterResolveResponse): PackedInferenceStrategy =
            fromResponseOrNull(response) ?: error("Packed inference strategy missing")

        /**
         * Returns null only when the strategy block is absent. A present but invalid strategy
         * still throws from build.
         */
        fun fromResponseOrNull(response: ModelCenterResolveResponse): PackedInferenceStrategy? {
            val strategy = response.strategy ?: return null
            return build(response, strategy)
        }

        private fun build(
            response: ModelCenterResolveResponse,
            config: ModelCenterStrategyConfig
        ): PackedInferenceStrategy {
            // These strategy-level checks run before any route is built, so a blank id or a
            // preprocessFps of 0 is reported before any route error.
            check(config.strategyId.isNotBlank()) { "strategy.strategy_id must not be blank" }
            check(config.preprocessFps > 0) { "strategy.preprocess_fps must be positive" }
            val contracts = PackedInferenceContracts.fromNetwork(config)
            // The full-frame contract is the baseline for all three routes, including the two
            // packed ones.
            val full = contracts.toFullFrameContract()
            // The buildRoute calls run in the order written, so when several routes are invalid,
            // the error reported is from the first failing one: packed320, then packed640, then
            // fullFallback.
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
            // A missing route package or model spec fails here with a message naming the route key
            // value.
            val routePackage = checkNotNull(mcp) {
                "strategy.model_routes.${routeKey.value} missing"
            }
            val networkSpec = checkNotNull(routePackage.modelSpec) {
                "strategy.model_routes.${routeKey.value}.model_spec missing"
            }
            val spec = DetectionModelSpec.fromNetwork(networkSpec)
            // Fixed sizes are enforced only when provided. For example, a packed640 spec of
            // 640x480 passes the width check but fails the height check.
            if (expectedWidth != null) {
                check(spec.inputWidth == expectedWidth) { "${routeKey.value} input_width must be $expectedWidth" }
            }
            if (expectedHeight != null) {
                check(spec.inputHeight == expectedHeight) { "${routeKey.value} input_height must be $expectedHeight" }
            }
            // Both dimensions must equal the fallback spec's. For example, 640x640 against a
            // 1280x736 fallback throws and reports both shapes.
            if (fallbackSpec != null) {
                check(spec.inputWidth == fallbackSpec.inputWidth && spec.inputHeight == fallbackSpec.inputHeight) {
                    "${routeKey.value} input shape ${spec.inputWidth}x${spec.inputHeight} must match fallback ${fallbackSpec.inputWidth}x${fallbackSpec.inputHeight}"
                }
            }
            // The input mode is read from the raw network spec's wire value, not from the
            // converted DetectionModelSpec.
            val inputMode = DetectionInputMode.Companion.fromWireValue(networkSpec.inputMode)
            // A blank labelSetId or classOrderDigest on the route inherits the strategy's value.
            // An empty route labelSetId thus becomes strategyContract.labelSetId before the checks
            // below.
            val contract = DetectionLabelContract(
                inputMode = inputMode,
                labelSetId = networkSpec.labelSetId.ifBlank { strategyContract.labelSetId },
                classOrderDigest = networkSpec.classOrderDigest.ifBlank { strategyContract.classOrderDigest }
            )
            // The mode is checked only after the contract is built. A packed route declaring
            // full-frame input, or the fallback declaring packed input, throws here.
            check(contract.inputMode == expectedMode) {
                "${routeKey.value} input_mode must be ${expectedMode.wireValue}"
            }
            // The merged route contract is then checked against the strategy-level contract, with
            // the route key value passed along.
            strategyContract.requireCompatibleWith(contract, routeKey.value)
            // The route keeps the original network package, which contentDigest later reads,
            // alongside the converted spec and the merged contract.
            return PackedModelRoute(
                routeKey,
                routePackage,
                spec,
                contract
            )
        }
    }
}

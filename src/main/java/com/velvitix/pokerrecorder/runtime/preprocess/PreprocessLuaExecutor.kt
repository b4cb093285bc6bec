/*
 * Wraps a PreprocessLuaRuntime, native by default, and turns raw Lua results into typed
 * preprocessing settings. compileAndCache hands the script source to the runtime. The other
 * methods call into the runtime and translate its output through helpers in
 * PreprocessLuaExecutorKt. Both resolve methods catch exceptions from the runtime call and fall
 * back to defaults, whereas execute returns null when the runtime gives no output.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

class PreprocessLuaExecutor(
    private val runtime: PreprocessLuaRuntime = NativePreprocessLuaRuntime(),
) {
    fun compileAndCache(source: String): Boolean {
        return runtime.compileAndCache(source)
    }

    /**
     * A null runtime output yields null here rather than a default plan.
     */
    fun execute(input: Map<String, Any?>): PreprocessLuaDecision? {
        val output = runtime.execute(input) ?: return null
        return PreprocessLuaDecision(
            preprocessFps = PREPROCESS_FPS,
            planType = PreprocessLuaExecutorKt.stringValue(output, "plan_type") ?: PLAN_DROPPED,
            targetSize = PreprocessLuaExecutorKt.targetSizeValue(output, "target_size"),
            minRegionAreaPx = PreprocessLuaExecutorKt.minRegionAreaValue(output),
            minRegionSamplePoints = PreprocessLuaExecutorKt.minRegionSamplePointsValue(output),
            stableMinSupportRatio = PreprocessLuaExecutorKt.stableMinSupportRatioValue(output),
            horizontalMergeGapSamplePoints = PreprocessLuaExecutorKt.horizontalMergeGapSamplePointsValue(output),
            maxRoiUpscale = PreprocessLuaExecutorKt.doubleValue(output, "max_roi_upscale") ?: 2.0,
            overlaySplit = PreprocessLuaExecutorKt.overlaySplitValue(output),
        )
    }

    /**
     * Calls the Lua function active_region_color_rules and chooses a parser by the shape of its
     * output; each path passes cacheKeyDigest through unchanged.
     */
    fun resolveActiveRegionColorRules(
        context: PreprocessGameContext,
        cacheKeyDigest: String = "",
    ): ActiveRegionColorRuleResolution {
        val result = runCatching {
            runtime.executeFunction(
                "active_region_color_rules",
                context.toLuaMap(),
            )
        }
        // Any exception from the script call yields default-only rules tagged lua_exception.
        if (result.isFailure) {
            return ActiveRegionColorRuleResolution.defaultOnly(
                fallbackReason = "lua_exception",
                cacheKeyDigest = cacheKeyDigest,
            )
        }
        // A list is parsed as the legacy format and a map as the structured one; nil becomes
        // missing_or_nil and any other type output_not_list.
        return when (val output = result.getOrNull()) {
            null -> ActiveRegionColorRuleResolution.defaultOnly(
                fallbackReason = "missing_or_nil",
                cacheKeyDigest = cacheKeyDigest,
            )
            is List<*> -> PreprocessLuaExecutorKt.parseLegacyColorRuleList(output, cacheKeyDigest)
            is Map<*, *> -> PreprocessLuaExecutorKt.parseStructuredColorRules(output, cacheKeyDigest)
            else -> ActiveRegionColorRuleResolution.defaultOnly(
                fallbackReason = "output_not_list",
                cacheKeyDigest = cacheKeyDigest,
            )
        }
    }

    fun resolvePreprocessNativeParams(context: PreprocessGameContext): PreprocessNativeParams {
        // Computed first so it serves both as the fallback and as the base given to
        // cardSuitRecognitionConfigValue.
        val defaultConfig = CardSuitRecognitionConfig.compatibilityDefaults(context)
        @Suppress("UNCHECKED_CAST")
        val output = runCatching {
            runtime.executeFunction(
                "preprocess_native_params",
                context.toLuaMap(),
            )
        }.getOrNull() as? Map<String, Any?> ?: return PreprocessNativeParams(cardSuitRecognition = defaultConfig)

        return PreprocessNativeParams(
            stableMinSupportRatio = PreprocessLuaExecutorKt.stableMinSupportRatioValue(output),
            cardSuitRecognition = PreprocessLuaExecutorKt.cardSuitRecognitionConfigValue(output, defaultConfig),
            frameColorSkip = PreprocessLuaExecutorKt.frameColorSkipValue(output),
        )
    }

    companion object {
        /**
         * Every decision from execute reports this rate.
         */
        const val PREPROCESS_FPS = 15
        /**
         * PLAN_DROPPED also serves as execute's fallback plan type.
         */
        const val PLAN_FULL_FRAME = "full_frame"
        const val PLAN_PACKED = "packed"
        const val PLAN_DROPPED = "dropped"
        const val PLAN_NO_ACTIVE = "no_active"
    }
}

/*
 * Builds one-line text summaries of model-center resolve responses, packed strategies and their
 * routes for logs, plus helpers that pick artifact fields, classify artifact errors and turn
 * runtime capabilities into a telemetry map. routePackages is the shared source for the per-route
 * summaries: it gathers whichever of packed_320, packed_640 and full_fallback are present.
 * routePackageVersionSummary and routeRuntimeChainSummary then map each of its entries through a
 * formatter and join the results with "|". Most string fields pass through logValue. The functions
 * keep no state and can be called in any order.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.functions.Function1;

import kotlin.Result;

import kotlin.collections.ArraysKt;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.velvitix.pokerrecorder.network.model.config.ModelCenterArtifact;
import com.velvitix.pokerrecorder.network.model.config.ModelCenterModelRoutes;
import com.velvitix.pokerrecorder.network.model.config.ModelCenterPackage;
import com.velvitix.pokerrecorder.network.model.config.ModelCenterResolveResponse;
import com.velvitix.pokerrecorder.network.model.config.ModelCenterRuntimeCapabilities;
import com.velvitix.pokerrecorder.network.model.config.ModelCenterRuntimeSpec;
import com.velvitix.pokerrecorder.network.model.config.ModelCenterStrategyConfig;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import unnamed.StringHelper;

public final class ModelCenterManagerKt {
    /**
     * Public bridge so the lambda in routeRuntimeChainSummary can reach the private formatter for
     * one route entry.
     */
    public static CharSequence routeRuntimeChainEntry(Map.Entry entry) {
        return routeRuntimeChainEntryText$lambda(entry);
    }

    /**
     * Falls back to the artifact format when the framework is blank, so callers get
     * one of the two fields.
     */
    static final String artifactFramework(ModelCenterArtifact artifact) {
        String framework = artifact.getFramework();
        // isBlank also treats whitespace-only text as blank, so a framework of "  " falls back to
        // the format too.
        if (StringsKt.isBlank(framework)) {
            return artifact.getFormat();
        }
        return framework;
    }

    /**
     * Public bridge so the lambda in routePackageVersionSummary can reach the private entry
     * formatter.
     */
    public static CharSequence routePackageVersionEntry(Map.Entry entry) {
        return routePackageVersionEntryText(entry);
    }

    /**
     * Public bridge used by the runtime chain lambda to format each runtime spec in a route's
     * chain.
     */
    public static CharSequence runtimeSpecSummary(ModelCenterRuntimeSpec spec) {
        return runtimeSpecText(spec);
    }

    /**
     * Every log field goes through here. A blank value prints as "-", so each
     * key=value slot keeps its place.
     */
    private static final String logValue(String value) {
        return StringsKt.isBlank(value) ? "-" : value;
    }

    /**
     * The three known artifact failure types map to fixed category strings. Any other throwable
     * yields its simple class name, so an IOException gives "IOException".
     */
    static final String modelArtifactErrorCategory(Throwable e) {
        if (e instanceof ArtifactDigestMismatch) {
            return "digest_mismatch";
        }
        if (e instanceof ArtifactDownloadInterrupted) {
            return "download_interrupted";
        }
        if (e instanceof ArtifactPreparationCancelled) {
            return "cancelled";
        }
        return e.getClass().getSimpleName();
    }

    /**
     * Builds the activation log line for one packed route. It holds thirteen fields joined with ",
     * ": selection identity from the response, the strategy's id, version and digest, then the
     * route's own package, artifact count and input size.
     */
    public static final String modelCenterPackedRouteActivationLogSummary(ModelCenterResolveResponse response, PackedInferenceStrategy strategy, PackedModelRoute route) {
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(strategy, "strategy");
        Intrinsics.checkNotNullParameter(route, "route");
        String[] strArr = new String[13];
        // The package is read from the route, not the response, so the routePackage* fields
        // describe the route while the selectionPackage* fields describe the response's package.
        ModelCenterPackage packageInfo = route.getPackageInfo();
        strArr[0] = StringHelper.concat("selectionId=", logValue(response.getSelectionId()));
        strArr[1] = StringHelper.concat("matchedRuleId=", logValue(response.getMatchedRuleId()));
        strArr[2] = StringHelper.concat("selectionPackageId=", logValue(response.getPackageInfo().getPackageId()));
        strArr[3] = StringHelper.concat("selectionPackageVersion=", logValue(response.getPackageInfo().getPackageVersion()));
        strArr[4] = StringHelper.concat("strategyId=", logValue(strategy.getStrategyId()));
        strArr[5] = StringHelper.concat("strategyVersion=", logValue(strategy.getStrategyVersion()));
        strArr[6] = StringHelper.concat("strategyContentDigest=", logValue(strategy.getContentDigest()));
        // The route key is not passed through logValue, so a blank key prints as an empty value
        // after "route=".
        strArr[7] = "route=".concat(route.getKey().value);
        strArr[8] = StringHelper.concat("routePackageId=", logValue(packageInfo.getPackageId()));
        strArr[9] = StringHelper.concat("routePackageVersion=", logValue(packageInfo.getPackageVersion()));
        strArr[10] = StringHelper.concat("routePackageDigest=", logValue(packageInfo.getPackageDigest()));
        strArr[11] = "artifactCount=" + packageInfo.getArtifacts().size();
        // For example, a spec 320 wide and 320 high gives "input=320x320".
        strArr[12] = "input=" + route.getSpec().getInputWidth() + "x" + route.getSpec().getInputHeight();
        // A limit of -1 means no truncation, so the "..." marker is never applied; prefix and
        // postfix are empty.
        return CollectionsKt.joinToString((Iterable) CollectionsKt.listOf(strArr), ", ", "", "", -1, "...", null);
    }

    /**
     * Formats each present route as name=id@version and joins them with "|", skipping absent
     * routes. With only packed_640 at id "p", version "2", this gives "packed_640=p@2". With no
     * routes present the result is an empty string.
     */
    private static final String modelCenterRouteVersions(ModelCenterModelRoutes routes) {
        ModelCenterPackage packed320 = routes.getPacked320();
        String packed320Text = packed320 != null
                ? StringHelper.concat4("packed_320=", logValue(packed320.getPackageId()), "@", logValue(packed320.getPackageVersion()))
                : null;
        ModelCenterPackage packed640 = routes.getPacked640();
        String packed640Text = packed640 != null
                ? StringHelper.concat4("packed_640=", logValue(packed640.getPackageId()), "@", logValue(packed640.getPackageVersion()))
                : null;
        ModelCenterPackage fullFallback = routes.getFullFallback();
        // filterNotNull drops absent routes but keeps the fixed order packed_320, packed_640,
        // full_fallback.
        return CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{packed320Text, packed640Text, fullFallback != null ? StringHelper.concat4("full_fallback=", logValue(fullFallback.getPackageId()), "@", logValue(fullFallback.getPackageVersion())) : null}), "|", "", "", -1, "...", null);
    }

    /**
     * Builds the version log line for a resolve response. The six selection and package fields are
     * always present; strategy id, version, content digest and route versions are appended only
     * when the response carries a strategy.
     */
    public static final String modelCenterVersionLogSummary(ModelCenterResolveResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        String[] strArr = new String[6];
        ModelCenterPackage packageInfo = response.getPackageInfo();
        strArr[0] = StringHelper.concat("selectionId=", logValue(response.getSelectionId()));
        strArr[1] = StringHelper.concat("matchedRuleId=", logValue(response.getMatchedRuleId()));
        strArr[2] = StringHelper.concat("selectionSource=", logValue(response.getSelectionSource()));
        strArr[3] = StringHelper.concat("packageId=", logValue(packageInfo.getPackageId()));
        strArr[4] = StringHelper.concat("packageVersion=", logValue(packageInfo.getPackageVersion()));
        strArr[5] = StringHelper.concat("packageDigest=", logValue(packageInfo.getPackageDigest()));
        ArrayList<String> parts = CollectionsKt.arrayListOf(strArr);
        ModelCenterStrategyConfig strategy = response.getStrategy();
        if (strategy != null) {
            parts.add("strategyId=" + logValue(strategy.getStrategyId()));
            parts.add("strategyVersion=" + logValue(strategy.getStrategyVersion()));
            String routeVersions = null;
            Object digestResult;
            // Building the packed strategy can throw. The exception is caught and stored as a
            // Result failure instead of propagating, so the summary is still produced; a null
            // strategy likewise gives a null digest.
            try {
                PackedInferenceStrategy packedStrategy = PackedInferenceStrategy.Companion.fromResponseOrNull(response);
                if (packedStrategy != null) {
                    digestResult = packedStrategy.getContentDigest();
                } else {
                    digestResult = null;
                }
            } catch (Throwable e) {
                digestResult = ResultKt.createFailure(e);
            }
            // A failed strategy parse counts as a missing digest
            String strategyContentDigest = (String) (digestResult instanceof Result.Failure ? null : digestResult);
            // Unlike other fields, a blank digest is left out entirely rather
            // than logged as "-".
            if (strategyContentDigest != null) {
                if (StringsKt.isBlank(strategyContentDigest)) {
                    strategyContentDigest = null;
                }
                if (strategyContentDigest != null) {
                    parts.add("strategyContentDigest=" + logValue(strategyContentDigest));
                }
            }
            // routeVersions is added only when the joined route text is not blank.
            String routeVersionText = modelCenterRouteVersions(strategy.getModelRoutes());
            if (!StringsKt.isBlank(routeVersionText)) {
                routeVersions = routeVersionText;
            }
            if (routeVersions != null) {
                parts.add("routeVersions=".concat(routeVersions));
            }
        }
        // All collected parts are joined with ", " without truncation.
        return CollectionsKt.joinToString(parts, ", ", "", "", -1, "...", null);
    }

    /**
     * For an artifact with a non-blank encryptionScheme, a trailing ".enc" is removed so the path
     * names the decrypted file. The suffix test runs on a lowercase copy but the cut is made on
     * the original, so "m/a.BIN.ENC" becomes "m/a.BIN". Unencrypted artifacts keep their path even
     * when it ends in ".enc".
     */
    static final String resolvedModelCenterArtifactRelativePath(ModelCenterArtifact artifact) {
        if (!StringsKt.isBlank(artifact.getEncryptionScheme())) {
            String lowerPath = artifact.getRelativePath().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerPath, "toLowerCase(...)");
            if (StringsKt.endsWith(lowerPath, ".enc", false)) {
                // Drops exactly the four suffix characters, whatever their case.
                return artifact.getRelativePath().substring(0, artifact.getRelativePath().length() - ".enc".length());
            }
        }
        return artifact.getRelativePath();
    }

    /**
     * Produces one "key=id@version:activationMode" item per present route, joined with "|"; with
     * no routes the result is empty.
     */
    static final String routePackageVersionSummary(ModelCenterResolveResponse response) {
        return CollectionsKt.joinToString((Iterable) routePackages(response).entrySet(), "|", "", "", -1, "...", (Function1) e -> routePackageVersionEntry((Map.Entry) e));
    }

    private static final CharSequence routePackageVersionEntryText(Map.Entry entry) {
        Intrinsics.checkNotNullParameter(entry, "<destruct>");
        String key = (String) entry.getKey();
        ModelCenterPackage value = (ModelCenterPackage) entry.getValue();
        String packageIdText = logValue(value.getPackageId());
        String packageVersionText = logValue(value.getPackageVersion());
        String activationModeText = logValue(value.getActivationMode());
        return new StringBuilder().append(key).append("=").append(packageIdText).append("@").append(packageVersionText).append(":").append(activationModeText).toString();
    }

    /**
     * Collects the present route packages under fixed keys. The result is an empty map when the
     * response has no strategy or the strategy has no model routes. The three keys are distinct,
     * so toMap keeps every present route, in the order packed_320, packed_640, full_fallback.
     */
    static final Map<String, ModelCenterPackage> routePackages(ModelCenterResolveResponse response) {
        ModelCenterStrategyConfig strategy = response.getStrategy();
        Pair fullFallbackPair = null;
        ModelCenterModelRoutes modelRoutes;
        if (strategy != null) {
            modelRoutes = strategy.getModelRoutes();
        } else {
            modelRoutes = null;
        }
        ModelCenterPackage packed320;
        Pair packed320Pair;
        if (modelRoutes != null && (packed320 = modelRoutes.getPacked320()) != null) {
            packed320Pair = new Pair("packed_320", packed320);
        } else {
            packed320Pair = null;
        }
        ModelCenterPackage packed640;
        Pair packed640Pair;
        if (modelRoutes != null && (packed640 = modelRoutes.getPacked640()) != null) {
            packed640Pair = new Pair("packed_640", packed640);
        } else {
            packed640Pair = null;
        }
        if (modelRoutes != null) {
            ModelCenterPackage fullFallback = modelRoutes.getFullFallback();
            if (fullFallback != null) {
                fullFallbackPair = new Pair("full_fallback", fullFallback);
            }
        }
        return MapsKt.toMap((Iterable) ArraysKt.filterNotNull(new Pair[]{packed320Pair, packed640Pair, fullFallbackPair}));
    }

    /**
     * Each route becomes key=chain, where the chain's runtime specs are joined by ">" and routes
     * by "|". For example, two specs with blank ids give
     * "packed_320=mnn_gpu/mnn/gpu>tflite_cpu/tflite/cpu".
     */
    static final String routeRuntimeChainSummary(ModelCenterResolveResponse response) {
        return CollectionsKt.joinToString((Iterable) routePackages(response).entrySet(), "|", "", "", -1, "...", (Function1) e -> routeRuntimeChainEntry((Map.Entry) e));
    }

    private static final CharSequence routeRuntimeChainEntryText$lambda(Map.Entry entry) {
        Intrinsics.checkNotNullParameter(entry, "<destruct>");
        // An empty runtime chain yields just "key=".
        return StringHelper.concat3((String) entry.getKey(), "=", CollectionsKt.joinToString((Iterable) ((ModelCenterPackage) entry.getValue()).getRuntimeChain(), ">", "", "", -1, "...", (Function1) r -> runtimeSpecSummary((ModelCenterRuntimeSpec) r)));
    }

    /**
     * When runtimeId is blank, framework_backend stands in as the id. Id, framework
     * and backend are then joined with "/".
     */
    private static final CharSequence runtimeSpecText(ModelCenterRuntimeSpec runtime) {
        Intrinsics.checkNotNullParameter(runtime, "runtime");
        String runtimeId = runtime.getRuntimeId();
        // For example, an empty id with framework "ncnn" and backend "vulkan" gives
        // "ncnn_vulkan/ncnn/vulkan".
        return CollectionsKt.joinToString((Iterable) CollectionsKt.listOf(new String[]{StringsKt.isBlank(runtimeId) ? StringHelper.concat3(runtime.getFramework(), "_", runtime.getBackend()) : runtimeId, runtime.getFramework(), runtime.getBackend()}), "/", "", "", -1, "...", null);
    }

    /**
     * Maps seven fixed keys to the nullable Booleans as reported, so an unknown capability appears
     * as a null value rather than a missing key.
     */
    static final Map<String, Object> toTelemetryProperties(ModelCenterRuntimeCapabilities capabilities) {
        Pair[] properties = new Pair[7];
        Boolean supportsMnn = capabilities.getSupportsMnn();
        properties[0] = new Pair("supports_mnn", supportsMnn);
        Boolean supportsTflite = capabilities.getSupportsTflite();
        properties[1] = new Pair("supports_tflite", supportsTflite);
        Boolean supportsNcnn = capabilities.getSupportsNcnn();
        properties[2] = new Pair("supports_ncnn", supportsNcnn);
        Boolean supportsNcnnVulkan = capabilities.getSupportsNcnnVulkan();
        properties[3] = new Pair("supports_ncnn_vulkan", supportsNcnnVulkan);
        Boolean mnnGpuCompatible = capabilities.getMnnGpuCompatible();
        properties[4] = new Pair("mnn_gpu_compatible", mnnGpuCompatible);
        Boolean tfliteGpuSupported = capabilities.getTfliteGpuSupported();
        properties[5] = new Pair("tflite_gpu_supported", tfliteGpuSupported);
        Boolean vulkanCompatible = capabilities.getVulkanCompatible();
        properties[6] = new Pair("vulkan_compatible", vulkanCompatible);
        // mapOf with an array of pairs keeps this insertion order when the map is iterated.
        return MapsKt.mapOf(properties);
    }
}

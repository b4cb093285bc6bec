/*
 * Builds the cache key that identifies one runtime benchmark from the device bucket, the active
 * model selection, the ground truth and the candidate routes. build first calls the device-bucket
 * supplier, then hashes a signature of the selected package. It then picks a routing-set digest
 * and hashes each group of routes into a map keyed by route key. Finally it adds the ground
 * truth's asset id, its schema version and a SHA-256 of its Gson JSON. The public static helpers
 * forward to private lambdas that sort and render routes.
 */
package com.velvitix.pokerrecorder.runtime.benchmark;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.velvitix.pokerrecorder.service.ModelCenterManager;
import com.velvitix.pokerrecorder.service.PackedInferenceStrategy;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CompositionDefaultProvider;

public final class DefaultRuntimeBenchmarkCacheKeyProvider implements RuntimeBenchmarkCacheKeyProvider {

    /**
     * Serializes the ground truth for hashing, so a Gson configured differently, for example with
     * other naming or null handling, produces a different digest for the same data.
     */
    private final Gson gson;
    /**
     * Supplier invoked once per build; its result is cast to String, so it must return a String.
     */
    private final Function0 deviceBucketProvider;
    public static final int $stable = 8;

    /**
     * Passes mask 3 so that both the Gson and the device-bucket supplier take their defaults.
     */
    public DefaultRuntimeBenchmarkCacheKeyProvider() {
        this(null, null, 3, null);
    }

    public DefaultRuntimeBenchmarkCacheKeyProvider(Gson gson, Function0 deviceBucketProvider) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(deviceBucketProvider, "deviceBucketProvider");
        this.gson = gson;
        this.deviceBucketProvider = deviceBucketProvider;
    }

    /**
     * Bit 1 of mask replaces gson with a new Gson and bit 2 replaces the supplier with
     * defaultBucket. For example, mask 2 keeps the given Gson but uses the default bucket.
     */
    public DefaultRuntimeBenchmarkCacheKeyProvider(Gson gson, Function0 deviceBucketProvider, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new Gson() : gson, (mask & 2) != 0 ? (Function0) DefaultRuntimeBenchmarkCacheKeyProvider::defaultBucket : deviceBucketProvider);
    }

    /**
     * These public static wrappers only forward to the private lambdas, so the lambdas in
     * routeRuntimeDigests and the constructor's method reference can reach them.
     */
    public static CharSequence routeText(RuntimeBenchmarkRouteRuntime route) {
        return routeRuntimeDigests$lambda$10(route);
    }

    public static String defaultBucket() {
        return defaultDeviceBucket$lambda$0();
    }

    public static Comparable frameworkKey(RuntimeBenchmarkRouteRuntime route) {
        return frameworkKeyOf$lambda$6(route);
    }

    public static Comparable runtimeIdKey(RuntimeBenchmarkRouteRuntime route) {
        return runtimeIdKeyOf$lambda$9(route);
    }

    public static Comparable backendKey(RuntimeBenchmarkRouteRuntime route) {
        return backendKeyOf$lambda$7(route);
    }

    public static Comparable precisionKey(RuntimeBenchmarkRouteRuntime route) {
        return precisionKeyOf$lambda$8(route);
    }

    @Override
    public RuntimeBenchmarkCacheKey build(
            ModelCenterManager.ActiveModelSelection activeSelection,
            RuntimeBenchmarkGroundTruth groundTruth,
            List<RuntimeBenchmarkCandidatePhase> candidates) {
        Intrinsics.checkNotNullParameter(activeSelection, "selection");
        Intrinsics.checkNotNullParameter(groundTruth, "groundTruth");
        Intrinsics.checkNotNullParameter(candidates, "candidates");
        // The supplier is called before any hashing; a non-String result fails at this cast.
        String deviceBucket = (String) deviceBucketProvider.invoke();
        String activePackageSignature = selectionSignature(activeSelection);
        String routingSetDigest = routingSetDigest(activeSelection);
        Map<String, String> routeRuntimeDigests = routeRuntimeDigests(candidates);
        String assetId = groundTruth.getAssetId();
        int schemaVersion = groundTruth.getSchemaVersion();
        // The whole ground-truth object is hashed, not just its asset id and version, so a change
        // to any serialized field yields a new key.
        String json = gson.toJson(groundTruth);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        // The version string and the literal 13828L are placed unchanged into every key this
        // provider builds.
        return new RuntimeBenchmarkCacheKey(
                deviceBucket,
                "1.3.8",
                13828L,
                activePackageSignature,
                routingSetDigest,
                routeRuntimeDigests,
                assetId,
                schemaVersion,
                RuntimeBenchmarkCoordinatorKt.sha256Hex(json)
        );
    }

    /**
     * Joins package id, package version, package digest, packed content digest and primary
     * framework phase with "|" and returns the SHA-256 hex of the result. The limit of -1 means
     * nothing is truncated. For example, with no packed strategy and no phase the hashed text is
     * "id|ver|digest||".
     */
    private final String selectionSignature(ModelCenterManager.ActiveModelSelection selection) {
        String packedContentDigest;
        String packageId = selection.getResponse().getPackageInfo().getPackageId();
        String packageVersion = selection.getResponse().getPackageInfo().getPackageVersion();
        String packageDigest = selection.getResponse().getPackageInfo().getPackageDigest();
        PackedInferenceStrategy strategy = selection.getPackedStrategy();
        String str = "";
        // The assignment inside the condition makes a missing strategy and a strategy with a null
        // digest fall back to the same empty string.
        if (strategy == null || (packedContentDigest = strategy.getContentDigest()) == null) {
            packedContentDigest = "";
        }
        String primaryPhase = selection.getPrimaryFrameworkPhase();
        if (primaryPhase != null) {
            str = primaryPhase;
        }
        return RuntimeBenchmarkCoordinatorKt.sha256Hex(CollectionsKt.joinToString((Iterable) CollectionsKt.listOf(new String[]{packageId, packageVersion, packageDigest, packedContentDigest, str}), "|", "", "", -1, "...", null));
    }

    /**
     * Picks the most specific identifier available: first the packed strategy's content digest,
     * then the package digest, and only if that is blank the response's selection id.
     */
    private final String routingSetDigest(ModelCenterManager.ActiveModelSelection selection) {
        PackedInferenceStrategy strategy = selection.getPackedStrategy();
        if (strategy != null) {
            String packedDigest = strategy.getContentDigest();
            if (packedDigest != null) {
                return packedDigest;
            }
        }
        String packageDigest = selection.getResponse().getPackageInfo().getPackageDigest();
        // isBlank also treats a whitespace-only digest as missing, so "  " falls through to the
        // selection id.
        if (StringsKt.isBlank(packageDigest)) {
            return selection.getResponse().getSelectionId();
        }
        return packageDigest;
    }

    /**
     * Flattens the routes of all candidate phases and groups them by route key, keeping keys in
     * first-seen order. Each group is sorted, rendered with routeText, joined with "|" and hashed.
     * For example, routes ("a", "tflite", "gpu", "fp16") and ("b", "tflite", "cpu", "fp16") under
     * the same key sort cpu before gpu and hash "b/tflite/cpu/fp16|a/tflite/gpu/fp16".
     */
    private final Map<String, String> routeRuntimeDigests(List<RuntimeBenchmarkCandidatePhase> candidates) {
        ArrayList routes = new ArrayList<>();
        for (RuntimeBenchmarkCandidatePhase phase : candidates) {
            CollectionsKt.addAll(routes, (Iterable) phase.getRoutes());
        }
        // Group the routes by their route key, keeping insertion order.
        LinkedHashMap grouped = new LinkedHashMap<>();
        // Indexed loop over the flattened list; each new key gets its own list the first time it
        // is seen.
        int size = routes.size();
        int i = 0;
        while (i < size) {
            Object route = routes.get(i);
            i++;
            String key = ((RuntimeBenchmarkRouteRuntime) route).getRouteKey().key;
            Object group = grouped.get(key);
            if (group == null) {
                group = new ArrayList<>();
                grouped.put(key, group);
            }
            ((List) group).add(route);
        }
        // The map is sized for the number of groups, and LinkedHashMap keeps the grouped key order
        // in the result.
        Map digests = new LinkedHashMap<>(MapsKt.mapCapacity(grouped.size()));
        // Sorting makes each digest independent of the order in which candidates supply routes,
        // except for routes equal on all four keys, which keep their input order because
        // sortedWith is stable.
        for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
            // Sort by framework, backend, precision and runtime id before hashing.
            digests.put(entry.getKey(),
                    RuntimeBenchmarkCoordinatorKt.sha256Hex(CollectionsKt.joinToString((Iterable) CollectionsKt.sortedWith((Iterable) (List) entry.getValue(), ComparisonsKt.compareBy((Function1) r -> frameworkKey((RuntimeBenchmarkRouteRuntime) r), (Function1) r -> backendKey((RuntimeBenchmarkRouteRuntime) r), (Function1) r -> precisionKey((RuntimeBenchmarkRouteRuntime) r), (Function1) r -> runtimeIdKey((RuntimeBenchmarkRouteRuntime) r))), "|", "", "", -1, "...", (Function1) r -> routeText((RuntimeBenchmarkRouteRuntime) r))));
        }
        return digests;
    }

    /**
     * Sort-key extractors return the raw getter value; compareBy orders null values before
     * non-null ones.
     */
    private static final Comparable frameworkKeyOf$lambda$6(
            RuntimeBenchmarkRouteRuntime it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getFramework();
    }

    private static final Comparable backendKeyOf$lambda$7(
            RuntimeBenchmarkRouteRuntime it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getBackend();
    }

    private static final Comparable precisionKeyOf$lambda$8(
            RuntimeBenchmarkRouteRuntime it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getPrecision();
    }

    private static final Comparable runtimeIdKeyOf$lambda$9(
            RuntimeBenchmarkRouteRuntime it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getRuntimeId();
    }

    /**
     * Renders a route as runtimeId/framework/backend/precision. Only precision is null-guarded, so
     * a route without precision renders as "a/tflite/gpu/".
     */
    private static final CharSequence routeRuntimeDigests$lambda$10(
            RuntimeBenchmarkRouteRuntime route) {
        Intrinsics.checkNotNullParameter(route, "route");
        String runtimeId = route.getRuntimeId();
        String framework = route.getFramework();
        String backend = route.getBackend();
        String precision = route.getPrecision();
        return CollectionsKt.joinToString((Iterable) CollectionsKt.listOf(new String[]{runtimeId, framework, backend, precision == null ? "" : precision}), "/", "", "", -1, "...", null);
    }

    /**
     * Target of the defaultBucket method reference used when constructor bit 2 is set.
     */
    private static final String defaultDeviceBucket$lambda$0() {
        return RuntimeBenchmarkCoordinatorKt.defaultDeviceBucket();
    }
}

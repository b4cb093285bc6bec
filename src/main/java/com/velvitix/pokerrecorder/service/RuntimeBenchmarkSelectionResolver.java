/*
 * Decides whether the phase chosen by a calibrated benchmark ranking can actually run under the
 * current model selection, and returns that phase or null. resolve unwraps the ranking's selected
 * result and hands its phase to resolveCandidatePhase. That method requires a complete packed
 * strategy and confines every route key to the selection's routing set. It then asks the selection
 * for executable candidates per route and tests them with matches, which compares runtime id
 * exactly, framework and backend ignoring case, and precision after normalizedOptional.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.velvitix.pokerrecorder.network.model.config.ModelCenterRuntimeSpec;
import com.velvitix.pokerrecorder.runtime.benchmark.CalibratedRuntimeRanking;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCandidatePhase;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCandidateResult;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkRouteRuntime;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;


public final class RuntimeBenchmarkSelectionResolver {
    public static final int $stable = 0;
    public static final RuntimeBenchmarkSelectionResolver INSTANCE = new RuntimeBenchmarkSelectionResolver();

    private RuntimeBenchmarkSelectionResolver() {
    }

    public final RuntimeBenchmarkCandidatePhase resolve(ModelCenterManager.ActiveModelSelection selection, CalibratedRuntimeRanking calibratedRuntimeRanking, Context context) {
        RuntimeBenchmarkCandidatePhase phase;
        Intrinsics.checkNotNullParameter(selection, "selection");
        // Any of three cases yields null rather than an error: a missing ranking, a ranking with
        // no selected result, or a selected result without a phase.
        if (calibratedRuntimeRanking == null) {
            return null;
        }
        RuntimeBenchmarkCandidateResult selected = calibratedRuntimeRanking.getSelected();
        if (selected == null || (phase = selected.getPhase()) == null) {
            return null;
        }
        return resolveCandidatePhase(selection, phase, context);
    }

    public final RuntimeBenchmarkCandidatePhase resolveCandidatePhase(ModelCenterManager.ActiveModelSelection selection, RuntimeBenchmarkCandidatePhase phase, Context context) {
        boolean allRoutesRunnable;
        Intrinsics.checkNotNullParameter(selection, "selection");
        Intrinsics.checkNotNullParameter(phase, "phase");
        PackedInferenceStrategy packedStrategy = selection.getPackedStrategy();
        // A null or incomplete packed strategy rejects every phase, because the method falls
        // through to the final null.
        if (packedStrategy != null && packedStrategy.isComplete()) {
            // A phase with no routes is rejected, so an accepted phase always has at least one
            // route.
            if (phase.getRoutes().isEmpty()) {
                return null;
            }
            Iterable<RuntimeBenchmarkRouteRuntime> routeList = (Iterable) phase.getRoutes();
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(routeList, 10));
            // Routes are keyed by route key, so only distinct keys are checked against the routing
            // set. The initial map capacity is never below 16.
            Map routesByKey = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (RuntimeBenchmarkRouteRuntime route : routeList) {
                routesByKey.put(route.getRouteKey(), route);
            }
            // Every route key must belong to the selection's routing set. For route keys {a, b}
            // and routing keys {a, c}, b is missing and the phase is rejected.
            if (!selection.getRoutingSet().getRouteKeys().containsAll((Collection) routesByKey.keySet())) {
                return null;
            }
            Iterable<RuntimeBenchmarkRouteRuntime> routes = (Iterable) phase.getRoutes();
            allRoutesRunnable = true;
            if (!(routes instanceof Collection) || !((Collection) routes).isEmpty()) {
                // Every route needs at least one executable candidate matching its runtime.
                routeLoop:
                for (RuntimeBenchmarkRouteRuntime next : routes) {
                    // Candidates are requested per route by its key and framework. An empty list
                    // leaves the route unmatched, so it falls through to the rejection below.
                    Iterable<ModelCenterManager.ModelRuntimeCandidate> candidates = (Iterable) selection.runtimeExecutableCandidates(context, next.getRouteKey(), next.getFramework());
                    if (!(candidates instanceof Collection) || !((Collection) candidates).isEmpty()) {
                        for (ModelCenterManager.ModelRuntimeCandidate candidate : candidates) {
                            if (INSTANCE.matches(next, candidate)) {
                                continue routeLoop;
                            }
                        }
                    }
                    allRoutesRunnable = false;
                    break;
                }
            }
            // When accepted, the same phase object that was passed in is returned.
            return allRoutesRunnable ? phase : null;
        }
        return null;
    }

    public final boolean matches(RuntimeBenchmarkRouteRuntime runtimeBenchmarkRouteRuntime, ModelCenterManager.ModelRuntimeCandidate modelRuntimeCandidate) {
        Intrinsics.checkNotNullParameter(runtimeBenchmarkRouteRuntime, "routeRuntime");
        Intrinsics.checkNotNullParameter(modelRuntimeCandidate, "candidate");
        ModelCenterRuntimeSpec runtime = modelRuntimeCandidate.getRuntime();
        // The runtime id uses null-safe equality, and framework and backend use Kotlin's null-safe
        // ignore-case equals, so two nulls match. Precision goes through normalizedOptional on
        // both sides, so " fp16 " equals "FP16", and null equals a blank string.
        return Intrinsics.areEqual(runtime.getRuntimeId(), runtimeBenchmarkRouteRuntime.getRuntimeId()) && StringsKt.equals(runtime.getFramework(), runtimeBenchmarkRouteRuntime.getFramework(), true) && StringsKt.equals(runtime.getBackend(), runtimeBenchmarkRouteRuntime.getBackend(), true) && Intrinsics.areEqual(normalizedOptional(runtime.getPrecision()), normalizedOptional(runtimeBenchmarkRouteRuntime.getPrecision()));
    }

    /**
     * Trims the value, treats blank as absent, and upper-cases it with Locale.ROOT to avoid
     * locale-specific casing. It maps absent to "" so the result is never null; for example, "
     * bf16\t" becomes "BF16".
     */
    private final String normalizedOptional(String str) {
        String str2;
        String obj;
        if (str == null || (obj = StringsKt.trim((CharSequence) str).toString()) == null) {
            str2 = null;
        } else {
            if (StringsKt.isBlank(obj)) {
                obj = null;
            }
            if (obj != null) {
                str2 = obj.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(str2, "toUpperCase(...)");
            } else {
                str2 = null;
            }
        }
        return str2 == null ? "" : str2;
    }
}

/*
 * Decides whether a request for the OpenCL MNN backend should drop down to the CPU backend. This
 * happens only for the bundled model source on device models listed in a fixed set.
 * shouldPreferCpu makes the decision and effectiveProcessorType applies it; every other request
 * passes through unchanged.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.collections.SetsKt;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.Set;


public final class MnnBundledBackendPolicy {
    public static final MnnBundledBackendPolicy INSTANCE = new MnnBundledBackendPolicy();
    /**
     * Entries are upper-case with no surrounding spaces, matching what normalizedDeviceModel
     * produces.
     */
    private static final Set<String> CPU_PREFERRED_DEVICE_MODELS = SetsKt.setOf(new String[]{"CLS-AL00", "DEL-AL10", "DEL-AL20", "HBN-AL80", "HBP-AL00", "HED-AL00", "HUAWEISUP-AL90", "ICL-AL10", "ICL-AL20", "JAD-AL00", "PLR-AL30", "PLR-AL50", "PLU-AL10", "SGU-AL10", "VYG-AL00"});
    public static final int $stable = 8;

    private MnnBundledBackendPolicy() {
    }

    public final PokerImageProcessor.ProcessorType effectiveProcessorType(ModelRuntimeSource source, PokerImageProcessor.ProcessorType requestedType, String deviceModel) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(requestedType, "requestedType");
        return shouldPreferCpu(source, requestedType, deviceModel) ? PokerImageProcessor.ProcessorType.MNN_CPU : requestedType;
    }

    public final boolean shouldPreferCpu(ModelRuntimeSource source, PokerImageProcessor.ProcessorType requestedType, String deviceModel) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(requestedType, "requestedType");
        // All three conditions must hold. For example, a bundled source requesting MNN_CPU returns
        // false, and so does a non-bundled source on a listed model.
        return source == ModelRuntimeSource.BUNDLED && requestedType == PokerImageProcessor.ProcessorType.MNN_OPENCL && CPU_PREFERRED_DEVICE_MODELS.contains(normalizedDeviceModel(deviceModel));
    }

    private final String normalizedDeviceModel(String deviceModel) {
        String str;
        // Trims and upper-cases with Locale.ROOT, so " abc-x1 " becomes "ABC-X1" whatever the
        // system locale. A null model becomes the empty string, which is not in the set.
        if (deviceModel == null || (str = StringsKt.trim((CharSequence) deviceModel).toString()) == null) {
            str = null;
        } else {
            str = str.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(str, "toUpperCase(...)");
        }
        return str == null ? "" : str;
    }
}

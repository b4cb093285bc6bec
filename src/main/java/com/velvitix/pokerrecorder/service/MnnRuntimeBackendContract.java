/*
 * Maps between MNN backend names and processor types, and picks the runtime cache file for a type.
 * Backend strings are normalized before matching, so "CPU" and "OPENCL" round-trip through the two
 * mapping methods.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Locale;


public final class MnnRuntimeBackendContract {
    public static final int $stable = 0;
    public static final MnnRuntimeBackendContract INSTANCE = new MnnRuntimeBackendContract();

    private MnnRuntimeBackendContract() {
    }

    public final PokerImageProcessor.ProcessorType processorTypeForBackend(String backend) {
        // The input is trimmed, upper-cased and has '-' replaced by '_', so "mnn-cpu" maps to
        // MNN_CPU. Vulkan names give null. Any other value, including null or blank, falls through
        // to MNN_OPENCL.
        switch (normalized(backend)) {
            case "CPU":
            case "MNN_CPU":
                return PokerImageProcessor.ProcessorType.MNN_CPU;
            case "VULKAN":
            case "MNN_VULKAN":
                return null;
            default:
                return PokerImageProcessor.ProcessorType.MNN_OPENCL;
        }
    }

    public final String backendForProcessorType(PokerImageProcessor.ProcessorType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Types other than the two MNN ones have no backend name and yield null.
        switch (type) {
            case MNN_CPU:
                return "CPU";
            case MNN_OPENCL:
                return "OPENCL";
            default:
                return null;
        }
    }

    public final boolean requiresProcessWideNativePermit(Integer value) {
        // True only for 0, 3 or 6; null gives false.
        return (value != null && value.intValue() == 0) || (value != null && value.intValue() == 3) || (value != null && value.intValue() == 6);
    }

    public final File cacheFileForProcessorType(PokerImageProcessor.ProcessorType type, File cacheDirectory, File legacyFile) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Only the CPU type with a non-null directory gets a per-backend file from
        // ModelRuntimeCacheNaming. OpenCL, or a null directory, returns legacyFile as passed, and
        // that may be null.
        return (type != PokerImageProcessor.ProcessorType.MNN_CPU || cacheDirectory == null) ? legacyFile : ModelRuntimeCacheNaming.INSTANCE.mnnRuntimeCacheFile(cacheDirectory, "CPU");
    }

    private final String normalized(String value) {
        String str;
        if (value == null || (str = StringsKt.trim((CharSequence) value).toString()) == null) {
            str = null;
        } else {
            str = str.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(str, "toUpperCase(...)");
        }
        String it = str;
        return it == null ? "" : it.replace('-', '_');
    }
}

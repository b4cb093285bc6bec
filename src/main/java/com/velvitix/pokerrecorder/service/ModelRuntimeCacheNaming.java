/*
 * Derives directory names, file names and short tokens for model packages and MNN runtime caches
 * from SHA-256 digests. A package token comes from the package digest or, when that is blank, from
 * a seed built out of the package's sorted fields. Cache file names hash the model file's
 * contents, so a changed model maps to a new cache file next to it. The bundled-model token hashes
 * the bundled asset together with the spec fields and is memoized per process in
 * bundledTokenCache. That map is the only shared state, and it is reached through the singleton
 * INSTANCE.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.functions.Function1;

import kotlin.Result;

import java.nio.charset.StandardCharsets;

import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.velvitix.pokerrecorder.network.model.config.ModelCenterArtifact;
import com.velvitix.pokerrecorder.network.model.config.ModelCenterModelSpec;
import com.velvitix.pokerrecorder.network.model.config.ModelCenterPackage;
import com.velvitix.pokerrecorder.network.model.config.ModelCenterRuntimeSpec;
import com.velvitix.pokerrecorder.security.NativeKeyProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

import kotlin.io.CloseableKt;
import unnamed.StringHelper;

public final class ModelRuntimeCacheNaming {
    /**
     * Twelve hex characters, the prefix length stableToken keeps from a 64-character SHA-256 hex
     * string, which gives 48 bits per token.
     */
    private static final int TOKEN_LENGTH = 12;

    /**
     * Maps the canonical seed (asset name plus spec fields) to its binding token for the life of
     * the process. Because it is concurrent, parallel callers for the same spec end up with one
     * stored value.
     */
    private static final ConcurrentHashMap<String, String> bundledTokenCache = new ConcurrentHashMap<>();
    public static final ModelRuntimeCacheNaming INSTANCE = new ModelRuntimeCacheNaming();
    public static final int $stable = 8;

    private ModelRuntimeCacheNaming() {
    }

    /**
     * Always yields 12 lowercase hex characters, whether it hashes the package digest or the
     * fallback seed.
     */
    @NotNull
    public final String packageBindingToken(@NotNull ModelCenterPackage packageInfo) {
        Intrinsics.checkNotNullParameter(packageInfo, "packageInfo");
        // A null or whitespace-only digest such as "   " counts as absent, so the fallback seed is
        // hashed instead.
        String packageDigest = (packageInfo.getPackageDigest() == null || StringsKt.isBlank(packageInfo.getPackageDigest())) ? null : packageInfo.getPackageDigest();
        return stableToken(packageDigest == null ? buildFallbackPackageSeed(packageInfo) : packageDigest);
    }

    /**
     * Returns the 12-character binding token from bundledBindingToken, not a full 64-character
     * digest.
     */
    @NotNull
    public final String bundledPackageDigest(@NotNull Context context, @NotNull DetectionModelSpec modelSpec) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(modelSpec, "modelSpec");
        return bundledBindingToken(context, modelSpec);
    }

    /**
     * For example, id "yolo v8", version "1.2" and token "a1b2c3d4e5f6" become
     * "yolo_v8_1.2_a1b2c3d4e5f6", because the space is replaced by sanitizeDirectoryName.
     */
    @NotNull
    public final String packageDirectoryName(@NotNull ModelCenterPackage packageInfo) {
        Intrinsics.checkNotNullParameter(packageInfo, "packageInfo");
        return sanitizeDirectoryName(
                packageInfo.getPackageId() +
                        '_' +
                        packageInfo.getPackageVersion() +
                        '_' +
                        packageBindingToken(packageInfo));
    }

    /**
     * Reads and hashes the whole model file on every call, giving "mnn_cache_" plus 64 hex
     * characters plus ".bin". An I/O failure propagates out of sha256 unchanged.
     */
    @NotNull
    public final String mnnRuntimeCacheFileName(@NotNull File modelFile) {
        Intrinsics.checkNotNullParameter(modelFile, "modelFile");
        return "mnn_cache_" + sha256(modelFile) + ".bin";
    }

    /**
     * Puts the cache next to the model. A bare relative name such as "model.mnn" has no parent, so
     * the absolute path's parent is tried, and "." is used only if that is also null.
     */
    @NotNull
    public final File mnnRuntimeCacheFile(@NotNull File modelFile) {
        Intrinsics.checkNotNullParameter(modelFile, "modelFile");
        File parentDirectory = modelFile.getParentFile();
        if (parentDirectory == null) {
            parentDirectory = modelFile.getAbsoluteFile().getParentFile();
        }
        if (parentDirectory == null) {
            parentDirectory = new File(".");
        }
        return new File(parentDirectory, mnnRuntimeCacheFileName(modelFile));
    }

    /**
     * Adds a backend suffix so different backends of the same model get separate cache files.
     */
    @NotNull
    public final File mnnRuntimeCacheFile(@NotNull File modelFile, @NotNull String backend) {
        Intrinsics.checkNotNullParameter(modelFile, "modelFile");
        Intrinsics.checkNotNullParameter(backend, "backend");
        File parentDirectory = modelFile.getParentFile();
        if (parentDirectory == null) {
            parentDirectory = modelFile.getAbsoluteFile().getParentFile();
        }
        if (parentDirectory == null) {
            parentDirectory = new File(".");
        }
        String normalizedBackend = StringsKt.trim((CharSequence) backend).toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(normalizedBackend, "toLowerCase(...)");
        // The pattern ends in "+", so each run of other characters collapses to one underscore: "
        // Vulkan-GPU " becomes "vulkan_gpu" and the file becomes mnn_cache_<hex>_vulkan_gpu.bin.
        // An empty backend gives "mnn_cache_<hex>_.bin".
        String safeBackend = Pattern.compile("[^a-z0-9]+").matcher(normalizedBackend).replaceAll("_");
        Intrinsics.checkNotNullExpressionValue(safeBackend, "replaceAll(...)");
        return new File(
                parentDirectory,
                "mnn_cache_" +
                        sha256(modelFile) +
                        '_' +
                        safeBackend +
                        ".bin");
    }

    /**
     * Replaces each disallowed character on its own, with no run collapsing, so "a//b" becomes
     * "a__b". Dots, dashes and underscores are kept.
     */
    @NotNull
    private final String sanitizeDirectoryName(@NotNull String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return Pattern.compile("[^a-zA-Z0-9._-]").matcher(input).replaceAll("_");
    }

    /**
     * Joins eight parts with "::": package id, version, architecture, input width, input height,
     * preprocess, the artifact seeds and the runtime seeds. When modelSpec is null, its four spec
     * parts become empty strings. Artifacts, sorted by relative path, and runtimes, sorted by id,
     * are each joined with "|". A limit of -1 means nothing is truncated.
     */
    @NotNull
    private final String buildFallbackPackageSeed(@NotNull ModelCenterPackage packageInfo) {
        ModelCenterModelSpec modelSpec = packageInfo.getModelSpec();
        return CollectionsKt.joinToString((Iterable) CollectionsKt.listOf(new String[]{packageInfo.getPackageId(), packageInfo.getPackageVersion(), modelSpec != null && modelSpec.getArchitecture() != null ? modelSpec.getArchitecture() : "", modelSpec != null ? Integer.valueOf(modelSpec.getInputWidth()).toString() : "", modelSpec != null ? Integer.valueOf(modelSpec.getInputHeight()).toString() : "", modelSpec != null && modelSpec.getPreprocess() != null ? modelSpec.getPreprocess() : "", CollectionsKt.joinToString((Iterable) CollectionsKt.sortedWith((Iterable) packageInfo.getArtifacts(), new ModelRuntimeCacheNaming$buildFallbackPackageSeed$$inlined$sortedBy$1<>()), "|", "", "", -1, "...", (Function1) a -> artifactSeed((ModelCenterArtifact) a)), CollectionsKt.joinToString((Iterable) CollectionsKt.sortedWith((Iterable) packageInfo.getRuntimeChain(), new ModelRuntimeCacheNaming$buildFallbackPackageSeed$$inlined$sortedBy$2<>()), "|", "", "", -1, "...", (Function1) r -> runtimeSpecSeed((ModelCenterRuntimeSpec) r))}), "::", "", "", -1, "...", null);
    }

    /**
     * Builds relativePath:sha256:plainSha256 and passes it, with ":" and the role, to
     * StringHelper.appendTwo to form one artifact's seed.
     */
    @NotNull
    private static final CharSequence buildFallbackPackageSeed$lambda$2(@NotNull ModelCenterArtifact artifact) {
        Intrinsics.checkNotNullParameter(artifact, "artifact");
        return StringHelper.appendTwo(new StringBuilder().append(artifact.getRelativePath()).append(":").append(artifact.getSha256()).append(":").append(artifact.getPlainSha256()), ":", artifact.getRole());
    }

    /**
     * Builds runtimeId:framework:backend:modelPath:cachePath and passes it, with ":" and the
     * precision, to StringHelper.appendTwo.
     */
    @NotNull
    private static final CharSequence buildFallbackPackageSeed$lambda$4(@NotNull ModelCenterRuntimeSpec runtime) {
        Intrinsics.checkNotNullParameter(runtime, "runtime");
        return StringHelper.appendTwo(new StringBuilder().append(runtime.getRuntimeId()).append(":").append(runtime.getFramework()).append(":").append(runtime.getBackend()).append(":").append(runtime.getModelPath()).append(":").append(runtime.getCachePath()), ":", runtime.getPrecision());
    }

    /**
     * A static bridge called by the artifact lambda in buildFallbackPackageSeed.
     */
    public static CharSequence artifactSeed(ModelCenterArtifact artifact) {
        return buildFallbackPackageSeed$lambda$2(artifact);
    }

    /**
     * A static bridge called by the runtime-chain lambda in buildFallbackPackageSeed.
     */
    public static CharSequence runtimeSpecSeed(ModelCenterRuntimeSpec spec) {
        return buildFallbackPackageSeed$lambda$4(spec);
    }

    /**
     * The byte formatter for sha256(File); formatDigestByte and formatHashByte below serve the
     * stream and byte-array variants the same way.
     */
    public static CharSequence formatHexByte(byte b) {
        return sha256$lambda$9(b);
    }

    public static CharSequence formatDigestByte(byte b) {
        return sha256$lambda$11(b);
    }

    public static CharSequence formatHashByte(byte b) {
        return sha256$lambda$12(b);
    }

    /**
     * The cache key is built before any asset I/O, so a cache hit never opens the asset. A failed
     * hash is cached too, so later calls in the same process reuse the fallback token rather than
     * reading the asset again.
     */
    @NotNull
    private final String bundledBindingToken(@NotNull Context context, @NotNull DetectionModelSpec modelSpec) {
        Object assetNameResult;
        try {
            assetNameResult = NativeKeyProvider.getMnnEncAssetName();
        } catch (Throwable error) {
            assetNameResult = ResultKt.createFailure(error);
        }
        // Any Throwable from NativeKeyProvider turns into a failure value, and "mnn_model.enc" is
        // used as the asset name instead.
        String assetName = (String) (assetNameResult instanceof Result.Failure ? "mnn_model.enc" : assetNameResult);
        // Preprocess is lowercased here and in the token, so "Letterbox" and "letterbox" share one
        // cache entry and one token.
        String canonicalModelSeed = CollectionsKt.joinToString((Iterable) CollectionsKt.listOf(new String[]{assetName, modelSpec.getArchitecture().getWireValue(), String.valueOf(modelSpec.getInputWidth()), String.valueOf(modelSpec.getInputHeight()), modelSpec.getPreprocess().toLowerCase(Locale.ROOT)}), "::", "", "", -1, "...", null);
        ConcurrentHashMap<String, String> concurrentHashMap = bundledTokenCache;
        String cachedDigest = concurrentHashMap.get(canonicalModelSeed);
        if (cachedDigest == null) {
            Object digestResult;
            try {
                // The stream is closed on both the success path and the failure path. Either an
                // open failure or a read failure becomes a failure value.
                InputStream inputStream = context.getAssets().open(assetName);
                Intrinsics.checkNotNullExpressionValue(inputStream, "open(...)");
                try {
                    digestResult = INSTANCE.sha256(inputStream);
                } catch (Throwable error) {
                    CloseableKt.closeFinally(inputStream, error);
                    throw error;
                }
                inputStream.close();
            } catch (Throwable error) {
                digestResult = ResultKt.createFailure(error);
            }
            // Falls back to a token of the asset name when the bundled asset cannot be hashed.
            Object bundledDigest = (digestResult instanceof Result.Failure ? ((Result.Failure) digestResult).exception : null) != null ? INSTANCE.stableToken(assetName) : digestResult;
            // Hashes either the 64-character asset digest or the 12-character fallback token,
            // together with the same spec fields, into a 12-character token.
            String bindingToken = INSTANCE.stableToken(CollectionsKt.joinToString((Iterable) CollectionsKt.listOf(new String[]{(String) bundledDigest, modelSpec.getArchitecture().getWireValue(), String.valueOf(modelSpec.getInputWidth()), String.valueOf(modelSpec.getInputHeight()), modelSpec.getPreprocess().toLowerCase(Locale.ROOT)}), "::", "", "", -1, "...", null));
            // If another thread stored a value first, putIfAbsent returns that value and it wins,
            // so every caller gets the same token for this seed.
            String computedCacheKey = concurrentHashMap.putIfAbsent(canonicalModelSeed, bindingToken);
            cachedDigest = computedCacheKey == null ? bindingToken : computedCacheKey;
        }
        return cachedDigest;
    }

    /**
     * Encodes the input as UTF-8, hashes it and keeps the first 12 hex characters, so equal inputs
     * always give equal tokens.
     */
    private final String stableToken(String input) {
        byte[] bytes = input.getBytes(StandardCharsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        return StringsKt.take(sha256(bytes), 12);
    }

    /**
     * Reads the file in 8 KB chunks until read returns -1 at end of stream. The stream is closed
     * on both paths, and any checked exception is rethrown unwrapped through sneakyThrow.
     */
    private final String sha256(File file) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            InputStream inputStream = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    messageDigest.update(buffer, 0, read);
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    CloseableKt.closeFinally(inputStream, error);
                    throw rethrown;
                }
            }
            inputStream.close();
            byte[] digest = messageDigest.digest();
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            return ArraysKt.joinToString(digest, "", "", "", -1, "...", (Function1) b -> formatHexByte((Byte) b));
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Reads the caller's stream to its end but leaves closing it to the caller;
     * bundledBindingToken closes it.
     */
    private final String sha256(InputStream inputStream) throws IOException, NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        byte[] buffer = new byte[8192];
        while (true) {
            int read = inputStream.read(buffer);
            if (read > 0) {
                messageDigest.update(buffer, 0, read);
            } else {
                byte[] digest = messageDigest.digest();
                Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
                return ArraysKt.joinToString(digest, "", "", "", -1, "...", (Function1) b -> formatDigestByte((Byte) b));
            }
        }
    }

    /**
     * Used by stableToken. The digest algorithm error is rethrown unwrapped through sneakyThrow.
     */
    private final String sha256(byte[] bytes) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(bytes);
            byte[] digest = messageDigest.digest();
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            return ArraysKt.joinToString(digest, "", "", "", -1, "...", (Function1) b -> formatHashByte((Byte) b));
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Formatter adds 256 to negative Byte values under %x, so -1 becomes "ff" and 10 becomes "0a".
     * Each byte therefore gives exactly two characters, and 32 digest bytes give 64.
     */
    @NotNull
    private static final CharSequence sha256$lambda$9(byte b) {
        return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
    }

    @NotNull
    private static final CharSequence sha256$lambda$11(byte b) {
        return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
    }

    @NotNull
    private static final CharSequence sha256$lambda$12(byte b) {
        return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is unchecked at run time, so the original Throwable propagates as is.
        // The method never returns, and its RuntimeException return type lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}

/*
 * Chooses a preprocess Lua script, compiles it through the executor, and records which source is
 * active. ensureLoaded turns the bindings into a cache key and does nothing when that key is
 * already loaded. Otherwise it tries the strategy artifact, whose SHA-256 must match the expected
 * checksum, and falls back to the bundled script. Only a successful compile updates the key and
 * the source fields. currentSnapshot reads those fields next to the values the bindings expect.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

import android.content.Context
import com.velvitix.pokerrecorder.network.model.config.ModelCenterLuaBindings
import java.security.MessageDigest
import unnamed.AppLogger

class PreprocessLuaScriptLoader(
    private val sourceProvider: PreprocessLuaSourceProvider,
    private val executor: PreprocessLuaExecutor,
) {
    /**
     * Keeps only the application context, so the provider does not hold on to a shorter-lived
     * context.
     */
    constructor(context: Context, executor: PreprocessLuaExecutor) : this(
        sourceProvider = AndroidPreprocessLuaSourceProvider(context.applicationContext),
        executor = executor,
    )

    /**
     * Stays null until the first successful compile; a matching key means the executor already
     * holds that script.
     */
    @Volatile
    private var loadedKey: String? = null

    @Volatile
    var currentSourceKind: String = "none"
        private set

    @Volatile
    private var currentSourceId: String? = null

    @Volatile
    private var currentSourceVersion: String? = null

    @Volatile
    private var currentSourceChecksum: String? = null

    fun ensureLoaded(bindings: ModelCenterLuaBindings? = null): Boolean {
        val cacheKey = strategyCacheKey(bindings)
        // Lock-free fast path; the volatile read makes a key set by another thread visible here.
        if (loadedKey == cacheKey) {
            return true
        }
        synchronized(this) {
            // Checked again under the lock so that concurrent callers with the same bindings
            // compile only once.
            if (loadedKey == cacheKey) {
                return true
            }
            val source = loadStrategySource(bindings)
                ?: loadBundledSource(cacheKey)
            if (source == null) {
                AppLogger.logger.warn("[PreprocessLuaLoader] no preprocess Lua source found")
                return false
            }
            val loaded = executor.compileAndCache(source.content)
            if (loaded) {
                loadedKey = source.cacheKey
                currentSourceKind = source.kind
                currentSourceId = source.id
                currentSourceVersion = source.version
                currentSourceChecksum = source.checksum
                AppLogger.logger.info(
                    "[PreprocessLuaLoader] preprocess Lua compiled source=${source.kind}, id=${source.id.orEmpty()}, checksum=${source.checksum.orEmpty()}",
                )
            } else {
                AppLogger.logger.warn("[PreprocessLuaLoader] preprocess Lua compile failed source=${source.kind}")
            }
            // On failure the loaded key and source fields keep their earlier values, so the next
            // call tries again.
            return loaded
        }
    }

    private fun loadBundledSource(cacheKey: String = BUNDLED_CACHE_KEY): LuaSource? {
        val content = sourceProvider.loadBundled() ?: return null

        return LuaSource(
            kind = "bundled",
            cacheKey = cacheKey,
            content = content,
            id = null,
            version = null,
            checksum = content.sha256(),
        )
    }

    fun currentSnapshot(bindings: ModelCenterLuaBindings? = null): PreprocessLuaSourceSnapshot {
        val artifact = bindings?.preprocessLuaArtifact
        // A non-blank artifact value wins; otherwise the flat binding field is used.
        val expectedId = artifact?.id?.takeIf { it.isNotBlank() } ?: bindings?.preprocessLuaId
        val expectedChecksum = artifact?.checksum?.takeIf { it.isNotBlank() } ?: bindings?.preprocessLuaChecksum
        val currentSourceKind = this.currentSourceKind
        // True even without an artifact object when the bindings carry a non-blank id.
        val artifactPresent = artifact != null || !bindings?.preprocessLuaId.isNullOrBlank()
        return PreprocessLuaSourceSnapshot(
            loaded = loadedKey != null,
            source = currentSourceKind,
            id = currentSourceId,
            version = currentSourceVersion,
            checksum = currentSourceChecksum,
            expectedId = expectedId?.takeIf { it.isNotBlank() },
            expectedChecksum = expectedChecksum?.takeIf { it.isNotBlank() },
            artifactPresent = artifactPresent,
            artifactEncryptedPresent = !artifact?.encrypted.isNullOrBlank(),
            fallbackToBundled = artifactPresent && currentSourceKind == "bundled",
        )
    }

    private fun loadStrategySource(
        bindings: ModelCenterLuaBindings?,
    ): LuaSource? {
        val artifact = bindings?.preprocessLuaArtifact ?: return null
        val expectedChecksum = artifact.checksum.takeIf { it.isNotBlank() } ?: bindings.preprocessLuaChecksum
        // Without encrypted content and an expected checksum, no strategy source is attempted.
        if (artifact.encrypted.isNullOrBlank() || expectedChecksum.isNullOrBlank()) return null
        val content = sourceProvider.loadStrategyArtifact(artifact) ?: return null
        val actualChecksum = content.sha256()
        // The comparison is exact against lowercase hex, so an uppercase expected checksum counts
        // as a mismatch.
        if (actualChecksum != expectedChecksum) {
            AppLogger.logger.warn(
                "[PreprocessLuaLoader] strategy preprocess Lua checksum mismatch id=${artifact.id}, expected=$expectedChecksum, actual=$actualChecksum",
            )
            return null
        }
        return LuaSource(
            kind = "strategy",
            cacheKey = strategyCacheKey(bindings),
            content = content,
            id = artifact.id.takeIf { it.isNotBlank() } ?: bindings.preprocessLuaId,
            version = artifact.version.takeIf { it.isNotBlank() },
            checksum = expectedChecksum,
        )
    }

    data class LuaSource(
        val kind: String,
        val cacheKey: String,
        val content: String,
        val id: String?,
        val version: String?,
        val checksum: String?,
    )

    companion object {
        private const val BUNDLED_CACHE_KEY = "bundled"

        private fun String.sha256(): String {
            // Each of the 32 digest bytes becomes two lowercase hex digits, giving a 64-character
            // string.
            return MessageDigest.getInstance("SHA-256").digest(toByteArray(Charsets.UTF_8)).joinToString("") { byte ->
                "%02x".format(byte)
            }
        }

        private fun strategyCacheKey(bindings: ModelCenterLuaBindings?): String {
            val artifact = bindings?.preprocessLuaArtifact
            val id = artifact?.id.orEmpty().ifBlank { bindings?.preprocessLuaId.orEmpty() }
            val checksum = artifact?.checksum.orEmpty().ifBlank { bindings?.preprocessLuaChecksum.orEmpty() }
            // For example, id "a", checksum "c1" and non-blank encrypted content give
            // "strategy:a:c1"; if any of these is blank, the key is "bundled".
            return if (id.isNotBlank() && checksum.isNotBlank() && !artifact?.encrypted.isNullOrBlank()) {
                "strategy:$id:$checksum"
            } else {
                BUNDLED_CACHE_KEY
            }
        }
    }
}

package com.velvitix.pokerrecorder.runtime.preprocess

import android.content.Context
import com.velvitix.pokerrecorder.network.model.config.ModelCenterLuaArtifact
import unnamed.AppLogger
import unnamed.AtomicNodeBase

/**
 * Preprocess Lua from the app: a strategy artifact opens like the backend's other encrypted
 * payloads, and the bundled copy is an asset. Either gives null when it cannot be read.
 */
class AndroidPreprocessLuaSourceProvider(private val context: Context) : PreprocessLuaSourceProvider {
    override fun loadStrategyArtifact(artifact: ModelCenterLuaArtifact): String? =
        AtomicNodeBase.decrypt(context, artifact.encrypted)

    override fun loadBundled(): String? = try {
        context.assets.open(BUNDLED_ASSET).bufferedReader(Charsets.UTF_8).use { it.readText() }
    } catch (e: Exception) {
        AppLogger.logger.warn("[PreprocessLuaLoader] bundled preprocess Lua unreadable: ${e.javaClass.simpleName}")
        null
    }

    companion object {
        const val BUNDLED_ASSET = "preprocess/preprocess.lua"
    }
}

package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.config.CommonConfigData
import com.velvitix.pokerrecorder.network.model.config.GameConfigData
import com.velvitix.pokerrecorder.network.model.config.LuaScriptGameConfig
import com.velvitix.pokerrecorder.network.model.config.LuaScriptRequest
import com.velvitix.pokerrecorder.service.PokerGameState
import com.google.gson.Gson
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// 通用配置与游戏配置：从本地缓存恢复，并从服务端刷新后写回缓存
class ConfigRepository2(val context: Context, val api: ConfigRepository) {
    val prefs: SharedPreferences = context.getSharedPreferences("common_config_prefs", 0)
    val gson = Gson()
    /**
     * SupervisorJob keeps one failed refresh from cancelling the whole scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Must match the literal key read in init, or saved config would never be restored.
     */
    val commonConfigKey = "common_config_full"
    val commonConfig = MutableStateFlow(CommonConfigData())
    val gameConfig = MutableStateFlow(GameConfigData())

    init {
        val cachedCommon = prefs.getString("common_config_full", null)
        if (cachedCommon != null) {
            try {
                val data: CommonConfigData = gson.fromJson(cachedCommon, CommonConfigData::class.java)
                commonConfig.value = data
                applyDiagnosticMode(data)
                val helpCenterItems = data.helpCenterItems
                AppLogger.tree.debug(
                    "\ud83c\udf10 Common config loaded from local cache, helpCenterItems.size="
                            + (helpCenterItems?.size ?: 0)
                )
            } catch (e: Exception) {
                AppLogger.tree.error(e, "\ud83c\udf10 Failed to parse local common config cache")
                // A corrupt cache falls back to defaults; the stored string stays until a
                // successful fetch overwrites it.
                commonConfig.value = CommonConfigData()
            }
        } else {
            AppLogger.tree.debug("\ud83c\udf10 No local common config cache found")
        }
        val cachedGame = prefs.getString("game_config_full", null)
        if (cachedGame != null) {
            runCatching {
                // fromJson returns null for empty input, so defaults are used instead of
                // publishing null.
                gson.fromJson(cachedGame, GameConfigData::class.java) ?: GameConfigData()
            }.onSuccess { data ->
                gameConfig.value = data
            }.onFailure { e ->
                AppLogger.tree.warn(e, "Failed to read game config cache")
            }
        }
        // Launched after both caches are restored, so server values replace cached ones.
        scope.launch { refreshConfigs() }
    }

    fun applyDiagnosticMode(data: CommonConfigData) {
        // A null flag counts as disabled.
        val enabled = data.diagnosticModeAllowed == true
        val settings = DiagnosticSessionCoordinator.getInstance(context)
        // Writes and logs only on a real change.
        if (settings.isDiagnosticEnabled() != enabled) {
            settings.prefs.edit().putBoolean("diagnostic_enabled", enabled).apply()
            AppLogger.tree.info(
                "\ud83e\ude7a \u8bca\u65ad\u89c6\u9891\u91c7\u96c6\u5df2\u7531\u670d\u52a1\u7aef common-config \u63a7\u5236\u4e3a: "
                        + enabled
            )
        }
    }

    fun updateCommonConfig(data: CommonConfigData) {
        // Equal data is neither republished nor re-saved, but the diagnostic mode is still applied
        // below.
        if (commonConfig.value != data) {
            commonConfig.value = data
            try {
                val json = gson.toJson(data)
                val editor = prefs.edit()
                editor.putString(commonConfigKey, json)
                editor.apply()
            } catch (e: Exception) {
                AppLogger.tree.error(e, "\ud83c\udf10 Failed to save common config to local cache")
            }
            val helpCenterItems = data.helpCenterItems
            AppLogger.tree.debug(
                "\ud83c\udf10 Common config updated from server, helpCenterItems.size="
                        + (helpCenterItems?.size ?: 0)
            )
        } else {
            AppLogger.tree.debug("\ud83c\udf10 Common config unchanged after refresh")
        }
        applyDiagnosticMode(data)
    }

    suspend fun fetchCommonConfig(): Boolean {
        return try {
            val response: ApiResponse<CommonConfigData> =
                api.networkService.executeRequest({ api.api.fetchCommonConfig() }, true)
            if (response.isSuccess() && response.data != null) {
                updateCommonConfig(response.data!!)
                true
            } else {
                AppLogger.tree.warn("\ud83c\udf10 Fetch common config failed: code=" + response.code)
                false
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.tree.error(e, "\ud83c\udf10 Fetch common config error")
            false
        }
    }

    suspend fun refreshConfigs(): Boolean {
        // A failed common fetch does not skip the game fetch; both are always attempted.
        val commonOk = fetchCommonConfig()
        val gameOk = try {
            val response: ApiResponse<GameConfigData> =
                api.fetchGameConfig(null, null, null, null)
            if (response.isSuccess() && response.data != null) {
                gameConfig.value = response.data!!
                prefs.edit().putString("game_config_full", gson.toJson(response.data)).apply()
                true
            } else {
                false
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.tree.warn(e, "Failed to refresh database game config")
            false
        }
        refreshLuaScript()
        // True only when both configs were refreshed.
        return commonOk && gameOk
    }

    /** Fetches the business Lua script and hands it to the downloader, which decrypts, verifies and compiles it. */
    suspend fun refreshLuaScript(): Boolean {
        return try {
            val downloader = LuaScriptDownloader.getInstance(context)
            val game = PokerGameState.getInstance(context)
            val response = api.fetchLuaScript(
                LuaScriptRequest(
                    downloader.cacheState.checksum.orEmpty(), Build.MODEL, "",
                    LuaScriptGameConfig(game.gameName.value, game.gameMode.value, "", "", game.playerCount.value, game.deckCount.value),
                )
            )
            val data = response.data
            if (response.isSuccess() && data != null) {
                downloader.updateScript(data.version, data.encrypted, data.checksum)
            } else {
                AppLogger.tree.warn("Fetch business lua script failed: code=" + response.code)
                false
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.tree.warn(e, "Failed to refresh business lua script")
            false
        }
    }

    companion object {
        val lock = Any()
        /**
         * Volatile so a published instance is visible to other threads.
         */
        @Volatile
        @JvmField
        var instance: ConfigRepository2? = null
    }
}

package unnamed

import android.content.Context

/**
 * 业务 Lua 脚本引擎：启动时把上次下载并缓存的脚本编译进 Lua 执行器。
 */
class LuaScriptEngine(private val context: Context) {

    /** 有缓存脚本且校验和一致时编译并登记为当前脚本；返回执行器是否已有可用字节码 */
    fun initialize(): Boolean {
        val downloader = LuaScriptDownloader.getInstance(context)
        val cached = downloader.cache.readEncryptedCache()
        if (cached == null) {
            AppLogger.logger.info("LuaScriptEngine: 无已下载的业务脚本缓存")
            return WhiteboardCardConfig.getInstance().isRunning
        }
        if (LuaScriptDownloader.sha256Hex(cached.source) != cached.checksum) {
            AppLogger.logger.warn("LuaScriptEngine: 缓存脚本校验和不匹配，忽略缓存")
            return WhiteboardCardConfig.getInstance().isRunning
        }
        if (WhiteboardCardConfig.getInstance().invalidate(cached.source)) {
            downloader.cacheState = LuaScriptSnapshot(cached.version, cached.checksum, true)
            AppLogger.logger.info("LuaScriptEngine: 已加载缓存业务脚本 version=" + cached.version)
        } else {
            AppLogger.logger.error("LuaScriptEngine: 缓存业务脚本编译失败")
        }
        return WhiteboardCardConfig.getInstance().isRunning
    }

    companion object {
        @JvmField
        @Volatile
        var instance: LuaScriptEngine? = null

        @JvmField
        val lock = Any()
    }
}

package unnamed

import android.content.Context

/** Opens the downloaded business Lua scripts, which the backend encrypts like its config payloads. */
object ActionInfo {
    @Volatile
    private var keyPresent = false

    /** Reads the shared key setting once, so a missing key is logged when the downloader starts. */
    @JvmStatic
    fun initialize() {
        keyPresent = System.getProperty(AtomicNodeBase.CONFIG_KEY_PROPERTY) != null
        if (!keyPresent) AppLogger.logger.warn("未设置 ${AtomicNodeBase.CONFIG_KEY_PROPERTY}，下载的 Lua 脚本无法解密")
    }

    @JvmStatic
    fun decryptScript(context: Context, encrypted: String): String? = AtomicNodeBase.decrypt(context, encrypted)
}

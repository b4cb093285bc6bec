package unnamed;

import android.content.Context;

import java.io.File;
import java.security.MessageDigest;

/**
 * Verifies, compiles and caches downloaded Lua scripts.
 */
public final class LuaScriptDownloader {
    public static volatile LuaScriptDownloader instance;
    public static final BoundedCache lock = new BoundedCache(24);
    public final Context context;
    public final LuaScriptCache cache;
    /**
     * The initial null checksum never matches, so the first update always decrypts and compiles.
     */
    public volatile LuaScriptSnapshot cacheState = new LuaScriptSnapshot(null, null, false);

    public LuaScriptDownloader(Context context) {
        this.context = context;
        File noBackupFilesDir = context.getNoBackupFilesDir();
        Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "getNoBackupFilesDir(...)");
        this.cache = new LuaScriptCache(noBackupFilesDir);
        ActionInfo.initialize();
        // Remove the legacy Lua script cache directory
        File file = new File(context.getFilesDir(), "LuaScripts");
        // A failed cleanup only logs; construction continues.
        if (file.exists() && !FileUtils.deleteRecursively(file)) {
            AppLogger.logger.warn("LuaScriptDownloader: 旧版 Lua 缓存未完全清理");
        }
    }

    /**
     * Hex SHA-256 of the UTF-8 bytes of text; the 32 digest bytes are joined with no separator.
     */
    public static String sha256Hex(String text) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = text.getBytes(CharsetHolder.utf8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] digest = messageDigest.digest(bytes);
            Intrinsics.checkNotNull(digest);
            return ArrayUtils.joinToString(digest, "", new HexByteFormatter(0), 30);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * True when already current or newly compiled; false leaves cacheState untouched.
     */
    public final synchronized boolean updateScript(String scriptId, String encryptedScript, String checksum) {
        Intrinsics.checkNotNullParameter(encryptedScript, "encryptedScript");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        boolean sameChecksum = checksum.equals(this.cacheState.checksum);
        boolean persisted = false;
        // A matching checksum alone is not enough; an engine that is not ready still recompiles.
        if (sameChecksum && WhiteboardCardConfig.LOCK.getEngine().isReady()) {
            AppLogger.logger.debug("LuaScriptDownloader: checksum 一致，跳过更新");
            return true;
        }
        String script = ActionInfo.decryptScript(this.context, encryptedScript);
        if (script == null) {
            AppLogger.logger.error("LuaScriptDownloader: 脚本解密失败");
            return false;
        }
        // The checksum covers the decrypted script, not the encrypted payload.
        String actualChecksum = sha256Hex(script);
        if (!Intrinsics.areEqual(actualChecksum, checksum)) {
            AppLogger.logger.error("LuaScriptDownloader: 校验和不匹配 (期望: " + checksum + ", 实际: " + actualChecksum + ")");
            return false;
        } else if (!WhiteboardCardConfig.LOCK.getEngine().compile(script)) {
            AppLogger.logger.error("LuaScriptDownloader: 下载脚本编译失败，放弃更新");
            return false;
        } else {
            try {
                this.cache.writeEncryptedCache(new CachedLuaScript(scriptId, checksum, script));
                persisted = true;
            } catch (Exception e) {
                Logger2 logger = AppLogger.logger;
                logger.warn("LuaScriptDownloader: Lua 缓存写入失败，将仅用于本次进程 (" + e.getClass().getSimpleName() + ")");
            }
            this.cacheState = new LuaScriptSnapshot(scriptId, checksum, persisted);
            return true;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Keeps one downloader per process that takes an encrypted Lua script, decrypts it, checks its
 * SHA-256 against the given checksum, passes it to the whiteboard config's invalidate, and then
 * saves it to an encrypted cache under the no-backup directory. A volatile snapshot holds the last
 * accepted id and checksum, and whether the save succeeded. updateScript reads the snapshot to
 * skip work when nothing changed. It is synchronized, so concurrent updates apply one at a time.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.security.MessageDigest;

public final class LuaScriptDownloader {
    public static volatile LuaScriptDownloader instance;
    public static final Object lock = new Object();
    public static final Companion Companion = new Companion();
    public final Context context;
    public final LuaScriptCache cache;
    /**
     * Starts with a null checksum, so the first update can never take the skip path.
     */
    public volatile LuaScriptSnapshot cacheState = new LuaScriptSnapshot(null, null, false);

    public LuaScriptDownloader(Context context) {
        this.context = context;
        File noBackupFilesDir = context.getNoBackupFilesDir();
        this.cache = new LuaScriptCache(noBackupFilesDir);
        ActionInfo.initialize();
        // Remove the legacy Lua script cache directory
        File file = new File(context.getFilesDir(), "LuaScripts");
        // A partial delete only logs a warning, and construction goes on regardless.
        if (file.exists() && !kotlin.io.FilesKt.deleteRecursively(file)) {
            AppLogger.logger.warn("LuaScriptDownloader: 旧版 Lua 缓存未完全清理");
        }
    }

    /**
     * Each digest byte becomes two lowercase hex digits, including negative bytes, so -1 gives
     * "ff" and 10 gives "0a". The 32-byte digest yields 64 characters.
     */
    public static String sha256Hex(String text) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            byte[] digest = messageDigest.digest(bytes);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Throwable error) {
            // Rethrows the original throwable unchecked and unwrapped, so callers see its real
            // type.
            throw sneakyThrow(error);
        }
    }

    public final synchronized boolean updateScript(String scriptId, String encryptedScript, String checksum) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encryptedScript, "encryptedScript");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checksum, "checksum");
        boolean sameChecksum = checksum.equals(this.cacheState.checksum);
        boolean persisted = false;
        // Skips only when the checksum matches and the config reports running. A matching checksum
        // on a stopped config goes through the full path again.
        if (sameChecksum && WhiteboardCardConfig.getInstance().isRunning()) {
            AppLogger.logger.debug("LuaScriptDownloader: checksum 一致，跳过更新");
            return true;
        }
        String script = ActionInfo.decryptScript(this.context, encryptedScript);
        if (script == null) {
            AppLogger.logger.error("LuaScriptDownloader: 脚本解密失败");
            return false;
        }
        // The checksum covers the decrypted text, not the encrypted payload.
        String actualChecksum = sha256Hex(script);
        if (!actualChecksum.equals(checksum)) {
            AppLogger.logger.error("LuaScriptDownloader: 校验和不匹配 (期望: " + checksum + ", 实际: " + actualChecksum + ")");
            return false;
        } else if (!WhiteboardCardConfig.getInstance().invalidate(script)) {
            AppLogger.logger.error("LuaScriptDownloader: 下载脚本编译失败，放弃更新");
            return false;
        } else {
            // A failed cache write does not fail the update. The script stays in use for this
            // process, and persisted stays false.
            try {
                this.cache.writeEncryptedCache(new CachedLuaScript(scriptId, checksum, script));
                persisted = true;
            } catch (Exception e) {
                Logger2 logger = AppLogger.logger;
                logger.warn("LuaScriptDownloader: Lua 缓存写入失败，将仅用于本次进程 (" + e.getClass().getSimpleName() + ")");
            }
            // Replaced as one new object, so readers of the volatile field see id, checksum and
            // flag together.
            this.cacheState = new LuaScriptSnapshot(scriptId, checksum, persisted);
            return true;
        }
    }

    public static final class Companion {
        /**
         * Delegates to the static getInstance, so both entry points share one instance.
         */
        public final LuaScriptDownloader getInstance(Context context) {
            return LuaScriptDownloader.getInstance(context);
        }
    }

    /**
     * One downloader per process, created under lock with the application context.
     */
    public static LuaScriptDownloader getInstance(Context context) {
        // Double-checked locking: the volatile field is read without the lock first, then checked
        // again under the lock, so only one thread ever constructs.
        LuaScriptDownloader current = instance;
        if (current == null) {
            synchronized (lock) {
                current = instance;
                if (current == null) {
                    // Stores the application context rather than the caller's, so the singleton
                    // never keeps an activity alive.
                    current = new LuaScriptDownloader(context.getApplicationContext());
                    instance = current;
                }
            }
        }
        return current;
    }

    /**
     * An unchecked generic cast lets a checked throwable pass the compiler. The declared return
     * type lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Collects the settings for a DiskCache and builds one from them. The caller assigns directory
 * first. createCache then sizes the cache from the total capacity of the volume that holds that
 * directory. It passes that size, the dispatcher, the directory and the coroutine context to the
 * DiskCache constructor.
 */
package unnamed;

import android.os.StatFs;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;

public final class DiskCacheConfig {
    public Path2 directory;
    public final long minSize;
    public final long maxSize;
    public final TaskDispatcher dispatcher;
    public double diskFraction;
    public final EmptyCoroutineContext coroutineContext;

    public DiskCacheConfig() {
        this.dispatcher = DispatcherHolder.instance;
        this.diskFraction = 0.02;
        // The floor is 10 MiB (10 × 1024 × 1024). It is also the size used when the volume cannot
        // be measured.
        this.minSize = 10485760L;
        // The ceiling is 250 MiB (250 × 1048576).
        this.maxSize = 262144000L;
        this.coroutineContext = EmptyCoroutineContext.INSTANCE;
    }

    public final DiskCache createCache() {
        Path2 directory = this.directory;
        if (directory == null) {
            // directory has no default, so it must be assigned before this call.
            throw new IllegalStateException("directory == null");
        }
        long maxSize = maxSize2(directory);
        TaskDispatcher dispatcher = this.dispatcher;
        return new DiskCache(maxSize, dispatcher, directory, this.coroutineContext);
    }

    // Cache size is a fraction of the volume, clamped to [minSize, maxSize]; falls back to minSize on failure.
    private final long maxSize2(Path2 directory) {
        double diskFraction = this.diskFraction;
        // A zero, negative or NaN fraction fails this test and gives a size of 0, which skips the
        // clamp.
        if (!(diskFraction > 0.0)) return 0L;

        try {
            File file = directory.toFile();
            // Creates the directory so StatFs has an existing path to query. The result is ignored
            // because mkdir also returns false when the directory already exists.
            file.mkdir();
            String path = file.getAbsolutePath();
            StatFs stat = new StatFs(path);
            long totalBytes = stat.getBlockCountLong() * stat.getBlockSizeLong();
            long raw = (long) (diskFraction * (double) totalBytes);
            // For example, a 64 GB volume at 0.02 gives about 1.28 GB, which is clamped down to
            // 250 MiB. A 256 MB volume gives about 5 MB, which is raised to 10 MiB.
            return UiUtils.coerceInLong(raw, minSize, maxSize);
        } catch (Exception e) {
            return minSize;
        }
    }
}

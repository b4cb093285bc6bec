package unnamed;

import coil3.ImageLoader;
import coil3.disk.DiskCache;
import coil3.memory.MemoryCache;

import java.io.File;

import kotlin.jvm.functions.Function0;
import okio.Path;

/**
 * Each instance supplies one part of the image cache, picked by $id: 0 builds the image loader, 1 the
 * disk cache and any other id the memory cache.
 */
public final class CacheFactory implements Function0 {
    public final int $id;
    public final ImagePreloader this$0;

    public CacheFactory(ImagePreloader imagePreloader, int i) {
        this.$id = i;
        this.this$0 = imagePreloader;
    }

    @Override
    public final Object invoke() {
        ImagePreloader imagePreloader = this.this$0;
        switch (this.$id) {
            case 0: {
                ImageLoader.Builder builder = new ImageLoader.Builder(imagePreloader.context);
                // Case 0 hands cases 1 and 2 to the builder as new CacheFactory instances; it does
                // not build them itself.
                builder.diskCache(new CacheFactory(imagePreloader, 1));
                builder.memoryCache(new CacheFactory(imagePreloader, 2));
                return builder.build();
            }
            case 1: {
                // "image_cache" under the cache directory, up to a tenth of the free space.
                File file = new File(imagePreloader.context.getCacheDir(), "image_cache");
                return new DiskCache.Builder().directory(Path.Companion.get(file)).maxSizePercent(0.1).build();
            }
            default: {
                // A quarter of the app's memory class goes to the memory cache.
                return new MemoryCache.Builder().maxSizePercent(imagePreloader.context, 0.25d).build();
            }
        }
    }
}

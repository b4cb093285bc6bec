// Library code that R8 merged into CacheFactory.java (not compiled): the blocks removed from the app file,
// verbatim, with their original line numbers. The app code stays in CacheFactory.java.
// --- original lines 3-4
import android.app.ActivityManager;
import android.content.Context;
// --- original lines 9-9
 * Each instance supplies one part of the image cache, picked by $id: 0 builds the XY holder, 1 the
// --- original lines 12-12
public final class CacheFactory implements FL {
// --- original lines 26-31
                XY builder = new XY(imagePreloader.context, 5);
                // Case 0 hands cases 1 and 2 to cS.U as new CacheFactory instances; it does not
                // build them itself.
                builder.a = cS.U(new CacheFactory(imagePreloader, 1));
                builder.d = cS.U(new CacheFactory(imagePreloader, 2));
                return builder.g();
// --- original lines 34-55
                Sz diskCacheBuilder = new Sz();
                String separator = bd0.b;
                File cacheDir = imagePreloader.context.getCacheDir();
                File file = new File("image_cache");
                String path = file.getPath();
                // A relative path is resolved against the cache directory.
                if (f00.y(path) <= 0) {
                    String base = cacheDir.toString();
                    if (base.length() != 0) {
                        char separatorChar = File.separatorChar;
                        if (!rw0.au(base, separatorChar)) {
                            file = new File(base + separatorChar + file);
                            diskCacheBuilder.a = z50.l(file);
                            diskCacheBuilder.c = 0.1;
                            return diskCacheBuilder.a();
                        }
                    }
                    file = new File(base + file);
                }
                diskCacheBuilder.a = z50.l(file);
                diskCacheBuilder.c = 0.1;
                return diskCacheBuilder.a();
// --- original lines 58-76
                Context context = imagePreloader.context;
                U4 weakCache = new U4(10);
                // Fallback memory class in megabytes, kept when the ActivityManager lookup or cast
                // throws.
                int i = 256;
                try {
                    Object systemService = context.getSystemService(ActivityManager.class);
                    FR.o(systemService);
                    ActivityManager activityManager = (ActivityManager) systemService;
                    // Flag 1048576 is ApplicationInfo.FLAG_LARGE_HEAP, so large-heap apps size
                    // from the large memory class.
                    i = (context.getApplicationInfo().flags & 1048576) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                } catch (Exception e) {
                    /* Do nothing. */
                }
                // A quarter of the memory class goes to the strong cache; for 256 MB that is 0.25
                // * 256 * 1048576 = 67108864 bytes.
                ik0 strongCache = new ik0((long) (0.25d * (i * 1048576L)), weakCache);
                return new ek0(strongCache, weakCache);

/*
 * Keeps a resource cache in step with the device configuration. A configuration change drops
 * entries whose weak reference is cleared or whose resource depends on a changed setting. Any
 * memory callback empties the whole cache.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

public final class ResourceCacheCallbacks implements ComponentCallbacks2 {
    public final Configuration configuration;
    public final ResourceCache cache;

    public ResourceCacheCallbacks(Configuration configuration, ResourceCache resourceCache) {
        this.configuration = configuration;
        this.cache = resourceCache;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Configuration currentConfig = this.configuration;
        // updateFrom changes currentConfig and returns the bitmask of changed fields. setTo at the
        // end then copies the complete new configuration.
        int updateFrom = currentConfig.updateFrom(configuration);
        Iterator it = this.cache.entries.entrySet().iterator();
        while (it.hasNext()) {
            Object obj = ((WeakReference) ((Map.Entry) it.next()).getValue()).get();
            if (obj != null) {
                CachedResource cachedResource = (CachedResource) obj;
                // An entry is kept only if it is still referenced and needNewResources finds no
                // overlap between the changes and the resource's configChanges.
                if (!Configuration.needNewResources(updateFrom, cachedResource.configChanges)) {
                    continue;
                }
            }
            it.remove();
        }
        currentConfig.setTo(configuration);
    }

    @Override
    public final void onLowMemory() {
        this.cache.entries.clear();
    }

    @Override
    public final void onTrimMemory(int level) {
        // Every trim level clears the whole cache.
        this.cache.entries.clear();
    }
}

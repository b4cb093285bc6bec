/*
 * Creates one SampleWindow per int key on demand and returns that same instance on later lookups.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseEntryCache {
    public int size;
    public SparseArray cache;

    public final SampleWindow getOrCreate(int setting) {
        // No code here assigns cache, so it must be set before the first call or this throws
        // NullPointerException.
        SparseArray sparseArray = this.cache;
        SampleWindow sampleWindow = (SampleWindow) sparseArray.get(setting);
        if (sampleWindow == null) {
            sampleWindow = new SampleWindow();
            sparseArray.put(setting, sampleWindow);
        }
        return sampleWindow;
    }
}

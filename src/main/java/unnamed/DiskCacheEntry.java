/*
 * Tracks one cache entry under its key: two clean file paths and two matching temporary paths, a
 * length per slot, readable and writable flags, the current editor and a count of snapshots handed
 * out. snapshot() returns a DiskCacheSnapshot only when the entry is readable, has no editor, is
 * not writable, and every clean file still exists on the cache's file system. If any clean file is
 * missing, it asks the cache to remove the entry and returns null.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class DiskCacheEntry {
    public final DiskCache cache;
    public final String key;
    public final long[] lengths;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public boolean readable;
    public boolean writable;
    public DiskCacheEditor currentEditor;
    public int lockingSourceCount;

    public DiskCacheEntry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        cache.getClass();
        this.lengths = new long[2];
        cache.getClass();
        this.cleanFiles = new ArrayList(2);
        cache.getClass();
        this.dirtyFiles = new ArrayList(2);
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        cache.getClass();
        // For key "k", the loop builds "k.0" and "k.0.tmp", then "k.1" and "k.1.tmp". setLength
        // trims the builder back to "k." each pass so the suffixes never pile up.
        for (int i = 0; i < 2; i++) {
            sb.append(i);
            this.cleanFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.setLength(length);
        }
    }

    public final DiskCacheSnapshot snapshot() {
        DiskCache cache = this.cache;
        if (readable && currentEditor == null && !writable) {
            ArrayList arrayList = this.cleanFiles;
            int size = arrayList.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    break;
                }
                Path path = (Path) arrayList.get(i);
                if (cache.fileSystem.exists(path)) {
                    i++;
                } else {
                    try {
                        // Keeps the IOException catch below valid for the compiler.
                        if (false) {
                            throw new IOException();
                        }
                        // A removal failure is swallowed, so the caller gets null whether or not
                        // the entry was removed.
                        cache.removeEntry(this);
                    } catch (IOException ignored) {
                    }
                    return null;
                }
            }
            // Raised once per snapshot handed out while the entry is locked for reading.
            this.lockingSourceCount++;
            return new DiskCacheSnapshot(cache, this);
        }
        return null;
    }
}

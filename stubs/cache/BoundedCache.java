// Stand-in for a library's size-bounded cache (library residue).
package cache;

import cachestore.CacheBackend;

public final class BoundedCache {
    public final CacheBackend backend;
    public final int capacity;

    public BoundedCache(CacheBackend backend, int capacity) {
        this.backend = backend;
        this.capacity = capacity;
    }
}

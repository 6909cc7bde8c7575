// Stand-in for a library's cache storage (library residue).
package cachestore;

public final class CacheBackend {
}

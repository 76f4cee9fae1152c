/*
 * Keeps decoded bitmaps in one process-wide LRU cache keyed by URL, and only exposes adding to it.
 */
package com.selnolin.jianshang.photoView;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Memory cache of decoded pictures, keyed by URL, using an eighth of the heap. */
public class ImageLoader {
    /**
     * Capacity is counted in bytes because sizeOf returns each bitmap's byte count; a 256 MB max
     * heap gives a 32 MB budget before the least recently used entries are evicted.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // Null keys or bitmaps are skipped, and an entry that is already cached is never replaced.
        if (key != null && bitmap != null && CACHE.get(key) == null) {
            CACHE.put(key, bitmap);
        }
    }
}

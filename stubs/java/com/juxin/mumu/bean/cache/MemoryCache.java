// Stand-in for the maker's framework (com.juxin.*): an in-memory bitmap cache, least recently used
// first out, holding up to an eighth of the heap. Written from its callers.
package com.juxin.mumu.bean.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

public class MemoryCache {

    private static final MemoryCache instance = new MemoryCache();

    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static MemoryCache getInstance() {
        return instance;
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            cache.put(key, bitmap);
        }
    }
}

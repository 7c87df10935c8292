/*
 * Keeps banner items keyed by a long id in a map that is restored from a JSON string stored under
 * "banner_cache_key" in Config when the cache is constructed. Changes stay in memory until save()
 * writes the whole map back under the same key. Lookups and clear tolerate a null map, while
 * putItem creates a fresh map when it is null.
 */
package app.core;

import android.annotation.SuppressLint;

import com.duowan.ark.ArkValue;
import com.duowan.kiwi.livecommonbiz.impl.newbanner.bean.IBannerItem;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BannerCache {
    public Map<Long, IBannerItem> bannerCache;

    public BannerCache() {
        this.bannerCache = getCache();
    }

    /**
     * With nothing stored, the cache starts as an empty map; otherwise the whole map comes from
     * JsonUtils parsing into a raw HashMap, so the real key and value types depend on that parser
     * rather than on the declared generics.
     */
    private Map<Long, IBannerItem> getCache() {
        String string = Config.getInstance(ArkValue.gContext).getString("banner_cache_key", null);
        if (string == null) {
            return new HashMap();
        }
        return JsonUtils.parseJson(string, HashMap.class);
    }

    public void clear() {
        Map<Long, IBannerItem> map = this.bannerCache;
        if (map != null) {
            MapUtils.clear(map);
        }
    }

    public boolean containsItem(IBannerItem item) {
        Map<Long, IBannerItem> map = this.bannerCache;
        return map != null && MapUtils.containsValue(map, item);
    }

    /**
     * Returns the first non-null key the key set's iterator yields, which for a HashMap is not
     * insertion order. It falls back to defaultKey when the map is null, empty or holds only null
     * keys, or when a key fails the cast.
     */
    public long firstKeyOrDefault(long defaultKey) {
        Map<Long, IBannerItem> map = this.bannerCache;
        if (map != null) {
            try {
                // keys restored from JSON may not be Long, which fails the cast
                Iterator<Long> keyIterator = MapUtils.keySet(map).iterator();
                while (keyIterator.hasNext()) {
                    Long key = keyIterator.next();
                    if (key != null) {
                        return key.longValue();
                    }
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return defaultKey;
    }

    public void putItem(long id, IBannerItem bannerItem) {
        if (this.bannerCache == null) {
            this.bannerCache = new HashMap();
        }
        MapUtils.put(this.bannerCache, id, bannerItem);
    }

    /**
     * Serializes the current map as a whole, so the stored string reflects every put and clear
     * made since construction.
     */
    public void save() {
        Config.getInstance(ArkValue.gContext).setString("banner_cache_key", JsonUtils.toJson(this.bannerCache));
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public IBannerItem getItem(long id) {
        Map<Long, IBannerItem> map = this.bannerCache;
        if (map != null) {
            // Passes null as the default, so an id that is absent yields null, just as a null map
            // does.
            return MapUtils.get(map, Long.valueOf(id), null);
        }
        return null;
    }

    @Override // java.lang.Object
    public String toString() {
        Map<Long, IBannerItem> map = this.bannerCache;
        return map == null ? "" : map.toString();
    }
}

/*
 * Keeps one registry per string key in a static map. Inside each registry it hands out a random
 * UUID per mini app, and reuses it for every later call with the same ext uuid, ext type and frame
 * type until clear() drops the stored values.
 */
package app.core;

import androidx.annotation.NonNull;

import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class MiniAppLoadRegistry {

    /**
     * 按 key 缓存的 registry 实例
     */
    public static final Map<String, MiniAppLoadRegistry> instances = new ConcurrentHashMap<>();

    /**
     * key: buildKey(info) 的结果
     * value: 为该 key 随机生成的 uuid
     */
    public final Map<String, String> uuids = new ConcurrentHashMap<>();

    /**
     * The key is not stored; instances are told apart only through the static map.
     */
    public MiniAppLoadRegistry(@NonNull String extUuid) {
    }

    /**
     * Example: ext uuid "a1", ext type "game" and frame type 2 give "a1-game-2".
     */
    public static String buildKey(MiniAppInfo info) {
        Object[] objArr = new Object[]{info.getExtUuid(), info.getExtType(), Integer.valueOf(info.getFrameType(0))};
        return String.format("%s-%s-%s", objArr);
    }

    @NonNull
    public static MiniAppLoadRegistry get(@NonNull String key) {
        MiniAppLoadRegistry registry = MapUtils.getOrNull(instances, key);
        if (registry == null) {
            registry = new MiniAppLoadRegistry(key);
            MapUtils.put(instances, key, registry);
        }
        return registry;
    }

    public void clear() {
        MapUtils.clear(this.uuids);
    }

    public String getUuid(MiniAppInfo info) {
        String key = buildKey(info);
        // A known key returns its stored UUID; a new key gets a fresh random UUID, which is saved
        // before it is returned.
        if (MapUtils.containsKey(this.uuids, key, false)) {
            return MapUtils.get(this.uuids, key, "");
        }
        String uuid = UUID.randomUUID().toString();
        MapUtils.put(this.uuids, key, uuid);
        return uuid;
    }
}

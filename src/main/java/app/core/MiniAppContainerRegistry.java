package app.core;

import androidx.annotation.Nullable;

import com.dallevex.oak.miniapp.container.internal.IMiniAppContainer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 当前显示中的小程序容器，按 key 登记，供小程序的 native module 找到自己的容器。
 */
public final class MiniAppContainerRegistry {

    private static final MiniAppContainerRegistry INSTANCE = new MiniAppContainerRegistry();

    private final Map<String, IMiniAppContainer> mContainers = new ConcurrentHashMap<>();

    private MiniAppContainerRegistry() {
    }

    public static MiniAppContainerRegistry getInstance() {
        return INSTANCE;
    }

    public void registerMiniAppContainer(String key, IMiniAppContainer container) {
        if (key != null && container != null) {
            mContainers.put(key, container);
        }
    }

    /**
     * Removes the entry only if it is still this container, so a newer one under the same key stays.
     */
    public void unregisterMiniAppContainer(String key, IMiniAppContainer container) {
        if (key != null && container != null) {
            mContainers.remove(key, container);
        }
    }

    @Nullable
    public IMiniAppContainer getMiniAppContainer(String key) {
        return key == null ? null : mContainers.get(key);
    }
}

/*
 * Keeps one config per interaction component type in a lazily created concurrent map. register
 * creates the map on first use, while lookups return null and unregistering does nothing as long
 * as the map is absent.
 */
package app.core;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.duowan.kiwi.interaction.api.IInteractionConfig;
import com.duowan.kiwi.interaction.api.IInteractionConfigManager;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;

import java.util.concurrent.ConcurrentHashMap;

public class InteractionConfigManagerImpl implements IInteractionConfigManager {

    /**
     * Stays null until the first register and again after clear.
     */
    public ConcurrentHashMap<InteractionComponentType, IInteractionConfig> configMap;

    @Override
    public void clear() {
        if (configMap != null) {
            MapUtils.clear(configMap);
            // Dropping the map means the next register starts with a fresh, empty one.
            configMap = null;
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public IInteractionConfig getInteractionConfig(@NonNull InteractionComponentType type) {
        // A missing map and an unregistered type both give null.
        return configMap != null ? MapUtils.get(configMap, type, null) : null;
    }

    @Override
    public void register(@NonNull InteractionComponentType type, @NonNull IInteractionConfig iInteractionConfig) {
        if (configMap == null) {
            configMap = new ConcurrentHashMap<InteractionComponentType, IInteractionConfig>();
        }
        MapUtils.put(configMap, type, iInteractionConfig);
    }

    @Override
    public void unRegister(@NonNull InteractionComponentType type) {
        if (configMap != null) {
            MapUtils.remove(configMap, type);
        }
    }

}

/*
 * Holds two concurrent registries keyed by component name: class pairs read from the annotations
 * of Lizard's component list, and metadata built from those pairs. collectComponentInfo fills the
 * pair map; metadata is then built all at once by processMetaDatas or per name on first lookup in
 * metaDataForComponent. One lazily created instance is shared through instance().
 */
package com.dallevex.lizard.component.manager;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.dallevex.lizard.component.annotation.LizardComponent;
import com.dallevex.lizard.component.manager.shadow.LZShadowView;
import com.dallevex.lizard.core.Lizard;
import com.dallevex.lizard.log.LLog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.MapUtils;

/**
 * Registry of component classes and their shadow view classes, keyed by component name.
 */
public class LZComponentManager {
    public static final String TAG = "LZComponentManager";

    /**
     * volatile so the double-checked locking in instance() never exposes a partly built instance
     * to another thread.
     */
    public static volatile LZComponentManager sInstance;

    public final Map<String, LZComponentMetaData> mMetaDatas = new ConcurrentHashMap();
    /**
     * Pairs each component class with the shadow view class named in its annotation.
     */
    public final Map<String, Pair<Class<? extends LZComponent>, Class<? extends LZShadowView>>> mShadowMap = new ConcurrentHashMap<>();

    public static LZComponentManager instance() {
        if (sInstance == null) {
            synchronized (LZComponentManager.class) {
                if (sInstance == null) {
                    sInstance = new LZComponentManager();
                }
            }
        }
        return sInstance;
    }

    private void processMetaData(String name,
            Class<? extends LZComponent> clazz,
            Class<? extends LZShadowView> shadowViewClz) {

        // Note the constructor takes the shadow view class first, the reverse of this method's
        // parameter order.
        LZComponentMetaData ma = new LZComponentMetaData(shadowViewClz, clazz);
        MapUtils.put(mMetaDatas, name, ma);
    }

    public void collectComponentInfo() {
        List<Class<? extends LZComponent>> components = Lizard.getComponentList();
        for (Class<? extends LZComponent> clazz : components) {
            // Null entries and classes without LizardComponent are skipped, so they can never be
            // found by name.
            if (clazz == null) {
                continue;
            }
            LizardComponent componentAnn = clazz.getAnnotation(LizardComponent.class);
            if (componentAnn == null) {
                continue;
            }

            MapUtils.put(mShadowMap, componentAnn.name(), new Pair(clazz, componentAnn.shadowViewClz()));
        }
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public LZComponentMetaData metaDataForComponent(String name) {
        // Metadata is built on the first lookup of a collected name and cached; names never
        // collected return null.
        LZComponentMetaData result = MapUtils.get(mMetaDatas, name, null);
        if (result == null && MapUtils.containsKey(mShadowMap, name, false)) {
            LLog.debug(TAG, "metaDataForComponent: %s", name);
            Pair<Class<? extends LZComponent>, Class<? extends LZShadowView>> shadowPair
                = MapUtils.get(mShadowMap, name, null);
            processMetaData(name, shadowPair.first, shadowPair.second);
            result = MapUtils.get(mMetaDatas, name, null);
        }
        return result;
    }

    public void processMetaDatas() {
        for (Map.Entry<String, Pair<Class<? extends LZComponent>, Class<? extends LZShadowView>>> entry :
            MapUtils.entrySet(mShadowMap)) {
            // Builds metadata for every collected component, replacing entries already built on
            // demand.
            processMetaData(entry.getKey(), entry.getValue().first, entry.getValue().second);
        }
    }
}

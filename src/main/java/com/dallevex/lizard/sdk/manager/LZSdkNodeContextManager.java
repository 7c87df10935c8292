/*
 * Caches template loaders by URL and builds node contexts from them, with one cache for release
 * loaders and one for dev loaders. Every map read and write is guarded by synchronized(this), but
 * the costly loader construction runs outside the lock. Two threads can therefore each build a
 * loader for the same URL. metaNodeContextWithURL settles such races by keeping whichever loader
 * reached the map first. Fresh release loads report success or failure through the SDK statistic
 * handler.
 */
package com.dallevex.lizard.sdk.manager;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.Dev.LZDevLoader;
import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;
import com.dallevex.lizard.nodemanager.LZLoader;
import com.dallevex.lizard.sdk.LizardSdk;
import com.dallevex.lizard.sdk.context.ILZNodeContext;
import com.dallevex.lizard.sdk.context.LZNodeDevContextWrapper;
import com.dallevex.lizard.type.LZMetaNodeContext;
import com.dallevex.lizard.utils.LZSize;
import com.dallevex.lizard.utils.TemplateUtils;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

public class LZSdkNodeContextManager {
    /**
     * Lazily created singleton using double-checked locking. The field is volatile so that other
     * threads never see a partly constructed instance.
     */
    public static volatile LZSdkNodeContextManager sInstance;

    /**
     * Keyed by template URL. A loader here is disposed only in finalize or when it loses a race to
     * an already cached loader.
     */
    public final Map<String, LZLoader> mLoadCaches = new HashMap<>();
    /**
     * Keyed by URL; entries are cleared in finalize but never disposed.
     */
    public Map<String, LZDevLoader> mDevLoadCaches = new HashMap<>();

    static {
        // Runs when the class is first initialized, so the JNI library is loaded before instance()
        // can return anything.
        System.loadLibrary("Lizard-JNI");
    }

    public static LZSdkNodeContextManager instance() {
        if (sInstance == null) {
            synchronized (LZSdkNodeContextManager.class) {
                if (sInstance == null) {
                    sInstance = new LZSdkNodeContextManager();
                }
            }
        }
        return sInstance;
    }

    private void reportSuccees(Map<String, String> params) {
        LizardSdk.getStatisticHandler().reportWithEvent("kLZLoadTemplateSucc", params);
    }

    private void reportFailed(Map<String, String> params) {
        LizardSdk.getStatisticHandler().reportWithEvent("kLZLoadTemplateFailed", params);
    }

    @Nullable
    public ILZNodeContext contextWithDevURL(Context context, String url, ILZNodeContextDelegate delegate, Map<String, Object> extras) {
        LZDevLoader devLoader;
        synchronized (this) {
            // The lock is released before a new loader is built. A concurrent call for the same
            // URL may build a second dev loader, and the later put replaces the earlier map entry.
            devLoader = MapUtils.get(mDevLoadCaches, url, null);
        }
        // The size comes from LZNodeContextManager and is fetched on both the hit and the miss
        // path.
        LZSize contentSize = LZNodeContextManager.instance().templateContentSizeWithURL(url);
        if (devLoader != null) {
            return new LZNodeDevContextWrapper(context, devLoader, delegate, extras, contentSize);
        } else {
            try {
                devLoader = new LZDevLoader(context, url);
                LZNodeDevContextWrapper wrapper = new LZNodeDevContextWrapper(context, devLoader, delegate, extras, contentSize);
                // The wrapper is built before caching, so a loader whose wrapper constructor
                // throws is never stored.
                synchronized (this) {
                    MapUtils.put(mDevLoadCaches, url, devLoader);
                }
                return wrapper;
            } catch (Exception e) {
                // After the assertion the method falls through and returns null; callers must
                // handle that.
                LZAssert.assertWithAndroidContext(false, context, "contextWithBundleURL exception url: " + url + "exception: " + e.toString());
            }
        }
        return null;
    }

    @Override
    public void finalize() throws Throwable {
        // Only release loaders get dispose(); dev loaders are just dropped from their map.
        for (LZLoader loader : MapUtils.values(mLoadCaches)) {
            loader.dispose();
        }
        MapUtils.clear(mDevLoadCaches);
        super.finalize();
    }

    public LZMetaNodeContext metaNodeContextWithURL(Context context, String url, Map<String, String> params) {
        LZLoader loader;
        synchronized (this) {
            loader = MapUtils.get(mLoadCaches, url, null);
        }
        LZMetaNodeContext metaNodeContext = null;
        if (loader != null) {
            metaNodeContext = loader.getContext();
        } else {
            // A caller-supplied map is written to directly; a new map is made only so the error
            // and timing keys have somewhere to go.
            if (params == null) {
                params = new HashMap<>();
            }
            // use_time covers both the template read and the loader construction, e.g. a 12 ms
            // read plus a 30 ms parse reports "42".
            long start = System.currentTimeMillis();
            byte[] templateData = TemplateUtils.readTemplate(context, url);
            // A missing or empty template reports errorCode "902", caches nothing and returns
            // null.
            if (templateData == null || templateData.length == 0) {
                MapUtils.put(params, "errorCode", "902");
                reportFailed(params);
                return null;
            }
            try {
                loader = new LZLoader(templateData, templateData.length);
                synchronized (this) {
                    // Re-checking under the lock keeps at most one loader per URL in the map: if
                    // another thread cached one meanwhile, this one is disposed and the cached one
                    // is used.
                    LZLoader cached = MapUtils.get(mLoadCaches, url, null);
                    if (cached != null) {
                        loader.dispose();
                        loader = cached;
                    } else {
                        MapUtils.put(mLoadCaches, url, loader);
                    }
                }
                // Only fresh loads send a success report; a cache hit above sends none.
                metaNodeContext = loader.getContext();
                MapUtils.put(params, "use_time", String.valueOf((System.currentTimeMillis() - start)));
                reportSuccees(params);
            } catch (Exception e) {
                MapUtils.put(params, "errorCode", "902");
                reportFailed(params);
                LZAssert.assertWithAndroidContext(false, context, "failed load template exception:%s", e);
            }
        }
        return metaNodeContext;
    }
}

/*
 * Singleton entry point that loads the native library and turns template URLs into node contexts.
 * For bundle URLs, metaNodeContextWithURL reads the template bytes, parses them once through a
 * short-lived LZLoader and caches the LZMetaNodeContext per URL, and contextWithBundleUrl wraps it
 * in a new LZNodeContext. For dev URLs, one LZDevLoader per URL is cached and shared by each
 * LZNodeDevContext made for that URL. The maps are only touched inside blocks synchronized on the
 * instance, while reading, parsing and loader construction run outside the lock.
 */
package com.dallevex.lizard.nodemanager;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.Dev.LZDevLoader;
import com.dallevex.lizard.nodemanager.Dev.LZNodeDevContext;
import com.dallevex.lizard.type.LZMetaNodeContext;
import com.dallevex.lizard.utils.TemplateUtils;

import java.util.Map;

import app.core.MapUtils;

public class LZNodeManager {

    static {
        // Loads the native library once, when this class is first initialized.
        System.loadLibrary("Lizard-JNI");
    }

    public static volatile LZNodeManager sInstance;
    /**
     * ArrayMap is not thread-safe, which is why every access below is wrapped in synchronized
     * (this).
     */
    public Map<String, LZMetaNodeContext> mMetaNodeContexts = new ArrayMap<>();
    public Map<String, LZDevLoader> mDevLoadCaches = new ArrayMap<>();

    public static LZNodeManager instance() {
        if (sInstance == null) {
            synchronized (LZNodeManager.class) {
                if (sInstance == null) {
                    sInstance = new LZNodeManager();
                }
            }
        }
        return sInstance;
    }

    @Nullable
    public LZNodeContext contextWithBundleUrl(Context context, String bundleURL, ILZNodeContextDelegate delegate, Map<String, Object> globalVariables) {
        // Same as the full overload with autoLayout set to true.
        return contextWithBundleUrl(context, bundleURL, delegate, globalVariables, true);
    }

    @Nullable
    public LZNodeContext contextWithBundleUrl(Context context, String bundleURL, ILZNodeContextDelegate delegate, Map<String, Object> globalVariables, boolean autoLayout) {
        LZMetaNodeContext metaNodeContext = metaNodeContextWithURL(context, bundleURL);
        // Null when the template is missing, empty or failed to parse.
        if (metaNodeContext != null) {
            return new LZNodeContext(context, metaNodeContext, delegate, globalVariables, autoLayout);
        }
        return null;
    }

    @Nullable
    public LZNodeDevContext contextWithDevURL(Context context, String devURL, ILZNodeContextDelegate delegate, Map<String, Object> globalVariables) {

        LZDevLoader loader;

        // Only the lookup is locked; the loader and dev context are built outside the lock.
        synchronized (this) {
            loader = MapUtils.get(mDevLoadCaches, devURL, null);
        }

        if (loader != null) {
            return new LZNodeDevContext(context, loader, delegate, globalVariables);
        }
        else {
            try {
                // The loader is cached only after the dev context is created without throwing; on
                // failure nothing is stored and null is returned.
                loader = new LZDevLoader(context, devURL);
                LZNodeDevContext nodeDevContext = new LZNodeDevContext(context, loader, delegate, globalVariables);

                synchronized (this) {
                    MapUtils.put(mDevLoadCaches, devURL, loader);
                }

                return nodeDevContext;
            }
            catch (Exception e) {
                LZAssert.assertWithAndroidContext(false, context, "contextWithBundleURL exception url: " + devURL + "exception: " + e.toString());
            }
        }
        return null;
    }

    @Override
    public void finalize() throws Throwable {

        // Drops both caches when the manager is garbage collected.
        MapUtils.clear(mDevLoadCaches);
        MapUtils.clear(mMetaNodeContexts);

        super.finalize();
    }

    public LZMetaNodeContext metaNodeContextWithURL(Context context, String URL) {
        LZMetaNodeContext nodeContext;

        synchronized (this) {
            nodeContext = MapUtils.get(mMetaNodeContexts, URL, null);
        }

        // Cache miss: read, parse, store. A later call with the same URL returns the stored
        // instance without rereading.
        if (nodeContext == null) {
            byte[] fileData = TemplateUtils.readTemplate(context, URL);

            // Null or empty data returns null without caching, so the next call tries to read the
            // file again.
            if (fileData == null || fileData.length == 0) {
                return null;
            }

            try {
                LZLoader loader = new LZLoader(fileData, fileData.length);
                try {
                    nodeContext = loader.getContext();
                } finally {
                    loader.dispose();
                }
                synchronized (this) {
                    MapUtils.put(mMetaNodeContexts, URL, nodeContext);
                }
            } catch (Exception e) {
                // Failures are reported through LZAssert; nothing is cached unless getContext
                // succeeded.
                LZAssert.assertWithAndroidContext(false, context, "failed load template exception:%s", e);
            }
        }
        return nodeContext;
    }
}

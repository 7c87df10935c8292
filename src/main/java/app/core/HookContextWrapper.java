/*
 * Wraps a Context so that asset and resource lookups come from the static
 * HookResourcesHolder.resources instead of the base context, while a static block registers a
 * logging tag once when the class loads.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

public class HookContextWrapper extends ContextWrapper {
    static {
        BundleLoggerConfig.registerTag("ContextImplHook");
    }

    public HookContextWrapper(Context base) {
        super(base);
    }

    @Override
    public AssetManager getAssets() {
        return HookResourcesHolder.resources.getAssets();
    }

    @Override
    public Resources getResources() {
        return HookResourcesHolder.resources;
    }
}

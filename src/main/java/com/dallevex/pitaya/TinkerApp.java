/*
 * Serves as the application entry that TinkerApplication wraps: the constructor names the real
 * application and loader classes. After onCreate caches the resources, every getResources call
 * pins their font scale to 1.0. startService exceptions are caught and turned into a null result.
 */
package com.dallevex.pitaya;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.tencent.tinker.loader.app.TinkerApplication;

public class TinkerApp extends TinkerApplication {

    public TinkerApp() {
        // real application class and tinker loader class
        super(15, "com.dallevex.pitaya.PitayaApplication",
                "com.dallevex.pitaya.PitayaMtpTinkerLoaderImpl", false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 解决system_font_size引起的代码内SP字号变大或缩小
        mCache = getResources();
    }

    /**
     * Null until onCreate; getResources falls through to the superclass while it is null, so
     * onCreate caches the superclass resources.
     */
    public Resources mCache = null;

    @Override
    public Resources getResources() {
        long start = System.nanoTime();
        if (mCache != null) {
            Configuration configNew = mCache.getConfiguration();
            // A system font scale such as 1.3 is reset to 1.0 on the cached configuration and
            // applied with updateConfiguration; when the scale is already 1.0 the update is
            // skipped.
            if (configNew.fontScale != 1.0f) {
                configNew.fontScale = 1.0f;
                mCache.updateConfiguration(configNew, mCache.getDisplayMetrics());
            }
            return mCache;
        }

        return super.getResources();
    }

    @Override
    public ComponentName startService(Intent service) {
        // Returns null instead of throwing when the superclass call fails, so callers must handle
        // a null ComponentName.
        ComponentName componentName = null;
        try {
            componentName = super.startService(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return componentName;
    }

    @Override
    public void sendBroadcast(Intent intent) {
        new StringBuilder().append("send broadcast ").append(intent.getAction());
        super.sendBroadcast(intent);
    }
}

/*
 * Application subclass that stores itself in a static field and then calls AppInitializer.init()
 * when it is created.
 */
package com.dallevex.liteinitial;

import android.app.Application;

import com.dallevex.litecomponent.core.ModuleConfig;

import app.core.AppInitializer;

@ModuleConfig(priority = 1)
public class LiteInitialApplication extends Application {
    public static Application sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init call, so code reached from that call sees a non-null sInstance.
        sInstance = (Application) getApplicationContext();
        AppInitializer.init();
    }
}

package app.core;

import android.content.Context;

/**
 * Settings of the barrage (danmaku) views; context is the application context that the settings
 * are read and stored with, set once at start by BarrageLogHelper.
 */
public class BarrageConfig {
    public static Context context;
}

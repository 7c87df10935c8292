package app.core;

import android.content.Context;
import android.content.res.Resources;

/**
 * Settings of the barrage (danmaku) views; context is the application context that the settings
 * are read and stored with, set once at start by BarrageLogHelper.
 */
public class BarrageConfig {
    /**
     * White text, and 18dp text, unless the item sets its own.
     */
    public static final int DEFAULT_COLOR = 0xFFFFFFFF;
    public static final float DEFAULT_TEXT_SIZE = 18 * Resources.getSystem().getDisplayMetrics().density;

    public static Context context;
}

package app.core;

import android.content.Context;
import android.content.res.Resources;

import com.dallevex.mtp.utils.Config;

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

    /**
     * Delays (ms) of the anti-fraud config for landscape and portrait, used for rooms other than
     * type 1.
     */
    public static int landscapeDelay;
    public static int portraitDelay;

    /**
     * Barrage model: 0 = off, 1 = open, 2 = less; open unless the user stored another.
     */
    public static int getBarrageModel() {
        return Config.getInstance(context).getInt("BARRAGE_MODEL", 1);
    }

    /**
     * Stored config of the given barrage type, 0 unless one is stored.
     */
    public static int getBarrageTypeConfig(int type) {
        return Config.getInstance(context).getInt("BARRAGE_TYPE_CONFIG_" + type, 0);
    }
}

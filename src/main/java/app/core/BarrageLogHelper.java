/*
 * Stores the context in BarrageConfig's static field and installs the given logger on BarrageLog.
 */
package app.core;

import android.content.Context;

import com.duowan.kiwi.barrage.config.BarrageLog;

public class BarrageLogHelper {

    public static void init(Context context, BarrageLog.IBarrageLog logger) {
        BarrageConfig.context = context;
        BarrageLog.setLogger(logger);
    }
}

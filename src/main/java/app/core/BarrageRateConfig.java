package app.core;

import com.duowan.auk.asignal.IntegerProperty;

/**
 * Dynamic setting: how many chat messages per second are passed on to a mini-app (0 or less = no
 * cap).
 */
public class BarrageRateConfig {
    public static final IntegerProperty maxCountPerSecond = new IntegerProperty(20, "hyext_barrage_max_count_per_second");
}

package app.core;

import android.util.SparseArray;

/**
 * Counts, per AI detect mode, how many frames asked for detection and how many got a result; the
 * modes are registered from the detect config with their names.
 */
public class DetectStatistics {

    public static class ModeStat {
        public String name;
        public boolean enabled;
        public long requested;
        public long detected;
    }

    public final SparseArray<ModeStat> stats = new SparseArray<>();

    public synchronized void register(int mode, String name, boolean enabled) {
        ModeStat stat = stats.get(mode);
        if (stat == null) {
            stat = new ModeStat();
            stats.put(mode, stat);
        }
        stat.name = name;
        stat.enabled = enabled;
    }

    /**
     * enableDetectFlg and resultFlg are bit sets of modes: a mode's bit in the first says the frame
     * asked for it, in the second that a result came back.
     */
    public synchronized void recordResult(int enableDetectFlg, int resultFlg) {
        for (int i = 0; i < stats.size(); i++) {
            int mode = stats.keyAt(i);
            ModeStat stat = stats.valueAt(i);
            if ((enableDetectFlg & mode) != 0) {
                stat.requested++;
                if ((resultFlg & mode) != 0) {
                    stat.detected++;
                }
            }
        }
    }
}

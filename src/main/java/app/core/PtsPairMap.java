package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps render pts to original pts, keeping only the most recent maxSize entries.
 */
public class PtsPairMap {
    public final Map<Long, Long> map;

    public PtsPairMap(final int maxSize) {
        map = new LinkedHashMap<Long, Long>() {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Long, Long> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized void put(long pts, long originPts) {
        map.put(pts, originPts);
    }

    /**
     * Returns the pts itself when no original pts was recorded for it.
     */
    public synchronized long getOriginPts(long pts) {
        Long originPts = map.get(pts);
        return originPts != null ? originPts : pts;
    }

    public synchronized void clear() {
        map.clear();
    }
}

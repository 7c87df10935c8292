/*
 * Holds MediaStreamInfo2 entries keyed by integer line index, together with counts, a minimum
 * value and timing values that callers fill in.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class LineIndexHolder {
    public int count;
    public int total;
    public Map<Integer, MediaStreamInfo2> linesByIndex = new HashMap<>();
    public int minValue;
    public long durationMs;
    public long lastUpdateMs;

    public LineIndexHolder() {
    }

    public long getDuration() {
        return durationMs;
    }

    /**
     * Builds a new Vector of the map's keys in HashMap iteration order, which is unspecified.
     * Changing the vector does not affect the map.
     */
    public Vector<Integer> getLineIndexs() {
        Vector<Integer> vector = new Vector<Integer>();
        for (Integer lineIndex : linesByIndex.keySet()) {
            vector.add(lineIndex);
        }
        return vector;
    }
}

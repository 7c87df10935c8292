package app.core;

import java.util.HashMap;


public class RateLimiter4 {

    public static HashMap<String, Integer> counters = new HashMap<>();

    // Allows up to five consecutive calls per id; the sixth resets the count and is refused
    public static boolean allowRequest(String id) {

        if (MapUtils2.containsKey(counters, id, false)) {
            int times = MapUtils2.get(counters, id, null) + 1;

            if (times > 5) {
                MapUtils2.remove(counters, id);
                return false;
            }
            MapUtils2.put(counters, id, times);

        } else {
            MapUtils2.put(counters, id, 1);
        }

        return true;
    }

    public static void reset(String id) {
        if (MapUtils2.containsKey(counters, id, false)) {
            MapUtils2.remove(counters, id);
        }
    }

}

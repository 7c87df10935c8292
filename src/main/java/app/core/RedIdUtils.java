package app.core;

import com.dallevex.ciku.reddot.dao.RedDotData;

/**
 * Red dot ids of the live components: a component that asks for a red dot names it by iRedId.
 */
public class RedIdUtils {

    /**
     * Whether redId names a red dot at all: the red dot config numbers its dots from 1, and
     * RedDotData.INVALID_ID (0) means none.
     */
    public static boolean isRedId(int redId) {
        return redId != RedDotData.INVALID_ID;
    }
}

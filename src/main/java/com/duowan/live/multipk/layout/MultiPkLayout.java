package com.duowan.live.multipk.layout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MultiPkLayout {

    /**
     * Source-only retention: at runtime these are plain ints, never range-checked.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AspectRatioType {
        int RATIO_8_9 = 0;
        int RATIO_9_16 = 1;
        int RATIO_16_9 = 2;
        int RATIO_5_8 = 3;
        int RATIO_1_1 = 4;
        int RATIO_UNKNOWN = 5;
    }
}

package com.dallevex.mint.common.cloudmix;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Scale modes for mix inputs. NONE is 0.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CloudMixConstants$MixScaleType {
    int NONE = 0;
    int CENTER_CROP = 1;
    int CENTER_INSIDE = 2;
}

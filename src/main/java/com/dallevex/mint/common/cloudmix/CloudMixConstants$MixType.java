package com.dallevex.mint.common.cloudmix;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Mix content types. NONE is -1, so 0 already means VIDEO_AND_AUDIO rather than unset.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CloudMixConstants$MixType {
    int VIDEO_AND_AUDIO = 0;
    int ONLY_AUDIO = 1;
    int ONLY_VIDEO = 2;
    int NONE = -1;
}

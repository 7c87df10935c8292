package com.duowan.live.multipk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A set of constants for mix stream.
 *
 */

@Retention(RetentionPolicy.SOURCE)
public @interface MixOutputType {

    /**
     * Output video stream and audio stream.
     */
    int VIDEO_AND_AUDIO = 0;

    /**
     * Output audio stream only.
     */
    int ONLY_AUDIO = 1;

    /**
     * Output video stream only.
     */
    int ONLY_VIDEO = 2;
}

/*
 * Declares three string keys for square-video playback settings; as interface fields each is
 * implicitly public, static and final.
 */
package com.duowan.kiwi.hybrid.common.biz.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    String SQUARE_VIDEO_PLAY_TIME_TIGGER = "square_video_play_time_tigger";

    String SQUARE_VIDEO_PLAY_RATE_TRIGGER = "square_video_play_rate_trigger";

    String SQUARE_VIDEO_DURATION_SPLIT_TIME = "square_video_duration_split_time";
}

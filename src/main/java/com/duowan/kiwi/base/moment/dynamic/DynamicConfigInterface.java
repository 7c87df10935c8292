/*
 * Declares string constants used as keys for dynamic configuration values: camera video length and
 * size limits, the moment GIF preview switch, background wall video length, a share URL and a
 * subscribe title.
 */
package com.duowan.kiwi.base.moment.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    String HY_CAMERA_VIDEO_SECOND = "hy_camera_video_second";
    String HY_CAMERA_VIDEO_MAX_SIZE = "hy_camera_video_max_size";

    String KEY_MOMENT_PREVIEW_GIF_ENABLE = "key_moment_preview_gif_enable";

    String PITAYA_BACKGROUND_WALL_VIDEO_SECOND = "pitaya_background_wall_video_second";
    String KEY_KEYWORD_DETAIL_SHARE_URL = "key_keyword_detail_share_url";

    String KEY_SUBSCRIBE_PERSONALIZE_RECOM_OFF_TITLE = "subscribe_personalized_recommend_off_title";
}

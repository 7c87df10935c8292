/*
 * Dynamic-config key names for background playback; the first three are read as ints, the last as
 * a boolean defaulting to true.
 */
package com.duowan.kiwi.background.api.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    String KEY_BACKGROUND_PLAY_ABTEST = "hyadr_background_play_ab_test";
    String KEY_BACKGROUND_PLAY_NOTIFICATION = "hyadr_background_play_notification";
    String KEY_SHOW_IGNORE_AUDIO_FOCUS = "hyadr_show_ignore_audio_focus";
    /**
     * 划退时是否停止播放器，默认true
     */
    String KEY_ON_TASK_REMOVED_STOP_PLAY = "key_on_task_removed_stop_play";
}

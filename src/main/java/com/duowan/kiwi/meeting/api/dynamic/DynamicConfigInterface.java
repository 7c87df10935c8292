/*
 * Holds the dynamic-config key strings for auto feedback when leaving the FM room and for
 * heartbeat-based mic stream pulling.
 */
package com.duowan.kiwi.meeting.api.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    String KEY_AUTO_FEEDBACK_WHEN_EXIT_FMROOM = "hyadr_auto_feedback_when_exit_fmroom";
    String KEY_USE_HEARTBEAT_PULL_MIC_STREAM = "hyadr_use_heartbeat_pull_mic_stream";
}

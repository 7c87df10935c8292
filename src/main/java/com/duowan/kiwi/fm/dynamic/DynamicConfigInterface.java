/*
 * Gathers the string keys for dynamically configured values as interface constants, so every
 * caller shares one spelling of each key.
 */
package com.duowan.kiwi.fm.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    String KEY_HUYA_LIVE_MIN_VERSION_FOR_TRANSFER = "huya_live_min_version_for_transfer";

    String KEY_HUYA_LIVE_DOWNLOAD_URL = "huya_live_download_url";

    String KEY_HUYA_LIVE_SHOW_PK_ADD_DURATION = "huya_live_show_pk_add_duration";

    String KEY_FM_INTIMACY_MIC_ANIM_TIMES = "fm_intimacy_mic_anim_times";

    String KEY_HUYA_LIVE_FM_GIFT_ENABLE_AUDIO = "huya_live_fm_gift_enable_audio";

    String KEY_FM_BOTTOM_INPUT_MIN_WIDTH = "fm_bottom_input_min_width";

    /**
     * The lookup uses the string value, which reads differently from this constant's name.
     */
    String KEY_HUYA_APPLY_AUTH_EXIT_SECOND_MESSAGE = "apply_mic_auth_exit_second_message";

}

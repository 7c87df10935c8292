/*
 * Names the dynamic configuration keys for gang-up: hardware AEC, tips, reboot-setting switch,
 * enable switch and audio volume; only the first lacks the hyadr_ prefix.
 */
package com.duowan.kiwi.gangup.api.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    String CONFIG_KEY_GANG_UP_HARDWARE_AEC_ENABLE = "config_key_gang_up_hardware_aec_enable";

    String KEY_GANGUP_TIPS = "hyadr_gangup_tips";
    String KEY_GANGUP_REBOOT_SETTING_SWITCHER = "hyadr_gangup_reboot_setting_switcher";
    String KEY_GANGUP_ENABLE_SWITCHER = "hyadr_gangup_enable_switcher";
    String KEY_GANG_UP_AUDIO_VOLUME = "hyadr_gang_up_audio_volume";
}

/*
 * Declares two string constants used as keys into dynamic configuration, one per super fans
 * setting.
 */
package com.duowan.kiwi.badge.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    String CONFIG_SUPER_FANS_NOTICE_MSG_PIN_DURATION = "key_adr_super_fans_notice_pin_duration";

    String KEY_SUPER_FANS_RED_NICK_COLOR = "key_super_fans_red_nick_color";
}

/*
 * Declares string keys for dynamic configuration values; as interface fields they are implicitly
 * public, static and final.
 */
package com.duowan.kiwi.base.emoticon.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    String KEY_BARRAGE_BIND_PHONE_MESSAGE = "MobileAppBarrageBindPhoneMessage";
    String KEY_EMOJI_CONFIG = "hyadr_emoji_config";
    String KEY_SHOULD_QUERY_WHEN_PANEL_VISIBLE = "hyadr_query_emotion";
    String KEY_CLEAR_MSCACHE_ON_LEAVE_CHANNEL = "hyadr_clear_mscache_on_leave_channel";
}

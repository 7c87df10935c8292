/*
 * String keys for dynamic configuration of the share platform list and of share icon replacement.
 */
package com.duowan.kiwi.base.share.api2.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    String KEY_SHARE_PLATFORMS = "key_share_platforms";

    String KEY_SHARE_ICON_REPLACE_ENABLE = "key_share_icon_replace_enable";
}

/*
 * Holds one dynamic config key name together with its boolean default, which is true.
 */
package com.duowan.kiwi.ad.api.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    public static final String HYADR_HUYA_DIDSDK_SWITCH = "hyadr_huya_didsdk_switch";
    public static final boolean HYADR_HUYA_DIDSDK_SWITCH_DEFAULT = true;
}

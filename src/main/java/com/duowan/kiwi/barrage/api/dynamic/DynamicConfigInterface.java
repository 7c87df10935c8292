/*
 * Holds the dynamic-config keys that BarrageABTestHelper reads as boolean switches, and both
 * switches default to false.
 */
package com.duowan.kiwi.barrage.api.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    String KEY_CUSTOM_BARRAGE_SWITCH = "hyadr_custom_barrage_switch";

    String KEY_CUSTOM_BARRAGE_CACHE_SWITCH = "hyadr_custom_barrage_cache_switch";
}

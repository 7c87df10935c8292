/*
 * Holds one string key used to look up a dynamic configuration value.
 */
package com.duowan.kiwi.motorcade.api.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    String KEY_MOTORCADE_GATHER_PANEL_UUID = "hyadr_motorcade_gather_panel_uuid";
}

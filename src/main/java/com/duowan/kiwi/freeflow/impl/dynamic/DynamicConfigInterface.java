/*
 * Declares one string key for dynamic configuration, in an interface extending NoProguard.
 */
package com.duowan.kiwi.freeflow.impl.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    String KEY_SETTING_ALLOW_3G4G_STATE = "setting_allow_3g4g_state";
}

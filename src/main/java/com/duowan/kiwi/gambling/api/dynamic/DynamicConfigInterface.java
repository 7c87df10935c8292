/*
 * Declares one string constant naming the submit switch key.
 */
package com.duowan.kiwi.gambling.api.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    String KEY_SUBMIT_SWITCH = "adrSubmitSwitch";
}

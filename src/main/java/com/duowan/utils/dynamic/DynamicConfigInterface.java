/*
 * Holds one configuration key whose value equals its constant name.
 */
package com.duowan.utils.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    String SHOULD_CALL_BACK_ON_MAIN_THREAD = "SHOULD_CALL_BACK_ON_MAIN_THREAD";
}

/*
 * Declares the dynamic-config key string for the OMX soft/hard decoding switch.
 */
package com.duowan.kiwi.player.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    /**
     * OMX软硬解开关
     */
    public static final String KEY_OMX_SOFT_HARD_DECODING_SWITCH = "omx_soft_hard_decoding_switch";

}

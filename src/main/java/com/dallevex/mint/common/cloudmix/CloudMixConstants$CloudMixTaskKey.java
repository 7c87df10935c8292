package com.dallevex.mint.common.cloudmix;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-retained string keys that name cloud mix tasks.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CloudMixConstants$CloudMixTaskKey {
    String SMOOTH_CLOUD_MIX_KEY = "smooth_cloud_mix_key";
    String LOW_LATENCY_CLOUD_MIX_KEY = "low_latency_cloud_mix_key";
    String MERGE_CLOUD_MIX_KEY = "merge_cloud_mix_key";
    /**
     * The constant name is spelled FOWWARD, but its value is forward_cdn_key. References must use
     * the spelling as written.
     */
    String FOWWARD_CDN_KEY = "forward_cdn_key";
    String SEAT_CLOUD_MIX_KEY = "seat_cloud_mix_key";
}

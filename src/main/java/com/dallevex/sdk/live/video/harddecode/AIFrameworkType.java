package com.dallevex.sdk.live.video.harddecode;

/**
 * AI Framework Type Definition
 */
public class AIFrameworkType {

    /**
     * SNPE framework
     */
    public static final String AI_FRAMEWORK_SNPE = "SNPE";


    /**
     * NPU framework
     */
    public static final String AI_FRAMEWORK_NPU = "NPU";
}

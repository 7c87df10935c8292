package com.dallevex.mint.common.cloudmix;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Numeric node types that tell forwarding-to-CDN tasks apart from cloud mix tasks.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CloudMixConstants$NodeType {

    /**
     * 转CDN任务
     */
    int FORWARD_CDN = 0x6b;
    /**
     * CloudMix
     */
    int CLOUD_MIX = 0x6c;
}

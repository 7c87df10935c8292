/*
 * Source-retained annotation listing int codes for performance callback kinds: lost rate (1) or
 * default (2).
 */
package com.dallevex.live.liveroom.baselive.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 回调类型
 */
public interface PerformanceApi {

    @Retention(RetentionPolicy.SOURCE)
    @interface CallBackType {
        int LostRate = 1;
        int DEFAULT = 2;
    }

}

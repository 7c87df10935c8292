/*
 * A source-only int annotation that marks priority values, with constants rising by one from LOW
 * (256) to HIGH_8 (264).
 */
package com.duowan.kiwi.base.resinfo.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 下载任务优先级
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DownloadTaskPriority {

    int LOW = 256;
    int NORMAL = 257;
    int HIGH = 258;
    int VERY_HIGH = 259;

    int HIGH_4 = 260;
    int HIGH_5 = 261;
    int HIGH_6 = 262;
    int HIGH_7 = 263;
    int HIGH_8 = 264;
}

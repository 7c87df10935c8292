/*
 * Source-retention annotation whose two int constants choose between filtering every source (0)
 * and only specified sources (1).
 */
package com.duowan.kiwi.base.barrage;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FilterFromType {
    int FROM_ALL = 0; // 默认，过滤全部来源

    int FROM_SPECIFIC = 1; // 只过滤指定来源
}

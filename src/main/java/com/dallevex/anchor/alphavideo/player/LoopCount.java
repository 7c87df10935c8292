/*
 * Source-only annotation grouping loop counts; VideoDecoder repeats endlessly for INFINITE and
 * plays a single pass for ONCE.
 */
package com.dallevex.anchor.alphavideo.player;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoopCount {

    /**
     * 无限循环.
     */
    int INFINITE = -1;
    /**
     * 一次.
     */
    int ONCE = 0;
}

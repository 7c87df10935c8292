/*
 * Loop-count constants kept only in source: 0 plays once, -1 loops forever.
 */
package com.dallevex.mint.decode.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoopCount {
    int ONCE = 0;
    int INFINITE = -1;
}

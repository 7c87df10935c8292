/*
 * Source-retention annotation with no members, discarded at compile time.
 */
package com.duowan.kiwi.filter.bg;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LiveDynamicPlayState {
}

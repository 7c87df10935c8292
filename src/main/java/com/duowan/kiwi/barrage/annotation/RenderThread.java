/*
 * Source-retained marker annotation with no members, so it only documents code for readers.
 */
package com.duowan.kiwi.barrage.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RenderThread {
}

/*
 * Marker annotation with no members, kept only in source code.
 */
package com.dallevex.hybrid.flutter.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface Evil {
}

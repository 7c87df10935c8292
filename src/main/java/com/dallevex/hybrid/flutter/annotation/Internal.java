/*
 * Marker annotation with no members, documented and kept only in source.
 */
package com.dallevex.hybrid.flutter.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface Internal {
}

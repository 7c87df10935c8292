/*
 * Marker annotation with no members, kept only in source and allowed only on types and methods.
 */
package com.dallevex.hybrid.flutter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE, ElementType.METHOD, })
public @interface Experimental {
}

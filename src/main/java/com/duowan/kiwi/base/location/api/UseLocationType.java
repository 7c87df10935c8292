/*
 * Source-only marker for location-type values; it lists no allowed values, so lint checks nothing.
 */
package com.duowan.kiwi.base.location.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
public @interface UseLocationType {
}

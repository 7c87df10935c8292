/*
 * Runtime-readable marker for a field, carrying one required string value with no default, so
 * every use must supply it.
 */
package com.draviria.krouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface RouterField {
    String value();
}

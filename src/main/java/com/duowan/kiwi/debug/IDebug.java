/*
 * Marker annotation for types only; it stays in the class file but cannot be read through
 * reflection at run time.
 */
package com.duowan.kiwi.debug;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface IDebug {
}

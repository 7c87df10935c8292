/*
 * Runtime-retained marker for methods, carrying a compatible flag that defaults to false and can
 * be read by reflection.
 */
package com.dallevex.hybrid.webview.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface JsApi {
    boolean compatible() default false;
}
